package com.dalmera.pet.s1.resources;

/**
 * Raw (sound) ids of type 06. Each value must match the generated id of its name; the gaps in
 * numbering belong to entries not listed here.
 */
public final class Raw {
	public static final int balloon_bg 	 	           	= 0x7f060000;
	public static final int balloon_great   			= 0x7f060001;
	public static final int balloon_pop   				= 0x7f060002;
	public static final int charm_bg 					= 0x7f060003;
	/**
	 * 0x7f060004 and 0x7f060005 fall between charm_bg and glass_bg, so no id here can be found by
	 * counting from another.
	 */
	public static final int glass_bg                    = 0x7f060006;
	public static final int glass_create                = 0x7f060007;
	public static final int glass_hand                  = 0x7f060008;
	public static final int order_bg              		= 0x7f06000a;
	public static final int order_eft               	= 0x7f06000b;
	public static final int paparazzi_bg             	= 0x7f06000c;
	public static final int paparazzi_shutter			= 0x7f06000d;
	public static final int rps                			= 0x7f06000f;
}
