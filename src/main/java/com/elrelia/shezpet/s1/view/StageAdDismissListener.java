/*
 * Dialog button handler that dismisses the dialog and then calls StageActivity.initAdSdk with the
 * Context passed at construction; the activity field is not used.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Context;
import android.content.DialogInterface;

final class StageAdDismissListener implements DialogInterface.OnClickListener {
	final StageActivity activity;
	private final Context context;

	StageAdDismissListener(StageActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		StageActivity.initAdSdk(this.context);
	}
}
