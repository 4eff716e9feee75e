/*
 * Cancel listener for the security-number dialog that closes it and posts message 1009, which
 * shows the cancel confirmation.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

/**
 * 보안번호 입력창
 */
final class PasswordCancelListener implements DialogInterface.OnCancelListener
{
	final InAppActivity activity;
	PasswordCancelListener(InAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		activity.payLockDialog.close();
		InAppActivity.lastMessage = 1009;
		activity.sendHandlerMessage(1009);
	}
}
