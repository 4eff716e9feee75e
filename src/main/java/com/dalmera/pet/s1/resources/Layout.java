/*
 * Layout ids as literal int constants: one per screen name and one for dialog, listed apart though
 * its value lies among them.
 */
package com.dalmera.pet.s1.resources;

public final class Layout {
	public static final int balloon = 0x7f03000b;
	public static final int charm         	    = 0x7f03000d;
	public static final int glass 				= 0x7f030015;
	public static final int main 				= 0x7f03001b;
	public static final int order               = 0x7f03001f;
	public static final int paparazzo 	        = 0x7f030020;
	public static final int rps 				= 0x7f030024;

	public static final int dialog = 0x7f030010;
}
