package com.elrelia.shezpet.s1.data;

/**
 * The pet's neediest state: which need (1 tiredness, 2 hunger, 3 boredom, 4 dirt) and how full it
 * is, in percent
 */
public final class HealthStatus 
{
	public int need;
	/**
	 * Rounded down, from 0 when empty to 100 at the need's max.
	 */
	public int percent;
	
}
