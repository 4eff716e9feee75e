/*
 * Dialog button handler for SettingActivity that passes the key "stage" to
 * HowToPlayStore.appendMessage and then dismisses the dialog, the same steps StageHelpSeenListener
 * takes.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.HowToPlayStore;

final class SettingHelpSeenListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	SettingHelpSeenListener(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HowToPlayStore.appendMessage(activity, "stage");
		dialog.dismiss();
	}
}
