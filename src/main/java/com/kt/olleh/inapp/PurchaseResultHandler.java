/*
 * Turns server replies into the purchase activity's next step by writing its shared fields and the
 * static state, then calling showStep. onResult dispatches on the query type, case-insensitively.
 * Item details open the purchase info, and a successful buy shows completion. A PIN check chooses
 * between the PIN-set path and the PIN dialog, and a PIN setup reports success or failure.
 * onMessage handles server error codes and forwards the remaining ones to the activity's callback.
 */
package com.kt.olleh.inapp;

import android.content.Intent;

import com.kt.olleh.inapp.log.Logger;
import com.kt.olleh.inapp.net.BaseResponse;
import com.kt.olleh.inapp.net.DiDetailResponse;
import com.kt.olleh.inapp.net.PinFailResponse;
import com.kt.olleh.inapp.net.PinSetResponse;
import com.kt.olleh.inapp.net.PinSetResult;

final class PurchaseResultHandler implements PurchaseCallback {
    final InAppActivity flow;

    PurchaseResultHandler(InAppActivity activity) {
        flow = activity;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onError(String code, String message) {
        if (flow.callback != null) {
            flow.callback.onError(code, message);
        }
    }

    @Override
    public final void onResult(String queryType, BaseResponse result) {
        // While a request is pending, step 1004 is shown first for every query type except
        // getDiDetail.
        if (!(flow.pendingRequest == null || queryType.equalsIgnoreCase("getDiDetail"))) {
            flow.showStep(1004);
        }
        if (queryType.equalsIgnoreCase("getDiDetail")) {
            DiDetailResponse diDetailResponse = (DiDetailResponse) result;
            // The quantity must be a decimal integer string, or parseInt throws out of onResult.
            flow.quantity = Integer.parseInt(diDetailResponse.quantity);
            flow.diName = diDetailResponse.diName;
            flow.message = "처리중";
            flow.positiveText = "구매";
            flow.negativeText = "취소";
            flow.showCancel = true;
            flow.showPurchaseInfo();
        } else if (queryType.equalsIgnoreCase("buyDi")) {
            PinFailResponse buyResponse = (PinFailResponse) result;
            flow.trId = buyResponse.trId;
            // Only code "0" counts as success; any other code leaves everything unchanged except
            // trId.
            if ("0".equalsIgnoreCase(result.code)) {
                flow.positiveText = "확인";
                flow.message = "결제가 완료되었습니다.";
                flow.showCancel = false;
                // With a PIN set, completion clears pinSet, closes the PIN dialog and shows step
                // 1002 with state 1013, starting the timer service only when traceEnabled is off.
                // Without a PIN, state 1023 and step 1008 are used.
                if (flow.pinSet) {
                    Intent intent;
                    if (!Logger.traceEnabled) {
                        intent = new Intent(flow.context, TimerService.class);
                        flow.context.startService(intent);
                    }
                    if (flow.pinDialog != null) {
                        flow.pinDialog.dismiss();
                    }
                    flow.pinSet = false;
                    flow.dialogType = 1;
                    InAppActivity.state = 1013;
                    flow.showStep(1002);
                    return;
                }
                flow.dialogType = 1;
                InAppActivity.state = 1023;
                flow.showStep(1008);
                return;
            }
        } else if (queryType.equalsIgnoreCase("checkShowId")) {
            flow.requestShowId();
        } else if (queryType.equalsIgnoreCase("CheckPin")) {
            // A missing flag or any value other than "Y" counts as no PIN set.
            String pinSetFlag = ((PinSetResponse) result).pinSet;
            if (pinSetFlag != null) {
                if ("Y".equals(pinSetFlag)) {
                    flow.pinSet = true;
                } else {
                    flow.pinSet = false;
                }
            } else {
                flow.pinSet = false;
            }
            flow.message = "해당 아이템을 구매하시겠습니까?";
            if (flow.pinSet) {
                flow.dialogType = 2;
                InAppActivity.state = 1011;
                flow.showStep(1002);
                return;
            }
            // Without a PIN, state 1021 is set; when pinFailed is set, type 3 with step 1008 is
            // used, otherwise type 2 with step 1007.
            InAppActivity.showPinDialog(flow);
            InAppActivity.state = 1021;
            if (flow.pinFailed) {
                flow.dialogType = 3;
                flow.showStep(1008);
                return;
            }
            flow.dialogType = 2;
            flow.showStep(1007);
            return;
        } else if (queryType.equalsIgnoreCase("SetPin")) {
            PinSetResult set = (PinSetResult) result;
            // Both outcomes show step 1011; on failure the message is the server's reason.
            if ("Y".equals(set.pinSetRet)) {
                flow.title = "보안번호 설정 완료";
                flow.message = "보안번호 설정이 완료되었습니다.";
                flow.pinSet = true;
                flow.showStep(1011);
            } else {
                flow.title = "보안번호 설정 실패";
                flow.message = set.reason;
                flow.pinSet = false;
                flow.showStep(1011);
            }
        }
    }

    @Override
    public final void onMessage(String errorCode, String errorMessage) {
        if (flow.pendingRequest != null) {
            flow.showStep(1004);
        }
        // These three codes close whichever dialogs exist and show the server message as a failure
        // notice in step 1000.
        if ("B007".equals(errorCode) || "B009".equals(errorCode) || "B010".equals(errorCode)) {
            if (flow.pinDialog != null) {
                flow.pinDialog.dismiss();
            }
            if (flow.progressDialog != null) {
                flow.progressDialog.dismiss();
            }
            flow.title = "구매 실패";
            flow.message = errorMessage;
            flow.errorCode = errorCode;
            flow.showStep(1000);
        } else if ("B011".equals(errorCode)) {
            // for a wrong PIN the message carries the number of failed attempts
            try {
                // The message holds the failure count: "3" forwards a retry message showing 3,
                // while "5" or more shows the lockout notice; a non-numeric message is only
                // printed.
                if (Integer.parseInt(errorMessage) < 5) {
                    if (flow.callback != null) {
                        flow.callback.onMessage(errorCode, "보안번호가 틀렸습니다. 다시 입력해 주십시오.(오류횟수:" + errorMessage + ")");
                    }
                } else if (Integer.parseInt(errorMessage) > 4) {
                    if (flow.pinDialog != null) {
                        flow.pinDialog.dismiss();
                    }
                    flow.title = "보안번호 오류 안내";
                    flow.message = "보안번호 입력 5회 이상 오류 입니다.\n\n보안번호를 분실하셨다면\nNimbus마켓> My> 보안번호에서 보안번호를 해제 또는 변경하여 주십시오.";
                    flow.errorCode = errorCode;
                    flow.showStep(1000);
                } else if (flow.callback != null) {
                    flow.callback.onMessage(errorCode, "보안번호가 틀렸습니다. 다시 입력해 주십시오.");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (flow.callback != null) {
            flow.callback.onMessage(errorCode, errorMessage);
        }
    }
}
