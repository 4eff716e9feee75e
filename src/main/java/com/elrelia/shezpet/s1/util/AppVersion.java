/*
 * Builds a version label such as "1.2(12)" from the package's versionName and versionCode, or
 * returns "none" if the package lookup fails.
 */
package com.elrelia.shezpet.s1.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersion {

	public static String getVersionLabel(Context context) {
		String versionName = "none";

		try {
			PackageInfo i = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = i.versionName + "(" + Integer.toString(i.versionCode)
					+ ")";
		} catch (PackageManager.NameNotFoundException e) {
			// Don't put anything
		}

		return versionName;
	}
}
