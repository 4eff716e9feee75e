/*
 * Dialog button listener with the same effect as MainRefreshClickListener: it dismisses the dialog
 * and then shows the activity's end dialog.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainRefreshClickListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainRefreshClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showEndDialog();
    }
}
