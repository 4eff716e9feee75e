package com.elrelia.shezpet.s1.data;

/**
 * Version name and code.
 */
public final class Version
{
	/**
	 * Name of version 
	 */
	public String name; 
    
    /**
     * Value of version
     */
	public int code;
	
}
