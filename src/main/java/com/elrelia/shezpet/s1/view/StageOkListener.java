/*
 * Dialog button handler for StageActivity that just dismisses the dialog and leaves the activity
 * untouched.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class StageOkListener implements DialogInterface.OnClickListener {
	final StageActivity activity;

	StageOkListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
