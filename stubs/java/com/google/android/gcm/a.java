package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for the GCM client library's internal helper: b() forgets that the app server knows
 * the registration, so the app sends it again next time.
 */
public final class a {
	private a() {
	}

	public static void b(Context context) {
		context.getSharedPreferences(GCMRegistrar.PREFS, 0).edit().putBoolean("onServer", false).commit();
	}
}
