/*
 * Store dialog button handler that only dismisses the dialog. Its activity field is stored but not
 * read on click.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class StoreInfoDismissListener implements android.content.DialogInterface.OnClickListener {

	final StoreActivity activity;
	
	StoreInfoDismissListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
}
