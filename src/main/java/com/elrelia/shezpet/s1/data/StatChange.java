package com.elrelia.shezpet.s1.data;

/**
 * A change to one of the pet's stats: the stat's category and the amount it changes by
 */
public final class StatChange 
{
	/**
	 * Category
	 */
	public int category;
	
	/**
	 * Amount
	 */
	public int amount;
	
}
