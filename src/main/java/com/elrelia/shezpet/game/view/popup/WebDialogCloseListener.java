/*
 * Dialog button handler that finishes the whole web dialog activity rather than only dismissing
 * the dialog.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class WebDialogCloseListener implements 
		DialogInterface.OnClickListener {

	final WebDialogActivity activity;

	WebDialogCloseListener(WebDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
