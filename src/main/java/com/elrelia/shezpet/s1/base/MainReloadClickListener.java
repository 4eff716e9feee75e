/*
 * Dialog button listener that dismisses the dialog and calls requestRegister again, which restarts
 * the registration request from the activity.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainReloadClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestRegister();
    }
}
