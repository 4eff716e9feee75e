/*
 * Handles the purchase-confirm button after the base class's click handling, by the action code
 * given at construction. Code 1021 moves the shared state to 1022 and falls into 1022. That path
 * sends a purchase request with "none" in the PIN slot, shows step 1003 and closes the progress
 * dialog. Code 1023 notifies the callback and ends the purchase flow, and 1024 finishes the
 * activity; both close the dialog first.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class PurchaseConfirmClickListener extends DialogButtonListener {
    private final int action;
    final InAppActivity flow;

    PurchaseConfirmClickListener(InAppActivity activity, Dialog dialogToDismiss, int listenerAction) {
        super(dialogToDismiss);
        flow = activity;
        action = listenerAction;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (action) {
            case 1021:
                InAppActivity.state = 1022;
                // falls through
            case 1022:
                flow.requestPurchase(flow.productId, flow.productName, "DP", "1111112222222", "none");
                flow.positiveText = "취소";
                flow.message = "결제 요청 중...";
                flow.showStep(1003);
                flow.progressDialog.dismiss();
                return;
            case 1023:
                if (flow.callback != null) {
                    PurchaseCallback purchaseCallback = flow.callback;
                    String trId = flow.trId;
                    purchaseCallback.onDismiss();
                }
                flow.progressDialog.dismiss();
                InAppActivity.finishPurchase(flow);
                return;
            case 1024:
                flow.progressDialog.dismiss();
                flow.finish();
                return;
            // Other codes do nothing beyond the base handling.
            default:
                return;
        }
    }
}
