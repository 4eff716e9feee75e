/*
 * After the base class's click handling, moves the activity to step 1010 and then closes its
 * progress dialog, leaving lastState untouched.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class ClosePopupClickListener extends DialogButtonListener {
    final InAppActivity flow;

    ClosePopupClickListener(InAppActivity activity, Dialog dialogToDismiss) {
        super(dialogToDismiss);
        flow = activity;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        flow.showStep(1010);
        flow.progressDialog.dismiss();
    }
}
