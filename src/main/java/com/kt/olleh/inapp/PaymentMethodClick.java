/*
 * Handles a payment-method button: the clicked view's tag sets the activity's payment type and
 * name, then a payment-info request for the activity's app and item is sent and dialog 1003 opens
 * with progress text.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class PaymentMethodClick extends DialogButtonListener
{
	final InAppActivity screen;

	PaymentMethodClick(final InAppActivity activity, final Dialog dialog)
	{
		super(dialog);
		screen = activity;
	}

	@Override
    public final void onClick(final View v)
	{
		super.onClick(v);
		// Tag "1" picks phone payment (type "01") and "2" internet-phone payment (type "02"); any
		// other tag keeps the previous type and name, but the request still goes out.
		final String tag = v.getTag().toString();
		if("1".equalsIgnoreCase(tag))
		{
			screen.paymentType = "01";
			screen.paymentName = "핸드폰 결제";
		}
		else if("2".equalsIgnoreCase(tag))
		{
			screen.paymentType = "02";
			screen.paymentName = "인터넷전화 결제";
		}
		screen.requestPaymentInfo(screen.appId, screen.itemId);
		screen.progressButtonText = "취소";
		screen.progressMessage = "정보요청중..";
		screen.openDialog(1003);
		return;
	}
}
