package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Dialog button that dismisses the dialog and then reloads the dress room.
 */
final class DressRoomReloadListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	
	DressRoomReloadListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick (DialogInterface arg0, int arg1) {
		arg0.dismiss();
		DressRoomActivity.initAdSdk(activity);
	}
}
