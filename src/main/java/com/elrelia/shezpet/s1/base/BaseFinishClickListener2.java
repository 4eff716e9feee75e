package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

/**
 * Same behaviour as BaseFinishClickListener: dismiss first, then close the screen.
 */
final class BaseFinishClickListener2 implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    BaseFinishClickListener2(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.closeScreen();
    }
}
