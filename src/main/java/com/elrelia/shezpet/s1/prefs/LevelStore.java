package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * The pet's experience and the level it gives. Level L starts at 5*(L-1)*(L+2) exp, so each level
 * needs 10 exp more than the one before it (20 to reach level 2, 30 more for level 3).
 */
public final class LevelStore {
	public static final String PREFS = "bonusDataTitle";

	private static int read(Context context, String key, int defValue) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	private static void write(Context context, String key, int value) {
		SharedPreferences dataPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		Editor dataEdit = dataPrefs.edit();
		dataEdit.putInt(key, value);
		dataEdit.commit();
	}

	/** Exp at which the given level starts. */
	static int expOfLevel(int level) {
		// Level 1 gives 0, level 2 gives 20 and level 3 gives 50.
		return 5 * (level - 1) * (level + 2);
	}

	public static int getCurrentExp(Context context) {
		return read(context, "exp", 0);
	}

	public static int getLevel(Context context) {
		int exp = getCurrentExp(context);
		int level = 1;
		// With exp 49, level 2 starts at 20 and level 3 at 50, so the loop stops at level 2.
		while (expOfLevel(level + 1) <= exp) {
			level++;
		}
		return level;
	}

	/** Exp at the start of the current level. */
	public static int getBaseExp(Context context) {
		return expOfLevel(getLevel(context));
	}

	/** Exp at which the next level starts. */
	public static int getNextExp(Context context) {
		return expOfLevel(getLevel(context) + 1);
	}

	public static void addExp(Context context, int exp) {
		// Removing more exp than is held leaves 0, never a negative total.
		write(context, "exp", Math.max(0, getCurrentExp(context) + exp));
	}

	public static int getSavedLevel(Context context) {
		// Returns 0 when nothing was saved, a value getLevel never returns because its minimum is
		// 1.
		return read(context, "savedLevel", 0);
	}

	public static void saveLevel(Context context, int level) {
		write(context, "savedLevel", level);
	}

	/** A new game: level 1 with no exp. */
	public static void init(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
		// Written after the clear, because the clear would remove it too.
		write(context, "started", 1);
	}

	/** Whether a game has been started. */
	public static boolean isStarted(Context context) {
		return read(context, "started", 0) == 1;
	}
}
