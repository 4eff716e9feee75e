/*
 * Persists the player's gold and two integer settings, "sec" and "value", in the "goldDataTitle"
 * preferences. Every public accessor goes through readValue or writeValue, which pass both the key
 * and the number through AesCipher, with the device's Android ID as the first argument, before
 * storage. A stored 0 and a missing entry both read as 0, which is why getSec and getValue treat 0
 * as unset and seed 10.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.provider.Settings;

import com.dalmera.pet.s1.crypto.AesCipher;

public final class GoldStore {

   public static int getGold(Context context) {
      return readValue(context, "gold");
   }

   public static void addGold(Context context, int acquiredGold) {
      // A negative amount spends gold, and a result at or below zero is stored as 0: 5 + (-8) = -3
      // is saved as 0.
      int updatedGold = getGold(context) + acquiredGold;
      if (updatedGold <= 0) { updatedGold = 0; }
      writeValue(context, "gold", updatedGold);
   }

   public static int getSec(Context context) {
      int sec = readValue(context, "sec");
      // 0 is both the missing-entry result and a possible saved value, so a saved 0 is replaced by
      // the default 10 on the next read and written back.
      if(sec == 0) { sec = 10; writeValue(context, "sec", sec); }
      return sec;
   }

   public static void setSec(Context context, int sec) {
      writeValue(context, "sec", sec);
   }	

   public static int getValue(Context context) {
      int value = readValue(context, "value");
      // Same defaulting as getSec: a read of 0 returns 10 and stores it, so later reads find it
      // directly.
      if(value == 0) { value = 10; writeValue(context, "value", value); }
      return value;
   }

   public static void setValue(Context context, int value) {
      writeValue(context, "value", value);
   }

   // Key and value are stored encrypted with the Android ID; on failure the plain key is read instead.
   private static int readValue(Context context, String key) {
      int value = 0;

      SharedPreferences dataPrefs = context.getSharedPreferences("goldDataTitle", Context.MODE_PRIVATE);
      try {
         // The Android ID is fetched on every call and used for both encrypt and decrypt, so a
         // read only finds entries written with the same ID.
         String publicDeviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);     
         String privateKey = AesCipher.encrypt(publicDeviceId, key);        
         String privateValue = dataPrefs.getString(privateKey, "0");      
         // "0" is the getString default, so an absent encrypted entry leaves value at 0 without
         // decrypting anything.
         if(!privateValue.equals("0")) {
            privateValue = AesCipher.decrypt(publicDeviceId, privateValue);
            value = Integer.parseInt(privateValue);
         }

      } catch (Exception e) {
         e.printStackTrace();
         // Falls back to the plain key that writeValue uses when encryption fails; a stored string
         // that is not a number throws NumberFormatException here, outside any catch.
         int currentGold = Integer.parseInt(dataPrefs.getString(key, "0"));
         value = currentGold;
      }    

      return value;
   }

   // Stores the pair encrypted; if encryption fails, the plain key and value are stored.
   private static void writeValue(Context context, String key, int value) {
      String privateValue = Integer.toString(value);
      try {
         String publicDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);      
         String privateKey = AesCipher.encrypt(publicDeviceId, key);        
         privateValue = AesCipher.encrypt(publicDeviceId, privateValue);           
         // The key is swapped for its encrypted form only after both encryptions succeed, so the
         // catch branch stores the pair under the plain key.
         key = privateKey;

      } catch (Exception e) {
         privateValue = Integer.toString(value);
         e.printStackTrace();
      }

      SharedPreferences dataPrefs = context.getSharedPreferences("goldDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putString(key, privateValue);
      // commit writes synchronously before returning.
      dataEdit.commit();
   }
}
