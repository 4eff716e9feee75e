/*
 * Cancel listener whose effect depends on the action code given at construction. For 1011 and 1012
 * it closes the PIN dialog and returns to step 1009. For 1013 it notifies the purchase callback
 * and ends the PIN flow, and for 1014 it finishes the activity.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class CloseCancelListener implements DialogInterface.OnCancelListener {
    private final int action;
    final InAppActivity flow;

    CloseCancelListener(InAppActivity activity, int listenerAction) {
        flow = activity;
        action = listenerAction;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (action) {
            case 1011:
            case 1012:
                flow.pinDialog.dismiss();
                InAppActivity.lastState = 1009;
                flow.showStep(1009);
                return;
            case 1013:
                // The callback is optional; finishPin runs whether or not one is set.
                if (flow.callback != null) {
                    PurchaseCallback purchaseCallback = flow.callback;
                    String trId = flow.trId;
                    purchaseCallback.onDismiss();
                }
                InAppActivity.finishPin(flow);
                return;
            case 1014:
                flow.finish();
                return;
            default:
                return;
        }
    }
}
