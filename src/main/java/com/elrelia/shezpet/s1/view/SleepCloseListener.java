package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

/**
 * Dialog button handler for SleepActivity whose only action is dismissing the dialog.
 */
final class SleepCloseListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;

	SleepCloseListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
