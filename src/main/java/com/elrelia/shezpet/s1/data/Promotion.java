package com.elrelia.shezpet.s1.data;

/**
 * The event of a level: its title, message and gift code, and its event number, which width and
 * height both hold
 */
public final class Promotion 
{
	public String message;
	public String title;
	public String giftCode;
	public int width;
	public int height;
	
}
