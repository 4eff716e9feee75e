/*
 * Dialog button handler that lets the player pay price gold to end sleep. With too little gold it
 * opens the wake-up dialog. Otherwise it deducts the price, credits the stored hunger and tried
 * gains, clears the sleep record and shows the formatted price followed by "G".
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.common.util.NumberFormatter;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;

final class SleepPurchaseListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;
	private final int price;

	SleepPurchaseListener(SleepActivity activity, int price) {
		super();
		this.activity = activity;
		this.price = price;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// An equal balance is enough: 300 gold with price 300 goes through and leaves 0.
		if (GoldStore.getGold(activity) < this.price) {
			SleepActivity.showWakeUpDialog(activity);
		} else {
			GoldStore.addGold(activity, this.price * (-1));

			ConditionStore.addHunger(activity, (int) SleepStore.getHunger(activity));
			ConditionStore.addTried(activity, (int) SleepStore.getTried(activity));

			SleepStore.clearSleep(activity);

			dialog.dismiss();

			SleepActivity.showMessage(activity, NumberFormatter.format(this.price) + "G" + activity.getString(R.string.msg_1));
		}
		dialog.dismiss();
	}
}
