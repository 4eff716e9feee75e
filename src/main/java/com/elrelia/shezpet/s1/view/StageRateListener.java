/*
 * Dialog button handler that dismisses the dialog and finishes StageActivity. It then calls
 * openUrl with a market details URI built from the package name of the Context given at
 * construction.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Context;
import android.content.DialogInterface;

final class StageRateListener implements DialogInterface.OnClickListener {
	
	final StageActivity activity;
	private final Context context;

	StageRateListener(StageActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.finish();
		this.activity.openUrl("market://details?id=" + this.context.getPackageName());
	}
}
