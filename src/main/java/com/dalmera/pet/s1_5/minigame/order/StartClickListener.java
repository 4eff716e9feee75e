/*
 * Positive button of the how-to-play dialog: closes it and records through MiniGamePlays that the
 * order game was played, so later launches skip the dialog. Then it starts the game.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class StartClickListener implements DialogInterface.OnClickListener {
	final OrderActivity activity;

	StartClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MiniGamePlays.append(activity, "order");
		activity.startGame();
	}
}
