/*
 * Confirm-button handler for the security-number dialog: it checks both inputs and, when they
 * match, stores the number and posts message 1003 to start billing.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

/**
 * 보안번호 입력창
 */
final class PasswordConfirmListener extends DialogButtonListener
{
	final InAppActivity activity;
	PasswordConfirmListener(InAppActivity activity, Dialog dialog)
	{
		super(dialog);
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		String passwd = activity.payLockDialog.getPasswordInput().getText().toString().trim();
		String confirm = activity.payLockDialog.getConfirmInput().getText().toString().trim();
		// Each trimmed entry needs at least four characters; a toast names the first failing check
		// and the dialog stays open.
		if (passwd.length() < 4) {
			Toast.makeText(activity.context, "보안번호를 입력해 주십시오.", 0).show();
		} else if (confirm.length() < 4) {
			Toast.makeText(activity.context, "보안번호 확인을 입력해 주십시오.", 0).show();
		} else if (!(passwd.equals(confirm))) {
			Toast.makeText(activity.context, "보안번호와 보안번호 확인이 다릅니다. 다시 입력해 주십시오.", 0).show();
		} else if (passwd.equals(confirm)) {
			// For matching entries such as 1234 and 1234, the trimmed value is stored and the
			// dialog closes.
			activity.setPayLockPassword(passwd);
			activity.progressMessage = "처리중";
			activity.sendHandlerMessage(1003);
			activity.payLockDialog.close();
		}
	}
}
