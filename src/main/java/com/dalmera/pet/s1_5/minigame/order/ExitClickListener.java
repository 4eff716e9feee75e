/*
 * Negative button of the how-to-play dialog: closes the dialog and starts the game without
 * recording that the tutorial was seen.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	ExitClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startGame();
	}
}
