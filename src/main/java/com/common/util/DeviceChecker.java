package com.common.util;

import java.io.File;

/**
 * Tells whether the device is rooted, which the game does not run on.
 */
public final class DeviceChecker {
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su",
			"/system/app/Superuser.apk"};

	/**
	 * Returns true as soon as one of SU_PATHS exists and false when none does. Only existence is
	 * tested, not whether the file can run.
	 */
	public static boolean isBlocked() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
