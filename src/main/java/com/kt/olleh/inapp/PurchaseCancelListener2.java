package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class PurchaseCancelListener2 implements DialogInterface.OnCancelListener {
    private final int action;
    final InAppActivity flow;

    PurchaseCancelListener2(InAppActivity activity, int listenerAction) {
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
                    PurchaseCallback purchaseCallback = flow.callback;
                    String trId = flow.trId;
                    purchaseCallback.onDismiss();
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
