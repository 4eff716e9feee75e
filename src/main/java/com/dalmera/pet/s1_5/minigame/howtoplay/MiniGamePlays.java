package com.dalmera.pet.s1_5.minigame.howtoplay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which games' how-to-play screens were seen, as tags concatenated in one stored string.
 */
public final class MiniGamePlays {
    /**
     * This is a substring search, so a tag that is contained in another stored tag also matches.
     */
    public static int indexOf(Context context, String s) {
        String s1 = getStored(context);
        return s1.indexOf(s);
    }

    private static String getStored(Context context) {
        SharedPreferences miniGamePlays = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE);
        String savedData = miniGamePlays.getString("MSG", "");
        return savedData;
    }

    /**
     * Appends without checking for duplicates, so showing a screen again stores its tag twice.
     */
    public static void append(Context context, String s) {
        String s1 = getStored(context);
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("howToPlayDataTitle", Context.MODE_PRIVATE).edit();
        editor.putString("MSG", (new StringBuilder()).append(s1).append(s).toString());
        // commit writes synchronously, so the tag is stored before play starts.
        editor.commit();
    }
}
