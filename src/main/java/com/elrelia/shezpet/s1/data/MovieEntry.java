package com.elrelia.shezpet.s1.data;

/**
 * One movie of the album or of the secret list, as its list entry gives it
 */
public final class MovieEntry 
{
	/**
	 * Its thumbnail
	 */
	public String thumb = null;
	
	/**
	 * The movie's code
	 */
	public String movie = null;
	
	/**
	 * The level that unlocks it
	 */
	public int level = -1;
	
}
