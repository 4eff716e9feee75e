/*
 * Image ids as literal int constants, one per drawable name, with no state or behaviour. Each is a
 * compile-time constant, so classes that read it copy the value in when they are compiled, and a
 * changed value only takes effect after those classes are recompiled. Across the whole class the
 * values rise in the alphabetical order of the names, and the second block fills gaps left in the
 * first. Neither position in the listing nor arithmetic on a neighbour's value gives a valid id.
 */
package com.dalmera.pet.s1.resources;

public final class Drawables {
	/**
	 * The header, center and footer parts plus an icon; alert_icon_basic is two above
	 * alert_header, so the values are not always consecutive.
	 */
	public static final int alert_center 				 = 0x7f020018;
	public static final int alert_footer 				 = 0x7f020019;
	public static final int alert_header        		 = 0x7f02001a;
	public static final int alert_icon_basic    		 = 0x7f02001c;
	/**
	 * The suffixes 0, 10, 15, 20 and 30 are part of each name, not offsets; the six balloon values
	 * run 0x7f02002a to 0x7f02002f in listed order.
	 */
	public static final int balloon_0                    = 0x7f02002a;
	public static final int balloon_10                	 = 0x7f02002b;
	public static final int balloon_15                	 = 0x7f02002c;
	public static final int balloon_20                	 = 0x7f02002d;
	public static final int balloon_30                	 = 0x7f02002e;
	public static final int balloon_levelup              = 0x7f02002f;
	/**
	 * Three pairs, each with a _0 and a _1 image, consecutive from 0x7f020031 to 0x7f020036.
	 */
	public static final int bubble_bg_1_0                = 0x7f020031;
	public static final int bubble_bg_1_1				 = 0x7f020032;
	public static final int bubble_bg_2_0				 = 0x7f020033;
	public static final int bubble_bg_2_1 				 = 0x7f020034;
	public static final int bubble_bg_3_0           	 = 0x7f020035;
	public static final int bubble_bg_3_1            	 = 0x7f020036;
	/**
	 * Nine button images, three per position (dis, off, on), consecutive in the listed order; the
	 * style_charm_btn_* ids below are separate values.
	 */
	public static final int charm_btn_center_dis         = 0x7f020045;
	public static final int charm_btn_center_off         = 0x7f020046;
	public static final int charm_btn_center_on          = 0x7f020047;
	public static final int charm_btn_left_dis           = 0x7f020048;
	public static final int charm_btn_left_off      	 = 0x7f020049;
	public static final int charm_btn_left_on       	 = 0x7f02004a;
	public static final int charm_btn_right_dis     	 = 0x7f02004b;
	public static final int charm_btn_right_off			 = 0x7f02004c;
	public static final int charm_btn_right_on			 = 0x7f02004d;
	/**
	 * charm_top_life_bg is 0x7f020054, above the charm_etf_* and charm_time_* ids of the second
	 * block, which fill 0x7f02004e to 0x7f020053.
	 */
	public static final int charm_top_life_bg 			 = 0x7f020054;
	/**
	 * Seven consecutive ids for the minigame top bar, 0x7f020141 to 0x7f020147.
	 */
	public static final int minigame_top_life_bg		 = 0x7f020141;
	public static final int minigame_top_point_bg		 = 0x7f020142;
	public static final int minigame_top_point_icon		 = 0x7f020143;
	public static final int minigame_top_time_bg		 = 0x7f020144;
	public static final int minigame_top_time_box 	     = 0x7f020145;
	public static final int minigame_top_time_gage 		 = 0x7f020146;
	public static final int minigame_top_time_icon		 = 0x7f020147;
	/**
	 * order_background and order_item_dish are 0x7f020154 and 0x7f02015e; the nine order_item_0 to
	 * order_item_8 ids of the second block lie between them.
	 */
	public static final int order_background             = 0x7f020154;
	public static final int order_item_dish 			 = 0x7f02015e;
	public static final int order_item_frame 			 = 0x7f02015f;
	public static final int order_item_order 			 = 0x7f020160;
	/**
	 * Suffixes sort as text, not as numbers: paparazzo_bg_10 follows bg_1 at 0x7f020162, and
	 * paparazzo_bg_2 is 0x7f02016c, after bg_19, so adding one to bg_1's value gives bg_10.
	 */
	public static final int paparazzo_bg_1               = 0x7f020161;
	public static final int paparazzo_bg_10              = 0x7f020162;
	public static final int paparazzo_bg_11              = 0x7f020163;
	public static final int paparazzo_bg_12              = 0x7f020164;
	public static final int paparazzo_bg_13              = 0x7f020165;
	public static final int paparazzo_bg_14   			 = 0x7f020166;
	public static final int paparazzo_bg_15  		 	 = 0x7f020167;
	public static final int paparazzo_bg_16   			 = 0x7f020168;
	public static final int paparazzo_bg_17   			 = 0x7f020169;
	public static final int paparazzo_bg_18   			 = 0x7f02016a;
	public static final int paparazzo_bg_19        		 = 0x7f02016b;
	public static final int paparazzo_bg_2     		 	 = 0x7f02016c;
	public static final int paparazzo_bg_20 		 	 = 0x7f02016d;
	public static final int paparazzo_bg_21          	 = 0x7f02016e;
	public static final int paparazzo_bg_22         	 = 0x7f02016f;
	public static final int paparazzo_bg_23        		 = 0x7f020170;
	public static final int paparazzo_bg_24            	 = 0x7f020171;
	public static final int paparazzo_bg_25    			 = 0x7f020172;
	public static final int paparazzo_bg_26 		     = 0x7f020173;
	public static final int paparazzo_bg_27      		 = 0x7f020174;
	public static final int paparazzo_bg_28 		     = 0x7f020175;
	public static final int paparazzo_bg_29          	 = 0x7f020176;
	public static final int paparazzo_bg_3     			 = 0x7f020177;
	public static final int paparazzo_bg_30 	         = 0x7f020178;
	public static final int paparazzo_bg_4              = 0x7f020179;
	public static final int paparazzo_bg_5   			= 0x7f02017a;
	public static final int paparazzo_bg_6   		    = 0x7f02017b;
	public static final int paparazzo_bg_7   	 		= 0x7f02017c;
	public static final int paparazzo_bg_8   			= 0x7f02017d;
	public static final int paparazzo_bg_9   		 	= 0x7f02017e;
	/**
	 * The gaps around these two, 0x7f02017f, 0x7f020180, 0x7f020182 and 0x7f020184, are
	 * paparazzo_failed, great, success and viewfinder from the second block.
	 */
	public static final int paparazzo_icon_time   		 = 0x7f020181;
	public static final int paparazzo_target    		 = 0x7f020183;
	/**
	 * Three frames each for paper, rock and scissors, consecutive from 0x7f0201a4; the rpsgirl_*
	 * ids just below come from the second block.
	 */
	public static final int rpsuser_paper01				 = 0x7f0201a4;
	public static final int rpsuser_paper02 			 = 0x7f0201a5;
	public static final int rpsuser_paper03          	 = 0x7f0201a6;
	public static final int rpsuser_rock01           	 = 0x7f0201a7;
	public static final int rpsuser_rock02          	 = 0x7f0201a8;
	public static final int rpsuser_rock03          	 = 0x7f0201a9;
	public static final int rpsuser_scissors01       	 = 0x7f0201aa;
	public static final int rpsuser_scissors02       	 = 0x7f0201ab;
	public static final int rpsuser_scissors03       	 = 0x7f0201ac;
	/**
	 * These style_ ids differ from the charm_btn_* and rps images above, so each name must be used
	 * as it stands.
	 */
	public static final int style_charm_btn_center       = 0x7f0201fe;
	public static final int style_charm_btn_left         = 0x7f0201ff;
	public static final int style_charm_btn_right        = 0x7f020200;
	public static final int style_rps_btn_paper      	 = 0x7f020215;
	public static final int style_rps_btn_rock       	 = 0x7f020216;
	public static final int style_rps_btn_scissors       = 0x7f020217;
	/**
	 * Three no, ok and yes pairs with off and on states; the values skip 0x7f020237 and 0x7f020238
	 * between ok_on and yes_off.
	 */
	public static final int subpage_btn_no_off           = 0x7f020233;
	public static final int subpage_btn_no_on            = 0x7f020234;
	public static final int subpage_btn_ok_off           = 0x7f020235;
	public static final int subpage_btn_ok_on            = 0x7f020236;
	public static final int subpage_btn_yes_off          = 0x7f020239;
	public static final int subpage_btn_yes_on           = 0x7f02023a;

	/**
	 * Listed apart from the first block but numbered among its values, as the examples above show.
	 */
	public static final int charm_etf_draw 				= 0x7f02004e;
	public static final int charm_etf_lose 				= 0x7f02004f;
	public static final int charm_etf_win               = 0x7f020050;
	public static final int charm_time_1				= 0x7f020051;
	public static final int charm_time_2 				= 0x7f020052;
	public static final int charm_time_3				= 0x7f020053;
	/**
	 * Four consecutive ids, 0x7f020091 to 0x7f020094.
	 */
	public static final int game_rpg_paper 				= 0x7f020091;
	public static final int game_rpg_rock               = 0x7f020092;
	public static final int game_rpg_sissor             = 0x7f020093;
	public static final int game_rpg_wait				= 0x7f020094;
	/**
	 * Six consecutive ids, 0x7f0200ba to 0x7f0200bf, one per name from balloon to rps.
	 */
	public static final int howtoplay_balloon			= 0x7f0200ba;
	public static final int howtoplay_charm 			= 0x7f0200bb;
	public static final int howtoplay_glass 		    = 0x7f0200bc;
	public static final int howtoplay_order             = 0x7f0200bd;
	public static final int howtoplay_papa				= 0x7f0200be;
	public static final int howtoplay_rps 				= 0x7f0200bf;
	/**
	 * Consecutive from 0x7f020155; the digit is part of the name, and order_item_8 at 0x7f02015d
	 * sits just below order_item_dish.
	 */
	public static final int order_item_0 				= 0x7f020155;
	public static final int order_item_1				= 0x7f020156;
	public static final int order_item_2 				= 0x7f020157;
	public static final int order_item_3 				= 0x7f020158;
	public static final int order_item_4 				= 0x7f020159;
	public static final int order_item_5 				= 0x7f02015a;
	public static final int order_item_6 				= 0x7f02015b;
	public static final int order_item_7 				= 0x7f02015c;
	public static final int order_item_8 				= 0x7f02015d;
	public static final int paparazzo_failed 			= 0x7f02017f;
	public static final int paparazzo_great 			= 0x7f020180;
	public static final int paparazzo_success 		    = 0x7f020182;
	public static final int paparazzo_viewfinder		= 0x7f020184;
	/**
	 * One frame each, 0x7f0201a1 to 0x7f0201a3, just below rpsuser_paper01.
	 */
	public static final int rpsgirl_paper01             = 0x7f0201a1;
	public static final int rpsgirl_rock01    			= 0x7f0201a2;
	public static final int rpsgirl_scissors01 			= 0x7f0201a3;
	/**
	 * style_subpage_btn_ok is 0x7f02022e but style_subpage_btn_yes is 0x7f020230, so these three
	 * are not consecutive.
	 */
	public static final int style_subpage_btn_no 		= 0x7f02022d;
	public static final int style_subpage_btn_ok        = 0x7f02022e;
	public static final int style_subpage_btn_yes		= 0x7f020230;
	/**
	 * Groups 1 to 4 each have a plain id followed by _1 to _4, while groups 5 and 6 have only _1
	 * to _4, so window_bg_5_1 follows window_bg_4_4 directly at 0x7f02025c.
	 */
	public static final int window_bg_1 				= 0x7f020248;
	public static final int window_bg_1_1           	= 0x7f020249;
	public static final int window_bg_1_2            	= 0x7f02024a;
	public static final int window_bg_1_3            	= 0x7f02024b;
	public static final int window_bg_1_4           	= 0x7f02024c;
	public static final int window_bg_2                 = 0x7f02024d;
	public static final int window_bg_2_1 			    = 0x7f02024e;
	public static final int window_bg_2_2   			= 0x7f02024f;
	public static final int window_bg_2_3   			= 0x7f020250;
	public static final int window_bg_2_4   			= 0x7f020251;
	public static final int window_bg_3     			= 0x7f020252;
	public static final int window_bg_3_1  			    = 0x7f020253;
	public static final int window_bg_3_2   			= 0x7f020254;
	public static final int window_bg_3_3   			= 0x7f020255;
	public static final int window_bg_3_4   			= 0x7f020256;
	public static final int window_bg_4   			    = 0x7f020257;
	public static final int window_bg_4_1 			    = 0x7f020258;
	public static final int window_bg_4_2  			    = 0x7f020259;
	public static final int window_bg_4_3   			= 0x7f02025a;
	public static final int window_bg_4_4   			= 0x7f02025b;
	public static final int window_bg_5_1   			= 0x7f02025c;
	public static final int window_bg_5_2  		    	= 0x7f02025d;
	public static final int window_bg_5_3               = 0x7f02025e;
	public static final int window_bg_5_4 			    = 0x7f02025f;
	public static final int window_bg_6_1   			= 0x7f020260;
	public static final int window_bg_6_2   			= 0x7f020261;
	public static final int window_bg_6_3   			= 0x7f020262;
	public static final int window_bg_6_4   			= 0x7f020263;
	public static final int window_item				    = 0x7f020264;

	/**
	 * Kept apart from the groups above; its value 0x7f0200c1 sits between the howtoplay_* and
	 * minigame_* ids.
	 */
	public static final int ic_launcher                  = 0x7f0200c1;

}
