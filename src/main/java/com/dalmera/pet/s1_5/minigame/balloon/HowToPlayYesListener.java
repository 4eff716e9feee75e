/*
 * Closes the how-to-play dialog and stores the "ballon" tag so later launches skip the dialog. It
 * then enables the stage and starts the timers.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.content.DialogInterface;

import com.dalmera.pet.s1_5.minigame.howtoplay.MiniGamePlays;

final class HowToPlayYesListener implements DialogInterface.OnClickListener {
    final BalloonActivity activity;

    HowToPlayYesListener(BalloonActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MiniGamePlays.append(activity, "ballon");
        activity.unlockInput();
        activity.startGame();
    }
}
