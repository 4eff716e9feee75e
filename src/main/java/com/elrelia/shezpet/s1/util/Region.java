package com.elrelia.shezpet.s1.util;

import java.util.Locale;

public final class Region {

	/**
	 * Region codes skip 3, and getRegionName returns "NONE" for any unlisted value.
	 */
	public final static int GOOGLE_JAPAN = 0;
	public final static int GOOGLE_ENGLISH = 1;
	public final static int GOOGLE_KOREAN = 2;

	public final static int KOREA_SKT = 4;
	public final static int KOREA_KT = 5;
	public final static int KOREA_LG = 6;
	public final static int KOREA_NSTORE = 7;

	/* China */
	public final static int CHINA = 8;
	public final static int CHINA_TW = 9;
	public final static int CHINA_CN = 10;

	/**
	 * Current region object.<br>
	 * Initially set to CHINA, which makes the region be chosen by the default
	 * locale
	 */
	private static int regionOverride = CHINA;

	/**
	 * Current region.<br>
	 * This is the main entry point to all region-specific stuff.
	 * 
	 * @return the region to be used in the application
	 */
	public static final int getRegion() {

		// CHINA acts as a sentinel: it is never returned, and is resolved to CN for the exact
		// zh_CN locale and to TW for every other locale.
		if (regionOverride == CHINA) {
			if (Locale.getDefault().equals(Locale.CHINA))
				return CHINA_CN;
			else
				return CHINA_TW;
		}
		return regionOverride;
	}

	/** Returns human readable text of the given region */
	public final static String getRegionName(int region) {
		String name = "NONE";
		switch (region) {
		case GOOGLE_JAPAN:
			name = "GOOGLE_JAPAN";
			break;
		case GOOGLE_ENGLISH:
			name = "GOOGLE_ENGLISH";
			break;
		case GOOGLE_KOREAN:
			name = "GOOGLE_KOREAN";
			break;
		case CHINA:
			name = "CHINA";
			break;
		case CHINA_TW:
			name = "CHINA_TW";
			break;
		case CHINA_CN:
			name = "CHINA_CN";
			break;
		case KOREA_SKT:
			name = "KOREA_SKT";
			break;
		case KOREA_KT:
			name = "KOREA_KT";
			break;
		case KOREA_LG:
			name = "KOREA_LG";
			break;
		case KOREA_NSTORE:
			name = "KOREA_NSTORE";
			break;
		default:
			break;
		}
		return name;
	}

	public final static String getRegionCodeString() {
		// Locale.US keeps the digits ASCII regardless of the device locale.
		return String.format(Locale.US, "%d", getRegion());
	}
}
