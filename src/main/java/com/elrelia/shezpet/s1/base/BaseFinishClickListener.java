package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog and then closes the owning activity's screen.
 */
final class BaseFinishClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseFinishClickListener(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.closeScreen();
    }
}
