/*
 * Answers the dress room's buy-all dialog: with enough cash it takes the cost and unlocks the
 * item, otherwise it shows the purchase hint.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.view.View;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;

final class DressRoomBuyAllListener implements android.content.DialogInterface.OnClickListener {

	final DressRoomActivity activity;
	
	private final int cost;
	private final String itemId;
	
	DressRoomBuyAllListener(DressRoomActivity activity, int cost, String itemId) {
		this.activity = activity;
		this.cost = cost;
		this.itemId = itemId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Holding exactly the cost is enough: 50 against a cost of 50 buys the item and leaves 0,
		// while 49 only shows the hint.
		if (CashStore.getCash(activity) < cost) {
			activity.showPurchaseHintDialog();
			
		} else {
			CashStore.addCash(activity, cost * -1);
			
			MenuLockStore.addDressCode(activity, itemId);
			
			activity.buyAllButton.setVisibility(View.INVISIBLE);
			DressRoomActivity.showMessageDialog(activity, activity.getString(R.string.msg_34) + activity.getString(R.string.buy_msg_fin_s));
		}
		
		// Runs on both paths, so the list is redrawn either way.
		dialog.dismiss();
		activity.adapter.notifyDataSetChanged();
    }
}
