package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.data.AppInfo;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;

/**
 * Confirms a cash purchase of a dress item and then opens the dress-up screen.
 */
final class DressRoomBuyListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	private final AppInfo item;
	
	DressRoomBuyListener(DressRoomActivity activity, AppInfo item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// displayOrder holds the cash price here, so adding its negative spends it; for example, a
		// price of 30 subtracts 30.
		CashStore.addCash(activity, -1 * item.displayOrder);	
		MenuLockStore.addDressCode(activity, item.appName);
		// Two pending entries are queued, one for each condition and value pair that the row
		// shows.
		PendingQueue.getInstance().add(DressRoomActivity.applyCategoryValue(activity, item.rating, item.category));
		PendingQueue.getInstance().add(DressRoomActivity.applyCategoryValue(activity, item.downloads, item.priority));
			
		DressStore.saveDressCode(activity, item.appName);
		
		Intent intent = new Intent(activity, DressUpActivity.class);
		// Request code 1 lets the dress room recognise the result when DressUpActivity returns.
		activity.startActivityForResult(intent, 1);
			
		dialog.dismiss();
	}
}
