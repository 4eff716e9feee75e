package com.elrelia.shezpet.s1.data;

/**
 * Where the random stage events lie on a roll of 1 to 100: nothing below base, then the secret,
 * train, pet star, club and ball ranges laid end to end.
 */
public final class RandomEventInfo
{
	/**
	 * These are widths, not bounds: base 50 with secretRange 10 puts the secret on rolls 50 to 59.
	 */
	public int base;
	public int secretRange;
	public int trainRange;
	public int starRange;
	public int clubRange;
	public int ballRange;
}
