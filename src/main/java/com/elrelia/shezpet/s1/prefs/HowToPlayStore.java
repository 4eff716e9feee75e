/*
 * Keeps one growing string under "MSG" in the "howToPlayDataTitle" preferences as a record of seen
 * how-to-play messages: appendMessage concatenates, and indexOfHowToPlayMessage returns
 * String.indexOf, so -1 means not yet recorded.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class HowToPlayStore {

   public static int indexOfHowToPlayMessage(Context context, String message) {
      String menuMessage = getMessage(context);
      // This is a substring search, so a message contained in a longer recorded one also matches.
      return menuMessage.indexOf(message);
   }

   private static String getMessage(Context context) {
      SharedPreferences dataPrefs = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE);   	
      return dataPrefs.getString("MSG", "");
   }	

   public static void appendMessage(Context context, String message) {
      String prevMessage = getMessage(context);    
      message = prevMessage + message;
      SharedPreferences dataPrefs = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putString("MSG", message);
      dataEdit.commit();
   }
}
