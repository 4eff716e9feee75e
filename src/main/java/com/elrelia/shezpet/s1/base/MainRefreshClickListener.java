/*
 * Dialog button listener that dismisses its dialog and then shows the activity's end dialog, with
 * the same effect as cancelling it.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainRefreshClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showEndDialog();
    }
}
