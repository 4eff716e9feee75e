/*
 * Dialog button handler that adds the fixed hungerGain and triedGain given at construction to
 * ConditionStore, clears the sleep record, dismisses the dialog and shows both gains. For example,
 * gains of 10 and 5 produce two lines: the localized hunger label with " + 10", then the tried
 * label with " + 5".
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;

final class SleepHungerTriedListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;
	private final int hungerGain;
	private final int triedGain;
	SleepHungerTriedListener(SleepActivity activity, int hungerGain, int triedGain) {
		super();
		this.activity = activity;
		this.hungerGain = hungerGain;
		this.triedGain = triedGain;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ConditionStore.addHunger(activity, this.hungerGain);
		ConditionStore.addTried(activity, this.triedGain);
		SleepStore.clearSleep(activity);
		dialog.dismiss();
		SleepActivity.showMessage(activity, activity.getString(R.string.condition_hunger) + " + " + this.hungerGain + "\n" + activity.getString(R.string.condition_tried) + " + " + this.triedGain);
	}
}
