package com.elrelia.shezpet.s1.data;

/**
 * Width and height
 */
public final class Dimension 
{
	/**
	 * Width
	 */
	public int width;
	
	/**
	 * Height
	 */
	public int height;
	
}
