package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Only closes the dialog.
 */
final class CoverDismissListener2 implements android.content.DialogInterface.OnClickListener {

	final CoverActivity activity;
	
	CoverDismissListener2(CoverActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
