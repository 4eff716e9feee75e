package com.elrelia.shezpet.s1.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PortalPrefs {

	/**
	 * Save the given end time as the no-show until time.
	 * 
	 * @param context
	 * @param endTime
	 */
	public static void saveHideEndTime(Context context, long endTime) {
		// Preference file and key names must match whatever reads the hide end time, or the saved
		// value is never seen.
		SharedPreferences pref = context.getSharedPreferences("AppPortalConfigTitle", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		ed.putLong("end_time_hidden_one_day", endTime);
		// commit writes synchronously and blocks the caller until the write finishes.
		ed.commit();
	}
}
