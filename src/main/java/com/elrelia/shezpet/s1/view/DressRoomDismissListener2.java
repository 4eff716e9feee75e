package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog.
 */
final class DressRoomDismissListener2 implements DialogInterface.OnClickListener {
	final DressRoomActivity activity;
	
	DressRoomDismissListener2(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick (DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
