package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Dialog button handler for SleepActivity that closes the dialog and does nothing else.
 */
final class SleepDismissListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;

	SleepDismissListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
