package com.dalmera.pet.s1_5.minigame.balloon;

import android.content.DialogInterface;

/**
 * Declining starts play without recording the tag, so help appears again next time.
 */
final class HowToPlayNoListener implements DialogInterface.OnClickListener {
    final BalloonActivity activity;

    HowToPlayNoListener(BalloonActivity balloonactivity) {
        activity = balloonactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.unlockInput();
        activity.startGame();
    }
}
