/*
 * Dialog button handler that only dismisses the dialog, with no other effect on the pet-select
 * activity.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class PetSelectNoticeDismissListener implements 
		DialogInterface.OnClickListener {

	final PetSelectActivity activity;

	PetSelectNoticeDismissListener(PetSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
