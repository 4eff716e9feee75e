/*
 * Dialog button handler whose click does nothing; the button only closes the dialog.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class AppPortalNoopClickListener implements DialogInterface.OnClickListener {

	final AppPortalActivity activity;
	
	AppPortalNoopClickListener(AppPortalActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//nop
	}
	
}
