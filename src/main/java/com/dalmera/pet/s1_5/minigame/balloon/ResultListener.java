package com.dalmera.pet.s1_5.minigame.balloon;

import android.content.DialogInterface;

/**
 * Closes the result dialog and returns the score to the caller.
 */
final class ResultListener implements DialogInterface.OnClickListener {
    final BalloonActivity activity;

    ResultListener(BalloonActivity balloonactivity) {
        activity = balloonactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.returnResult();
    }
}
