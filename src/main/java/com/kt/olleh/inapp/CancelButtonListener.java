/*
 * Button handler that cancels the purchase, closes its dialogs and asks the activity to finish
 * with a cancel result.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

/**
 * 결재취소
 */
final class CancelButtonListener extends DialogButtonListener
{
	final InAppActivity activity;
	CancelButtonListener(InAppActivity activity, Dialog dialog)
	{
		super(dialog);
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.cancelPurchase();
		activity.noticeDialog.release();
		super.onClick(view);
		activity.state = 3; 
		// Set before message 1008 is posted, because that message's handler passes resultCode to
		// closeWithResult.
		InAppActivity.resultCode = 1021;
		activity.sendHandlerMessage(1008);
	}
}
