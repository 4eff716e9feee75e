/*
 * Cancelling the dialog closes the activity's info dialog and then finishes the activity.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
    final InAppActivity flow;

    DismissCancelListener(InAppActivity activity) {
        flow = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        flow.infoDialog.dismiss();
        flow.finish();
    }
}
