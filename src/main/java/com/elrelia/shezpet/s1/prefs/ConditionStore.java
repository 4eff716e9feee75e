package com.elrelia.shezpet.s1.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elrelia.shezpet.s1.data.HealthStatus;

/**
 * The pet's condition. Needs (1 tiredness, 2 hunger, 3 boredom, 4 dirt) grow from 0 to their
 * max; the max starts at 100 and store items raise it to 300 at most. Traits (5 smart, 6 sexy,
 * 7 pure, 8 cute) and mood (9) only add up. Two traits above 1500 choose the ending.
 */
public final class ConditionStore {
	public static final String PREFS = "conditionDataTitle";
	static final int DEFAULT_MAX = 100;
	static final int MAX_LIMIT = 300;
	static final int ENDING_TRAIT = 1500;

	/**
	 * The order gives the categories: index 0 is need 1.
	 */
	private static final String[] NEEDS = {"tried", "hunger", "boring", "dirty"};
	private static final String[] TRAITS = {"smart", "sexy", "pure", "cute"};
	// Ending codes by the pair of traits above ENDING_TRAIT, indexed [first][second] in TRAITS order.
	private static final String[][] ENDINGS = {
			{null, "m_ending_0004", "m_ending_0001", "m_ending_0006"},
			{null, null, "m_ending_0005", "m_ending_0003"},
			{null, null, null, "m_ending_0002"}};

	private static int read(Context context, String key, int defValue) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	private static void write(Context context, String key, int value) {
		Editor dataEdit = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		dataEdit.putInt(key, value);
		dataEdit.commit();
	}

	private static void addNeed(Context context, String need, int delta) {
		int value = read(context, need, 0) + delta;
		int max = read(context, need + "Max", DEFAULT_MAX);
		// The need stays within 0 and its max: with max 100, 90 plus 30 stores 100 and 10 minus 30
		// stores 0.
		write(context, need, Math.max(0, Math.min(max, value)));
	}

	private static int addMax(Context context, String need, int delta) {
		// Only the top is capped: 280 plus 50 stores 300. The need is not cut to the new max here;
		// refresh does that.
		int max = Math.min(MAX_LIMIT, read(context, need + "Max", DEFAULT_MAX) + delta);
		write(context, need + "Max", max);
		return max;
	}

	private static void addTrait(Context context, String trait, int delta) {
		// Traits have no cap, so they can pass 1500.
		write(context, trait, read(context, trait, 0) + delta);
	}

	public static int getTried(Context context) { return read(context, "tried", 0); }
	public static int getHunger(Context context) { return read(context, "hunger", 0); }
	public static int getBoring(Context context) { return read(context, "boring", 0); }
	public static int getDirty(Context context) { return read(context, "dirty", 0); }

	public static int getTriedMax(Context context) { return read(context, "triedMax", DEFAULT_MAX); }
	public static int getHungerMax(Context context) { return read(context, "hungerMax", DEFAULT_MAX); }
	public static int getBoringMax(Context context) { return read(context, "boringMax", DEFAULT_MAX); }
	public static int getDirtyMax(Context context) { return read(context, "dirtyMax", DEFAULT_MAX); }

	/** The delta may be negative; the need stays between 0 and its max. */
	public static void addTried(Context context, int delta) { addNeed(context, "tried", delta); }
	public static void addHunger(Context context, int delta) { addNeed(context, "hunger", delta); }
	public static void addBoring(Context context, int delta) { addNeed(context, "boring", delta); }
	public static void addDirty(Context context, int delta) { addNeed(context, "dirty", delta); }

	/** Raises the need's max, up to 300, and returns the new max. */
	public static int addTriedMax(Context context, int delta) { return addMax(context, "tried", delta); }
	public static int addHungerMax(Context context, int delta) { return addMax(context, "hunger", delta); }
	public static int addBoringMax(Context context, int delta) { return addMax(context, "boring", delta); }
	public static int addDirtyMax(Context context, int delta) { return addMax(context, "dirty", delta); }

	public static int getSmart(Context context) { return read(context, "smart", 0); }
	public static int getSexy(Context context) { return read(context, "sexy", 0); }
	public static int getPure(Context context) { return read(context, "pure", 0); }
	public static int getCute(Context context) { return read(context, "cute", 0); }

	public static void addValueSmart(Context context, int delta) { addTrait(context, "smart", delta); }
	public static void addValueSexy(Context context, int delta) { addTrait(context, "sexy", delta); }
	public static void addValuePure(Context context, int delta) { addTrait(context, "pure", delta); }
	public static void addValueCute(Context context, int delta) { addTrait(context, "cute", delta); }
	public static void addMood(Context context, int delta) { addTrait(context, "mood", delta); }

	/** All four needs back to 0. */
	public static void cure(Context context) {
		for (String need : NEEDS) {
			write(context, need, 0);
		}
	}

	/** Keeps each need within its max. */
	public static void refresh(Context context) {
		for (String need : NEEDS) {
			// A delta of 0 only moves the stored value back within the current max.
			addNeed(context, need, 0);
		}
	}

	/**
	 * The ending that the two highest traits give when both are above 1500, or null.
	 */
	public static String getEndingCode(Context context) {
		int first = -1, second = -1;
		for (int i = 0; i < TRAITS.length; i++) {
			int value = read(context, TRAITS[i], 0);
			// Only a strictly greater value takes first place, so of equal traits the earlier one
			// in TRAITS stays first.
			if (first < 0 || value > read(context, TRAITS[first], 0)) {
				second = first;
				first = i;
			} else if (second < 0 || value > read(context, TRAITS[second], 0)) {
				second = i;
			}
		}
		// Only second is checked; it is never above first, so both pass 1500 when it does. Exactly
		// 1500 is not enough.
		if (read(context, TRAITS[second], 0) <= ENDING_TRAIT) {
			return null;
		}
		// first and second differ, so the smaller is at most 2, within the three rows; smart and
		// cute read ENDINGS[0][3].
		return ENDINGS[Math.min(first, second)][Math.max(first, second)];
	}

	/**
	 * The need that is closest to its max: need is its category (1 to 4) and percent its percent
	 * of the max.
	 */
	public static HealthStatus getHealthStatus(Context context) {
		HealthStatus lowest = new HealthStatus();
		for (int i = 0; i < NEEDS.length; i++) {
			// The percent is a whole number, rounded down: 150 of a max of 200 gives 75.
			int percent = read(context, NEEDS[i], 0) * 100 / read(context, NEEDS[i] + "Max", DEFAULT_MAX);
			// Ties go to the lower category; i == 0 sets the start even at 0 percent.
			if (i == 0 || percent > lowest.percent) {
				lowest.need = i + 1;
				lowest.percent = percent;
			}
		}
		return lowest;
	}
}
