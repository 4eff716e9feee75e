/*
 * Dialog button listener that dismisses the dialog, runs MainActivity.quit for the activity, and
 * only then finishes it.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity.quit(activity);
        activity.finish();
    }
}
