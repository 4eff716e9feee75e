/*
 * Dialog button handler that opens ActionActivity with the "type" extra set to R.id.btnEat, a
 * button id used as the action selector, and then dismisses the dialog. StageResultListener builds
 * the same intent for code 630.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.game.view.popup.ActionActivity;

final class StageEatListener implements DialogInterface.OnClickListener {
	final StageActivity activity;

	StageEatListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ActionActivity.class);
		intent.putExtra("type", R.id.btnEat);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
