/*
 * Stores sleep tracking as longs in the "sleepDataTitle" preferences and ties it to SleepService.
 * startSleep records the start time and then starts the service, and clearSleep stops the service
 * and removes the stored fields. A missing key reads as 0, so a getter returning 0 means the value
 * was never set or was cleared.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elrelia.shezpet.s1.service.SleepService;

public final class SleepStore {

   public static void clearSleep(Context context) { 
      // The service is stopped before its data is removed.
      context.stopService(new Intent(context, SleepService.class));

      SharedPreferences dataPrefs = context.getSharedPreferences("sleepDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      // "type" is not among the removed keys, so it survives a clear and keeps its last value.
      dataEdit.remove("start");
      dataEdit.remove("end");
      dataEdit.remove("tried");
      dataEdit.remove("hunger");
      dataEdit.commit();
   }

   public static void startSleep(Context context, long startTime) {
      // The start time is committed before the service is started.
      writeLong(context, "start", startTime);
      context.startService(new Intent(context, SleepService.class));
   }	

   public static long getStart(Context context) {
      return readLong(context, "start");
   }

   public static void setEnd(Context context, long endTime) {
      writeLong(context, "end", endTime);
   }	

   public static long getEnd(Context context) {
      return readLong(context, "end");
   }	

   public static void setType(Context context, long type) {
      writeLong(context, "type", type);
   }	

   public static long getType(Context context) {
      return readLong(context, "type");
   }	

   public static void setTried(Context context, long timeTried) {
      writeLong(context, "tried", timeTried);
   }	

   public static long getTried(Context context) {
      return readLong(context, "tried");
   }	

   public static void setHunger(Context context, long hungerAmount) {  		
      writeLong(context, "hunger", hungerAmount);
   }	

   public static long getHunger(Context context) {  		    
      return readLong(context, "hunger");
   }	

   private static long readLong(Context context, String key) {
      SharedPreferences dataPrefs = context.getSharedPreferences("sleepDataTitle", Context.MODE_PRIVATE);
      // The default 0 means getStart returns 0 when no sleep is recorded, including after
      // clearSleep.
      return dataPrefs.getLong(key, 0);
   }

   private static void writeLong(Context context, String key, long value) {
      SharedPreferences dataPrefs = context.getSharedPreferences("sleepDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putLong(key, value);
      dataEdit.commit();
   }

}
