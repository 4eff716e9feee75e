/*
 * Reads the "push" flag from the "pushEnableTitle" preferences and returns false when it has never
 * been written; nothing here sets it.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushSettings {

   public static boolean isPushEnabled(Context context) {
      SharedPreferences pushPrefs = context.getSharedPreferences("pushEnableTitle", Context.MODE_PRIVATE);
      return pushPrefs.getBoolean("push", false);
   }

}
