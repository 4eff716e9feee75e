/*
 * Button handler that closes the info dialog and finishes the activity, running the base class's
 * click handling last rather than first.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class DismissClickListener extends DialogButtonListener {
    final InAppActivity flow;

    DismissClickListener(InAppActivity activity, Dialog dialogToDismiss) {
        super(dialogToDismiss);
        flow = activity;
    }

    @Override
    public final void onClick(View view) {
        flow.infoDialog.dismiss();
        flow.finish();
        super.onClick(view);
    }
}
