/*
 * Dialog button handler that buys one of two pet unlocks. It checks the stored cash against the
 * price, then either shows a notice, or deducts the price, sets the unlock flag and refreshes the
 * activity. The dialog closes in both cases.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;

final class PetSelectPurchaseListener implements 
		DialogInterface.OnClickListener {

	final PetSelectActivity activity;
	private final int mode;
	private final int price;

	PetSelectPurchaseListener(PetSelectActivity activity, int price, int mode) {
		this.activity = activity;
		this.price = price;
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int currentCash = CashStore.getCash(activity);

		// Equal cash is enough: with 100 cash and a price of 100, the purchase goes ahead and
		// leaves 0.
		if (currentCash < price) {
			activity.showNoticeDialog();
		} else {
			CashStore.addCash(activity, price * -1);

			// Mode 1 unlocks the cat pet; any other value unlocks the sport pet.
			if (mode == 1) {
				MenuLockStore.setPetCat(activity, true);
			} else {
				MenuLockStore.setPetSport(activity, true);
			}
			activity.loadPurchaseState();
			activity.refreshLabels();
		}
		dialog.dismiss();
	}
}
