/*
 * Button handler that closes the security-number dialog and posts message 1009, which shows the
 * cancel confirmation.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

/**
 * 취소팝업
 */
final class CancelClickListener extends DialogButtonListener
{
	final InAppActivity activity;
	CancelClickListener(InAppActivity activity, Dialog dialog) {
		super(dialog);
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Runs the base dialog button behaviour before the pay-lock dialog is closed.
		super.onClick(view);
		activity.payLockDialog.close();
		InAppActivity.lastMessage = 1009;
		activity.sendHandlerMessage(1009);
	}
}
