/*
 * Dialog button handler for StageActivity that dismisses the dialog and changes nothing else.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class StageDismissListener implements DialogInterface.OnClickListener {
	final StageActivity activity;

	StageDismissListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
