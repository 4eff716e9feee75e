/*
 * Holds one int index in a static field, so it lasts only for the process and starts at 0 after a
 * restart.
 */
package com.elrelia.shezpet.s1.prefs;

public final class SessionState {
   private static int index = 0;
   
   public static int getIndex() {
      return index;
   }
   
   public static void setIndex(int index) {
      SessionState.index = index;
   }

}
