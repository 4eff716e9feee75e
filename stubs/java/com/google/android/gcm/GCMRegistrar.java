package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the GCM client library's registrar, under the obfuscated names the app calls.
 * Registering makes a registration id at once, keeps it in the library's preferences file and
 * tells the app's GCMIntentService, as the device service would.
 */
public final class GCMRegistrar {
	static final String PREFS = "com.google.android.gcm";

	private GCMRegistrar() {
	}

	/** Checks that the device can use GCM: the stand-in can. */
	public static void a(Context context) {
	}

	/** The registration id, or "" when not registered. */
	public static String e(Context context) {
		return context.getSharedPreferences(PREFS, 0).getString("regId", "");
	}

	/** Registers with GCM for the given sender. */
	public static void a(Context context, String senderId) {
		context.getSharedPreferences(PREFS, 0).edit()
				.putString("regId", "stand-in-" + UUID.randomUUID()).commit();
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.setClassName(context, context.getPackageName() + ".GCMIntentService")
				.putExtra("registration_id", e(context));
		context.startService(intent);
	}
}
