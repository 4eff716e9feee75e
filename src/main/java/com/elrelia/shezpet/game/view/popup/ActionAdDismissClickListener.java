/*
 * Dialog button handler that closes its dialog and then hands the owning ActionActivity to
 * ActionActivity.initAdSdk.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;

final class ActionAdDismissClickListener implements DialogInterface.OnClickListener {

	final ActionActivity activity;
	
	ActionAdDismissClickListener(final ActionActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActionActivity.initAdSdk(this.activity);
	}

}
