/*
 * Dialog button handler that opens StoreActivity, passing the txtCash view id as the int extra
 * "tab", and then dismisses the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;

final class DressRoomStoreListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	private final int cashTabId;
	
	DressRoomStoreListener(DressRoomActivity activity) {
		this.activity = activity;
		// The id is read once when the listener is built and sent on every click.
		this.cashTabId = R.id.txtCash;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent (activity, StoreActivity.class);
		i.putExtra("tab", cashTabId);
		activity.startActivity(i);
		dialog.dismiss();
	}
}
