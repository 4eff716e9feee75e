package com.dalmera.pet.s1.resources;

/**
 * View ids as literal int constants, copied into every class that reads them at compile time. The
 * declaration order follows neither value nor name: btnOrder (0x7f0c005c) is listed before
 * btnPaparazzo (0x7f0c0058), and layout, the lowest at 0x7f0c0000, appears in the middle.
 */
public final class Id {
	public static final int orderList 					 = 0x7f0c0061;
	public static final int imgShutterBox              	 = 0x7f0c0065;
	/**
	 * The five buttons run btnPaparazzo, btnBalloon, btnGlass, btnCharm, btnOrder from 0x7f0c0058
	 * to 0x7f0c005c.
	 */
	public static final int btnOrder 					 = 0x7f0c005c;
	public static final int btnPaparazzo 				 = 0x7f0c0058;
	public static final int btnBalloon 					 = 0x7f0c0059;
	public static final int btnGlass 					 = 0x7f0c005a;
	public static final int btnCharm 					 = 0x7f0c005b;
	/**
	 * txtMiniGameTimer, txtMiniGameStageTimer and txtMiniGameGameTimer hold three different
	 * values, so they are not interchangeable.
	 */
	public static final int txtMiniGameTimer             = 0x7f0c0053;
	public static final int imgShezRPS                   = 0x7f0c0071;
	public static final int rpsGroups                    = 0x7f0c0072;
	public static final int btnMiniGameScissors          = 0x7f0c0073;
	public static final int btnMiniGameRock 			 = 0x7f0c0074;
	public static final int btnMiniGamePaper             = 0x7f0c0075;
	public static final int stage             			 = 0x7f0c001f;
	public static final int imgBg             			 = 0x7f0c0001;
	public static final int layout             			 = 0x7f0c0000;
	public static final int txtMiniGameLife             = 0x7f0c0025;
	public static final int txtMiniGamePoint             = 0x7f0c0024;
	public static final int txtMiniGameStageTimer        = 0x7f0c0023;
	/**
	 * The gauge is 0x7f0c0021 and its background 0x7f0c0022, next to imgMiniGameEffect at
	 * 0x7f0c0020 and stage at 0x7f0c001f.
	 */
	public static final int imgMiniGameTimeGage          = 0x7f0c0021;
	public static final int imgMiniGameTimeGageBg        = 0x7f0c0022;
	public static final int imgMiniGameEffect            = 0x7f0c0020;
	public static final int txtMiniGameGameTimer         = 0x7f0c002e;
	/**
	 * Left, middle and right are consecutive, 0x7f0c002f to 0x7f0c0031.
	 */
	public static final int btnMiniGameLeft              = 0x7f0c002f;
	public static final int btnMiniGameMiddle            = 0x7f0c0030;
	public static final int btnMiniGameRight             = 0x7f0c0031;

	/**
	 * Three consecutive ids, 0x7f0c0062 to 0x7f0c0064, between orderList and imgShutterBox.
	 */
	public static final int imgOrderSelect1              = 0x7f0c0062;
	public static final int imgOrderSelect2              = 0x7f0c0063;
	public static final int imgOrderSelect3              = 0x7f0c0064;

	public static final int gameVideo 					= 0x7f0c002d;

	/**
	 * Numbered neutral, positive, negative (0x7f0c004a to 0x7f0c004c), not in the listed order;
	 * content and imgIcon sit just below at 0x7f0c0048 and 0x7f0c0049.
	 */
	public static final int btnNegative                  = 0x7f0c004c;
	public static final int btnNeutral                   = 0x7f0c004a;
	public static final int btnPositive                  = 0x7f0c004b;
	public static final int content                      = 0x7f0c0048;
	public static final int imgIcon                      = 0x7f0c0049;
	public static final int layoutGameTop                = 0x7f0c0052;
	public static final int txtMessage                   = 0x7f0c0018;
	public static final int txtTitle                     = 0x7f0c0002;
}
