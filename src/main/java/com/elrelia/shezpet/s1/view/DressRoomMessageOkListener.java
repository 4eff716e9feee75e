/*
 * Closes the dress room's message dialog when its button is pressed, and does nothing else.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class DressRoomMessageOkListener implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	
	DressRoomMessageOkListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
