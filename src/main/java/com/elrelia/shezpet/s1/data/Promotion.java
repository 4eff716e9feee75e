package com.elrelia.shezpet.s1.data;

/**
 * Promotion image information
 */
public final class Promotion 
{
	/**
	 * The width and height are plain ints and are not checked against anything.
	 */
	public String url;
	public String title;
	public String summary;
	public int width;
	public int height;
	
}
