package com.elrelia.shezpet.s1.data;

/**
 * Message choice
 */
public final class Choice 
{
	/**
	 * Label of the option
	 */
	public String label = null;
	
	/**
	 * Value of the option
	 */
	public String value = null;
	
	/**
	 * Index of the option 
	 */
	public int index = -1;
	
}
