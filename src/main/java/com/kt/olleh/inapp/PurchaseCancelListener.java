/*
 * Cancel handler for a purchase progress dialog that records its request code and turns the
 * activity's current code into a callback message. Each branch dismisses the progress dialog
 * first, calls onMessage only when a callback is set, and resets currentCode to an empty string so
 * a later cancel does not repeat the same message.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class PurchaseCancelListener implements DialogInterface.OnCancelListener {

    private final int requestCode;

    PurchaseCancelListener(final InAppActivity outer, int requestCode) {
        this.outer = outer;
        this.requestCode = requestCode;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        outer.progressDialog.dismiss();
        // Stored before the branches, so the 1002 check below reads this listener's own request
        // code.
        InAppActivity.lastRequestCode = this.requestCode;
        // Codes B007, B009, B010 and Z999 each send their own fixed text and never reopen the
        // pending dialog.
        if ("B007".equals(outer.currentCode)) {
            if (outer.callback != null)
                outer.callback.onMessage(outer.currentCode, "구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
            outer.currentCode = "";
        } else if ("B009".equals(outer.currentCode)) {
            if (outer.callback != null)
                outer.callback.onMessage(outer.currentCode, "일별 구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
            outer.currentCode = "";
        } else if ("B010".equals(outer.currentCode)) {
            if (outer.callback != null)
                outer.callback.onMessage(outer.currentCode, "월별 구매한도를 초과하여 더 이상 구매하실 수 없습니다.");
            outer.currentCode = "";
        } else if ("Z999".equals(outer.currentCode)) {
            if (outer.callback != null)
                outer.callback.onMessage(outer.currentCode, "올레마켓이 설치되지 않았습니다.\n설치 후 다시 시도해 주십시오.");
            outer.currentCode = "";
        } else {
            // Re-show the pending dialog for request 1002
            if (InAppActivity.lastRequestCode == 1002 && outer.pendingDialog != null) {
                // The dialog reopens before the message is sent, so B011 and every other remaining
                // code reach the callback with it shown again.
                outer.pendingDialog.show(InAppActivity.dialogData);
                outer.activeDialog = outer.pendingDialog;
            }
            if ("B011".equals(outer.currentCode)) {
                if (outer.callback != null)
                    outer.callback.onMessage(outer.currentCode, "보안번호가 틀렸습니다. 다시 입력해 주십시오(오류횟수:5이상)");
                outer.currentCode = "";
            } else {
                // Any other code, including an empty one, is passed on with an empty message.
                if (outer.callback != null)
                    outer.callback.onMessage(outer.currentCode, "");
                outer.currentCode = "";
            }
        }
    }

    final InAppActivity outer;

}
