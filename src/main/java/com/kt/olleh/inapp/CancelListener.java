/*
 * When the dialog is cancelled, records 1009 as the activity's last state, shows step 1009 and
 * closes the confirm dialog.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final InAppActivity flow;

    CancelListener(InAppActivity activity) {
        flow = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        InAppActivity.lastState = 1009;
        flow.showStep(1009);
        flow.confirmDialog.dismiss();
    }
}
