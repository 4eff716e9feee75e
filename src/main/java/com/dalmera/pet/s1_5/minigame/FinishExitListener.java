package com.dalmera.pet.s1_5.minigame;

import android.content.DialogInterface;

/**
 * Confirms exit: dismisses the dialog before letting the activity finish.
 */
final class FinishExitListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    FinishExitListener(BaseActivity baseactivity) {
        this.activity = baseactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.finishActivity();
    }
}
