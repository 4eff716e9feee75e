/*
 * On a dialog button click, runs the base handling, sends a login request with the ID and password
 * from the activity's login input, then opens dialog 1003 with progress text.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class CancelLoginClick extends DialogButtonListener
{
	final InAppActivity screen;

	CancelLoginClick(final InAppActivity activity, final Dialog dialog)
	{
		super(dialog);
		screen = activity;
	}

	@Override
    public final void onClick(final View v)
	{
		super.onClick(v);
		screen.requestLogin(screen.loginInput.getUserId(), screen.loginInput.getPassword());
		screen.progressButtonText = "취소";
		screen.progressMessage = "로그인 중...";
		screen.openDialog(1003);
		return;
	}
}
