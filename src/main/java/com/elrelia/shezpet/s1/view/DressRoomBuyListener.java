/*
 * Completes a confirmed dress purchase in this order: subtract the item's cash price, unlock its
 * dress code, queue the stat changes from both category/value pairs, and save it as the current
 * dress. It then opens DressUpActivity for a result with request code 1 and closes the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.data.ShopItem;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;

final class DressRoomBuyListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	private final ShopItem item;
	
	DressRoomBuyListener(DressRoomActivity activity, ShopItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The price is negated so that addCash lowers the balance; an item costing 30 adds -30.
		CashStore.addCash(activity, -1 * item.cash);	
		MenuLockStore.addDressCode(activity, item.key);
		PendingQueue.getInstance().add(DressRoomActivity.applyCategoryValue(activity, item.categoryOne, item.valueOne));
		PendingQueue.getInstance().add(DressRoomActivity.applyCategoryValue(activity, item.categoryTwo, item.valueTwo));
			
		DressStore.saveDressCode(activity, item.key);
		
		Intent intent = new Intent(activity, DressUpActivity.class);
		activity.startActivityForResult(intent, 1);
			
		dialog.dismiss();
	}
}
