package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

/**
 * Cancelling only closes the dialog.
 */
final class CancelDismissListener implements 
		DialogInterface.OnClickListener {

	final PetSelectActivity activity;
	
	CancelDismissListener(PetSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
