/*
 * Dialog button listener that closes its dialog first and then passes 0 to the activity's
 * setButtonsVisibility.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainRetryClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainRetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setButtonsVisibility(0);
    }
}
