/*
 * After the base class's click handling, action 1023 only closes the progress dialog. Every other
 * action code records lastState 1009, shows step 1009 and then closes the progress dialog.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class RetryClickListener extends DialogButtonListener {
    private final int action;
    final InAppActivity flow;

    RetryClickListener(InAppActivity activity, Dialog dialogToDismiss, int listenerAction) {
        super(dialogToDismiss);
        flow = activity;
        action = listenerAction;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (action) {
            case 1023:
                flow.progressDialog.dismiss();
                return;
            default:
                InAppActivity.lastState = 1009;
                flow.showStep(1009);
                flow.progressDialog.dismiss();
                return;
        }
    }
}
