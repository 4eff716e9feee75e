package com.elrelia.shezpet.s1.data;

/**
 * One item of the dress room or of the present and glass lists, as its catalog entry gives it
 */
public final class ShopItem 
{
	/**
	 * The fields are public with no checks, so any caller may set any value.
	 */
	public String title;
	public String key;
	public String message;
	public String thumb;
	public int categoryTwo;
	public int categoryOne;
	public int level;
	public int valueOne;
	public int valueTwo;
	/**
	 * Gold and cash default to 0, so an item that sets neither costs nothing.
	 */
	public int gold = 0;
	public int cash = 0;
	public boolean newArrival = false;
	
}
