/*
 * Handles the PIN dialog's button by the action code given at construction, without calling the
 * base class's onClick. Codes 1011 and 1012 send a purchase request and show step 1003 with a
 * cancel label and progress message. The request uses the PIN kept in Logger.extraTag while
 * Logger.traceEnabled is set, otherwise a four-digit PIN typed in the dialog. Code 1013 notifies
 * the callback, closes the dialog and ends the PIN flow; 1014 closes it and finishes the activity.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.kt.olleh.inapp.dialog.DialogButtonListener;
import com.kt.olleh.inapp.log.Logger;

final class PinConfirmClickListener extends DialogButtonListener {
    private final int action;
    final InAppActivity flow;

    PinConfirmClickListener(InAppActivity activity, Dialog dialogToDismiss, int listenerAction) {
        super(dialogToDismiss);
        flow = activity;
        action = listenerAction;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1011:
                // Code 1011 advances the shared state to 1012 and then takes the same path as
                // 1012.
                InAppActivity.state = 1012;
                // falls through
            case 1012:
                String pin;
                // a previously accepted PIN is reused while it is still remembered
                if (Logger.traceEnabled) {
                    flow.requestPurchase(flow.productId, flow.productName, "DP", "1111112222222", Logger.extraTag);
                    flow.positiveText = "취소";
                    flow.message = "결제 요청 중...";
                    flow.showStep(1003);
                    return;
                }
                pin = flow.pinDialog.getPin();
                // A null PIN returns silently; any other length, e.g. three digits, only shows a
                // toast and keeps the dialog open for another try.
                if (pin != null) {
                    if (pin.length() == 4) {
                        flow.requestPurchase(flow.productId, flow.productName, "DP", "1111112222222", pin);
                        // The accepted PIN is stored in Logger.extraTag, which the traceEnabled
                        // branch above uses for later requests.
                        Logger.extraTag = pin;
                        flow.positiveText = "취소";
                        flow.message = "결제 요청 중...";
                        flow.showStep(1003);
                        return;
                    }
                    Toast.makeText(flow.context, "보안번호를 입력해 주십시오.", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1013:
                if (flow.callback != null) {
                    PurchaseCallback purchaseCallback = flow.callback;
                    String trId = flow.trId;
                    purchaseCallback.onDismiss();
                }
                flow.pinDialog.dismiss();
                InAppActivity.finishPin(flow);
                return;
            case 1014:
                flow.pinDialog.dismiss();
                flow.finish();
                return;
            default:
                return;
        }
    }
}
