/*
 * Reads and writes four patch settings in one private SharedPreferences file: the last installed
 * patch version and app version code as ints, and two flags for the ending ad and more-apps
 * features. Every setter writes through commit, which saves synchronously before it returns. In
 * this class only the patch version and the two flags have getters; the app version code is only
 * written.
 */
package com.elrelia.shezpet.s1.patch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the patch state in shared preferences.
 */
public final class PatchPrefs 
{
	private static final String PREFS_PRIVATE_NAME = "PatchCheck";
	private static final String KEY_LAST_PATCH_VERSION = "last_patch_version";
	private static final String KEY_LAST_APP_VERSION_CODE = "last_app_version_code";
	private static final String KEY_USE_ENDING_AD = "use_ending_ad";
	private static final String KEY_USE_MORE_APPS = "use_more_apps";
	
	public static int getLastPatchVersion(Context context) {
		SharedPreferences savedUser = context.getSharedPreferences(
				PREFS_PRIVATE_NAME, Context.MODE_PRIVATE);
		// Defaults to 0 when nothing is stored, so on first run any server patch version above 0
		// counts as new.
		return savedUser.getInt(KEY_LAST_PATCH_VERSION, 0);
	}
	
	public static void setLastPatchVersion(Context context, int version) {
		putIntPref(context, KEY_LAST_PATCH_VERSION, version);
	}
	
	public static void setLastAppVersionCode(Context context, int versionCode) {
		putIntPref(context, KEY_LAST_APP_VERSION_CODE, versionCode);
	}
	
	public static boolean isUseEndingAd(Context context) {
		return getBooleanPref(context, KEY_USE_ENDING_AD);
	}
	
	public static void setUseEndingAd(Context context, boolean use) {
		putBooleanPref(context, KEY_USE_ENDING_AD, use);
	}
	
	public static boolean isUseMoreApps(Context context) {
		return getBooleanPref(context, KEY_USE_MORE_APPS);
	}
	
	public static void setUseMoreApps(Context context, boolean use) {
		putBooleanPref(context, KEY_USE_MORE_APPS, use);
	}
	
	private static boolean getBooleanPref(Context context, String key) {
		SharedPreferences savedUser = context.getSharedPreferences(
				PREFS_PRIVATE_NAME, Context.MODE_PRIVATE);
		
		// Missing flags read as false until a finished download stores the server's values.
		return savedUser.getBoolean(key, false);
	}
	
	private static void putIntPref(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
		        PREFS_PRIVATE_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		// commit blocks until the write is done, and its boolean result is ignored.
		editor.commit(); 
	}
	
	private static void putBooleanPref(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
		        PREFS_PRIVATE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit(); 
	}
}
