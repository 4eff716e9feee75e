/*
 * Dialog button handler that dismisses the dialog and then finishes StageActivity, closing the
 * stage screen.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class StageExitListener implements DialogInterface.OnClickListener {
	final StageActivity activity;
	
	StageExitListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.finish();
	}
}
