package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The user index that the game server gave this device, and the app's version name.
 */
public final class DeviceInfo {
	/**
	 * Package-private so other classes in this package can open the same preferences file.
	 */
	static final String PREFS = "deviceDataTitle";

	/** The server's user index, or 0 before the device is registered. */
	public static int getUserIdx(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("userIdx", 0);
	}

	public static void setUserIdx(Context context, int userIdx) {
		// commit writes synchronously, so the index is stored by the time this returns.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("userIdx", userIdx).commit();
	}

	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Empty when the package manager cannot find this app's own package name.
			return "";
		}
	}
}
