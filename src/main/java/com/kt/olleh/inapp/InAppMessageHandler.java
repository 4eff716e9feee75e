/*
 * Handler that maps message codes posted through the activity to activity methods, so each billing
 * step runs on the handler's thread; unknown codes are ignored.
 */
package com.kt.olleh.inapp;

import android.os.Handler;
import android.os.Message;

/**
 * 메시지 핸들러 입니다.
 */
final class InAppMessageHandler extends Handler
{
	final InAppActivity activity;
	InAppMessageHandler(InAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 1000:
			activity.showLoading();
			break;
		case 1002:
			// Reads the shared static resultCode when the message is handled, not when it was
			// posted.
			activity.hideLoading(InAppActivity.resultCode);
			break;
		case 1003:
			activity.startBilling();
			break;
		case 1004:
			// When loadingView is null, message 1004 does nothing and the payment page is not
			// shown.
			if (activity.loadingView != null) {
				activity.loadingView.stop();
				activity.showPaymentPage();
			}
			break;
		case 1005:
			activity.handleInitResult();
			break;
		case 1006:
			activity.showPayLockDialog();
			break;
		case 1007:
			activity.checkLocation();
			break;
		case 1008:
			activity.closeWithResult(InAppActivity.resultCode);
			break;
		case 1009:
			activity.showCancelConfirm();
			break;
		case 1010:
			activity.showAlert();
			break;
		case 1011:
			activity.savePayLock();
			break;
		default:
			break;
		}  
	}
}
