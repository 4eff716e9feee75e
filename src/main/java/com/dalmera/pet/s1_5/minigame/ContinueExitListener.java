package com.dalmera.pet.s1_5.minigame;

import android.content.DialogInterface;

/**
 * Declines exit: dismisses the dialog and lets the activity resume play.
 */
final class ContinueExitListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ContinueExitListener(BaseActivity baseactivity) {
        this.activity = baseactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.onExitCancelled();
    }
}
