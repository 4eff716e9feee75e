/*
 * Dialog button handler for SettingActivity that just dismisses the dialog; the stored activity is
 * never read.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class SettingCancelListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingCancelListener(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
