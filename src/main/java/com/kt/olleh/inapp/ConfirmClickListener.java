/*
 * Confirm-button handler that acts only when the activity reports a PIN is set. It then switches
 * to state 1011 with dialog type 2 and a purchase prompt, shows step 1002 and closes the confirm
 * dialog.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class ConfirmClickListener extends DialogButtonListener {
    final InAppActivity flow;

    ConfirmClickListener(InAppActivity activity, Dialog dialogToDismiss) {
        super(dialogToDismiss);
        flow = activity;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        // Without a PIN the click does nothing beyond the base handling.
        if (flow.pinSet) {
            InAppActivity.state = 1011;
            flow.dialogType = 2;
            flow.message = "해당 아이템을 구매하시겠습니까?";
            flow.showStep(1002);
            flow.confirmDialog.dismiss();
        }
    }
}
