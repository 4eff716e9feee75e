/*
 * Handles the exit dialog's "no" button: closes the dialog and calls the activity's
 * onExitCancelled hook so the subclass can resume play.
 */
package com.dalmera.pet.s1_5.minigame;

import android.content.DialogInterface;

final class ContinueExitListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ContinueExitListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onExitCancelled();
    }
}
