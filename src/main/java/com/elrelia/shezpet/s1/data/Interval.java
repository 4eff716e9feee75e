package com.elrelia.shezpet.s1.data;

/**
 * Interval information
 */
public final class Interval 
{
	/**
	 * Nothing here checks that start is at most end.
	 */
	public int start;
	public int end;
	
}
