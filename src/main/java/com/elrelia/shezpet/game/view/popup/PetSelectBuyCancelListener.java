/*
 * Dialog button handler that only dismisses the dialog, with no change to cash or unlock state.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class PetSelectBuyCancelListener implements 
		DialogInterface.OnClickListener {

	final PetSelectActivity activity;
	
	PetSelectBuyCancelListener(PetSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
