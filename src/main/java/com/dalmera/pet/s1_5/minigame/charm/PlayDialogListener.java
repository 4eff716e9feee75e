/*
 * Positive button of the how-to-play dialog: records "charm" with MiniGamePlays so the first-focus
 * check starts later runs directly, then clears paused and starts the game.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class PlayDialogListener implements DialogInterface.OnClickListener {

    final CharmActivity activity;

    PlayDialogListener(CharmActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		
		MiniGamePlays.append(activity, "charm");

		activity.paused = false;
		activity.startGame();
    }
}
