/*
 * Handles the result dialog's OK button: closes it and returns the score through returnResult,
 * which finishes the activity.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.content.DialogInterface;

final class ResultListener implements DialogInterface.OnClickListener {
    final BalloonActivity activity;

    ResultListener(BalloonActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.returnResult();
    }
}
