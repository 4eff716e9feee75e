/*
 * Dialog button handler for SleepActivity that just dismisses the dialog; the stored activity is
 * not used.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class SleepCancelListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;

	SleepCancelListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
