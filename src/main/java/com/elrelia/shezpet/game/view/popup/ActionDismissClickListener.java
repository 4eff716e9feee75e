/*
 * Dialog button handler that closes the dialog it is attached to and does nothing else.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class ActionDismissClickListener implements DialogInterface.OnClickListener {

	final ActionActivity activity;
	
	ActionDismissClickListener(ActionActivity activity) { 
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
