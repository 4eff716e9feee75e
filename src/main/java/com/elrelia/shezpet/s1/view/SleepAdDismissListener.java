/*
 * Dialog button handler that dismisses the dialog first and then calls SleepActivity.initAdSdk
 * with the activity stored at construction.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class SleepAdDismissListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;
	SleepAdDismissListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SleepActivity.initAdSdk(activity);
	}
}
