/*
 * Closes the result dialog and ends the activity, passing the earned gold back in the result
 * intent.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.content.DialogInterface;

final class ResultClickListener implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	ResultClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finishWithResult();
	}
}
