/*
 * Records unlocked menu items in the "menuLockDataTitle" preferences. Present, glass, ending and
 * dress codes each live in one string that codes are appended to, and each indexOf method returns
 * String.indexOf on it, so -1 means the code was never added. Boolean flags cover the glass unlock
 * and two pet choices and default to false. Every write commits at once, and no method here
 * removes a code.
 */
package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class MenuLockStore {
   /**
    * A public static flag that lives only in memory for the process; no method here reads it or
    * writes it to preferences.
    */
   public static boolean locked = false;

   public static int indexOfPresentCode(Context context, String code) {
      String menuPresentCode = getMenuString(context, "presentCode");
      // Matching is by substring with no separator between appended codes, so a match can span two
      // codes: stored "ab" then "cd" gives "abcd", and indexOf("bc") returns 1.
      return menuPresentCode.indexOf(code);
   }

   public static void addPresentCode(Context context, String code) {
      String menuPresentCode = getMenuString(context, "presentCode");
      // No duplicate check, so adding the same code twice stores it twice.
      menuPresentCode = menuPresentCode+code;
      setMenuString(context, "presentCode", menuPresentCode);
   }	

   public static boolean isGlass(Context context) {
      return getMenuBoolean(context, "glass");
   }	

   public static void unlockGlass(Context context) {
      setMenuBoolean(context, "glass", true);
   }

   public static int indexOfGlassCode(Context context, String code) {
      String menuGlassCode = getMenuString(context, "glassCode");
      return menuGlassCode.indexOf(code);
   }

   public static void addGlassCode(Context context, String code) {
      String menuGlassCode = getMenuString(context, "glassCode");
      menuGlassCode = menuGlassCode+code;
      setMenuString(context, "glassCode", menuGlassCode);	
   }		

   public static void addEndingCode(Context context, String code) {
      String menuEndingCode = getMenuString(context, "endingCode");    
      menuEndingCode = menuEndingCode+code;
      setMenuString(context, "endingCode", menuEndingCode);	
   }

   public static int indexOfEndingCode(Context context, String code) {
      String menuEndingCode = getMenuString(context, "endingCode");
      return menuEndingCode.indexOf(code);
   }	

   public static int indexOfDressCode(Context context, String code) {
      String menuDressCode = getDressCode(context);      	
      return menuDressCode.indexOf(code);   
   }	

   public static void addDressCode(Context context, String menuCode) {
      String menuDressCode = getDressCode(context);    
      // Appends to the value from getDressCode, so the first call stores "m_main_cute" followed by
      // the new code, and the default becomes part of the saved string.
      menuDressCode = menuDressCode+menuCode;
      setMenuString(context, "dressCode", menuDressCode);	
   }	

   private static String getDressCode(Context context) {   	
      String menuDressCode = getMenuString(context, "dressCode");     
      // An empty entry means nothing was added yet, so the default dress counts as owned:
      // indexOfDressCode("m_main_cute") returns 0 before any addDressCode call.
      if(menuDressCode.equals("")) { menuDressCode = "m_main_cute"; }     
      return menuDressCode;
   }	

   public static void setPetCat(Context context, boolean changed) {
      setMenuBoolean(context, "petCat", changed);
   }

   public static boolean isPetCat(Context context) {
      return getMenuBoolean(context, "petCat");
   }

   public static void setPetSport(Context context, boolean changed) {  
      setMenuBoolean(context, "petSport", changed);
   }	

   public static boolean isPetSport(Context context) {   
      return getMenuBoolean(context, "petSport");
   }



   private static void setMenuString(Context context, String key, String value) {
      SharedPreferences dataPrefs = context.getSharedPreferences("menuLockDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putString(key, value);
      dataEdit.commit();
   }

   private static void setMenuBoolean(Context context, String key, boolean value) {
      SharedPreferences dataPrefs = context.getSharedPreferences("menuLockDataTitle", Context.MODE_PRIVATE);
      Editor dataEdit = dataPrefs.edit();
      dataEdit.putBoolean(key, value);
      dataEdit.commit();
   }

   private static String getMenuString(Context context, String key) {
      SharedPreferences dataPrefs = context.getSharedPreferences("menuLockDataTitle", Context.MODE_PRIVATE);
      // A missing key reads as "", on which indexOf of any non-empty code returns -1.
      return dataPrefs.getString(key, "");
   }

   private static boolean getMenuBoolean(Context context, String key) {
      SharedPreferences dataPrefs = context.getSharedPreferences("menuLockDataTitle", Context.MODE_PRIVATE);
      return dataPrefs.getBoolean(key, false);
   }
}
