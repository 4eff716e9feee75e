/*
 * Cancel listener: when the dialog is cancelled, it dismisses the dialog and then shows the
 * activity's end dialog instead.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.showEndDialog();
    }
}
