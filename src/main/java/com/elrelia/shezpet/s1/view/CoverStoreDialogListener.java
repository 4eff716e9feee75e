/*
 * Dialog button handler that opens StoreActivity with the chosen tab passed as the "tab" extra,
 * then closes the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

final class CoverStoreDialogListener implements android.content.DialogInterface.OnClickListener {

	final CoverActivity activity;
	/**
	 * Fixed when the dialog is built and forwarded unchanged to the store.
	 */
	private final int tab;
	
	CoverStoreDialogListener(CoverActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, StoreActivity.class);
		intent.putExtra("tab", tab);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
