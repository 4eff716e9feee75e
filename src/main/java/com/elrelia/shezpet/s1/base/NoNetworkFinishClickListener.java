package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

/**
 * Same behaviour as DownloadDeclineFinishClickListener: dismiss first, then close the screen.
 */
final class NoNetworkFinishClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    NoNetworkFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before closeScreen, so it does not outlive its screen.
        dialog.dismiss();
        activity.closeScreen();
    }
}
