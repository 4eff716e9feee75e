/*
 * Dialog button listener that dismisses the dialog and finishes the activity, without calling
 * MainActivity.quit first.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainFinishClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainFinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
