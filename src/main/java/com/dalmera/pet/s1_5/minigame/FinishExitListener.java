/*
 * Handles the exit dialog's "yes" button: closes the dialog and calls the activity's
 * finishActivity hook, which subclasses may override to return a result.
 */
package com.dalmera.pet.s1_5.minigame;

import android.content.DialogInterface;

final class FinishExitListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    FinishExitListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishActivity();
    }
}
