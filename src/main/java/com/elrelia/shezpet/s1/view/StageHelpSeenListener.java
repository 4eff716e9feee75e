/*
 * Dialog button handler for StageActivity that passes the key "stage" to
 * HowToPlayStore.appendMessage and then dismisses the dialog, the same steps
 * SettingHelpSeenListener takes.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.prefs.HowToPlayStore;

final class StageHelpSeenListener implements DialogInterface.OnClickListener {
	final StageActivity activity;

	StageHelpSeenListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HowToPlayStore.appendMessage(activity, "stage");
		dialog.dismiss();
	}
}
