package com.elrelia.shezpet.s1.http;

import android.content.Context;

import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.EventStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.SleepStore;

/**
 * Ends the current game: the pet's progress goes back to a new game's state. What was bought
 * stays: hearts, gold and its bonuses (CashStore, GoldStore) and the unlocked items
 * (MenuLockStore).
 */
public final class ExitHelper {
	public static void exit(Context context) {
		// commit writes at once, so the cleared state holds before exit returns.
		context.getSharedPreferences(LevelStore.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences(ConditionStore.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
		context.getSharedPreferences("stageDataTitle", Context.MODE_PRIVATE).edit().clear().commit();
		EventStore.clear(context);
		SleepStore.clearSleep(context);
		// The dress goes back to the new game's outfit rather than being cleared.
		DressStore.saveDressCode(context, "m_main_cute");
		// The queue is drained; the loop ends when takeNext returns null.
		while (PendingQueue.getInstance().takeNext() != null) {
		}
	}
}
