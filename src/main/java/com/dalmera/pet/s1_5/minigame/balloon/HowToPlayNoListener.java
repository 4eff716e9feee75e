/*
 * Closes the how-to-play dialog and starts play without storing the tag, so the dialog appears
 * again the next time this game opens.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.content.DialogInterface;

final class HowToPlayNoListener implements DialogInterface.OnClickListener {
    final BalloonActivity activity;

    HowToPlayNoListener(BalloonActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.unlockInput();
        activity.startGame();
    }
}
