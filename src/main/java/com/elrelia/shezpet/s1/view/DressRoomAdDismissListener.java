/*
 * Dialog button handler that closes the dialog and then asks the dress room activity to set up its
 * ad SDK through the static initAdSdk call.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class DressRoomAdDismissListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	
	DressRoomAdDismissListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		DressRoomActivity.initAdSdk(activity);
	}
}
