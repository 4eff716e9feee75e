/*
 * Dialog button listener that dismisses the dialog first and then calls closeScreen on the owning
 * activity, so declining also ends the screen.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class DownloadDeclineFinishClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DownloadDeclineFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.closeScreen();
    }
}
