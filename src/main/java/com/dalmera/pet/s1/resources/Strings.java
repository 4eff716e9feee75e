/*
 * String ids as literal int constants; titles and messages are separate ids, e.g. howtoplay_title
 * 0x7f070009 and howtoplay_msg 0x7f070008.
 */
package com.dalmera.pet.s1.resources;

public final class Strings {
	public static final int app_name				= 0x7f070002;

	public static final int ask_finish_minigame_msg  = 0x7f07000b;
	public static final int ask_finish_minigame_title = 0x7f07000a;
	public static final int exp_msg   		  	     = 0x7f070006;
	public static final int exp_msg_jeom   		  	 = 0x7f070007;
	public static final int gold     		 	  	 = 0x7f070005;
	public static final int gold_msg    				= 0x7f070004;

	public static final int howtoplay_msg   			= 0x7f070008;
	public static final int howtoplay_title   			= 0x7f070009;

	public static final int result_title       		= 0x7f070003;

	/**
	 * The two ga_ ids are the lowest, 0x7f070000 and 0x7f070001, though listed last.
	 */
	public static final int ga_sampleFrequency		 = 0x7f070001;
	public static final int ga_trackingId			 = 0x7f070000;

}
