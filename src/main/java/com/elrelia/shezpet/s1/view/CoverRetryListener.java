/*
 * Dialog button handler that closes the dialog and asks the cover activity to load its product
 * list again.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class CoverRetryListener implements android.content.DialogInterface.OnClickListener {

	final CoverActivity activity;
	
	CoverRetryListener(CoverActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.loadProducts();
	}
}
