package com.elrelia.shezpet.s1.util;

public final class RegionFlags {

	/**
	 * Which store type to use based on current region
	 */
	public static final int getStoreType() {

		// Korean stores and Google Korean map to store type 1; every other region, including both
		// Chinese variants, gets 2.
		switch (Region.getRegion()) {
		// Korean
		case Region.KOREA_NSTORE:
		case Region.KOREA_KT:
		case Region.KOREA_LG:
		case Region.KOREA_SKT:
		case Region.GOOGLE_KOREAN:
			return 1;

		default:
			break;
		}
		return 2;
	}

	/**
	 * Whether the current region is allowed or not
	 */
	public static final boolean isAllowedRegion() {
		// Only three Korean carrier or store regions are disallowed; SKT and Google Korean remain
		// allowed.
		switch (Region.getRegion()) {
		case Region.KOREA_NSTORE:
		case Region.KOREA_KT:
		case Region.KOREA_LG:
			return false;
		default:
			break;
		}
		return true;
	}
}
