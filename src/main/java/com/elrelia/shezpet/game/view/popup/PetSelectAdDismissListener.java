/*
 * Dialog button handler that closes the dialog first, then passes the pet-select activity to its
 * static ad SDK setup.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class PetSelectAdDismissListener implements 
		DialogInterface.OnClickListener {

	final PetSelectActivity activity;

	PetSelectAdDismissListener(PetSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		PetSelectActivity.initAdSdk(activity);
	}

}
