/*
 * Negative button of the how-to-play dialog: closes it, clears paused and starts the game without
 * recording "charm" with MiniGamePlays.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final CharmActivity activity;

    CancelDialogListener(CharmActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		activity.paused = false;
		activity.startGame();
    }
}
