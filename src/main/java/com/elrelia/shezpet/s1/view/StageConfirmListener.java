/*
 * Dialog button handler for StageActivity that closes the dialog and performs no other step.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class StageConfirmListener implements DialogInterface.OnClickListener {
	final StageActivity activity;

	StageConfirmListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
