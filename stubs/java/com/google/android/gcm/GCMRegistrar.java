package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the GCM client library's registrar. Registering makes a registration id at once,
 * keeps it in the library's preferences file and tells the app's GCMIntentService, as the device
 * service would.
 */
public final class GCMRegistrar {
	static final String PREFS = "com.google.android.gcm";

	private GCMRegistrar() {
	}

	/** Checks that the device can use GCM: the stand-in can. */
	public static void checkDevice(Context context) {
	}

	/** The registration id, or "" when not registered. */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, 0).getString("regId", "");
	}

	/** Registers with GCM for the given sender. */
	public static void register(Context context, String senderId) {
		context.getSharedPreferences(PREFS, 0).edit()
				.putString("regId", "stand-in-" + UUID.randomUUID()).commit();
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.setClassName(context, context.getPackageName() + ".GCMIntentService")
				.putExtra("registration_id", getRegistrationId(context));
		context.startService(intent);
	}

	/** Records whether the app server knows the registration; false makes the app send it again. */
	public static void setRegisteredOnServer(Context context, boolean flag) {
		context.getSharedPreferences(PREFS, 0).edit().putBoolean("onServer", flag).commit();
	}
}
