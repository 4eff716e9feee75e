/*
 * Records which minigame tutorials were accepted by appending tags to one string stored under
 * "MSG" in the "howToPlayDataTitle" preferences. indexOf is a substring search on that string and
 * gives -1 when the tag is absent or nothing is stored. append commits synchronously and adds the
 * tag again even if it is already present.
 */
package com.dalmera.pet.s1_5.minigame.howtoplay;

import android.content.Context;
import android.content.SharedPreferences;

public final class MiniGamePlays {
    public static int indexOf(Context context, String tag) {
        return getStored(context).indexOf(tag);
    }

    private static String getStored(Context context) {
        SharedPreferences miniGamePlays = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE);
        return miniGamePlays.getString("MSG", "");
    }

    public static void append(Context context, String tag) {
        String stored = getStored(context);
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE).edit();
        editor.putString("MSG", stored + tag);
        editor.commit();
    }
}
