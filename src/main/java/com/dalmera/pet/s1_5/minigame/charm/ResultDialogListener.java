package com.dalmera.pet.s1_5.minigame.charm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the result dialog and returns the points to the caller as exp.
 */
final class ResultDialogListener implements DialogInterface.OnClickListener {
    final CharmActivity activity;

    ResultDialogListener(CharmActivity activity) {
        this.activity = activity;
    }

    /**
     * points is read at click time, so the exp returned is the score when the button is pressed.
     * setResult must come before finish for the caller to receive it.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("exp", activity.points);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // -1 is Activity.RESULT_OK; the caller reads the points from "exp".
        activity.setResult(-1, intent);
        activity.finish();
    }
}
