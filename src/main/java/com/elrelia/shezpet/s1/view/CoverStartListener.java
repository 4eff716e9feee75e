/*
 * Dialog button handler on CoverActivity: it dismisses the dialog, starts StageActivity and
 * finishes the cover screen, so Back from the stage does not return here.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

final class CoverStartListener implements DialogInterface.OnClickListener {
	final CoverActivity activity;

	CoverStartListener(CoverActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(this.activity, StageActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
