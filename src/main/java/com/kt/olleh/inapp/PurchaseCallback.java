/*
 * Receiver for purchase outcomes: errors, result responses, code-tagged messages and dialog
 * dismissal.
 */
package com.kt.olleh.inapp;

import com.kt.olleh.inapp.net.BaseResponse;

public interface PurchaseCallback {

    void onError(String errorCode, String errorMsg);

    void onResult(String code, BaseResponse response);

    void onMessage(String code, String msg);

    void onDismiss();
}
