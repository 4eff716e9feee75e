/*
 * Persists two elapsed-time counters as longs in the "stageDataTitle" preferences. Both read as 0
 * when unset, and both setters clamp values at or below zero to 0 before committing.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class StageTimerStore {

   private static long readLong(Context context, String key) {
      SharedPreferences dataPrefs = context.getSharedPreferences("stageDataTitle", Context.MODE_PRIVATE);
      // A missing key returns 0, the same value a clamped negative input stores.
      return dataPrefs.getLong(key, 0);
   }

   private static void writeLong(Context context, String key, long value) {
      SharedPreferences dataPrefs = context.getSharedPreferences("stageDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putLong(key, value);
      dataEdit.commit();
   }

   public static long getElapsedTimeOfGold(Context context) {
      return readLong(context, "elapsedTimeOfGold");
   }

   public static void setElapsedTimeOfGold(Context context, long elapsedTimeOfGold) {
      // A negative input is stored as 0, so -500 saves as 0 and readers never get a negative
      // elapsed time.
      if(elapsedTimeOfGold <= 0) { elapsedTimeOfGold = 0; }
      writeLong(context, "elapsedTimeOfGold", elapsedTimeOfGold);
   }

   public static long getElapsedTimeOfCondition(Context context) {
      return readLong(context, "elapsedTimeOfCondition");
   }	

   public static void setElapsedTimeOfCondition(Context context, long elapsedTimeOfCondition) {
      // Same clamp as the gold timer: values at or below zero are saved as 0.
      if(elapsedTimeOfCondition <= 0) { elapsedTimeOfCondition = 0; }
      writeLong(context, "elapsedTimeOfCondition", elapsedTimeOfCondition);
   }	
}
