/*
 * Cancel listener keyed by the same action codes as the purchase-confirm button. Codes 1021 and
 * 1022 record lastState 1009, show step 1009 and close the progress dialog. Code 1023 notifies the
 * callback if one is set and ends the purchase flow, 1024 finishes the activity, and other codes
 * do nothing.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class StepCancelListener implements DialogInterface.OnCancelListener {
    private final int action;
    final InAppActivity flow;

    StepCancelListener(InAppActivity activity, int listenerAction) {
        flow = activity;
        action = listenerAction;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (action) {
            case 1021:
            case 1022:
                InAppActivity.lastState = 1009;
                flow.showStep(1009);
                flow.progressDialog.dismiss();
                return;
            case 1023:
                if (flow.callback != null) {
                    flow.callback.onDismiss();
                }
                InAppActivity.finishPurchase(flow);
                return;
            case 1024:
                flow.finish();
                return;
            default:
                return;
        }
    }
}
