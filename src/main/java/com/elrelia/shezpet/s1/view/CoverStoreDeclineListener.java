/*
 * Dialog button handler that only closes the dialog. The activity reference it holds is not used
 * by the click.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class CoverStoreDeclineListener implements android.content.DialogInterface.OnClickListener {

	final CoverActivity activity;
	
	CoverStoreDeclineListener(CoverActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
