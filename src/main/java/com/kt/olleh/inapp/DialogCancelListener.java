/*
 * Cancel listener for the notice dialog: it posts message 1009 to show the cancel confirmation,
 * then dismisses the notice dialog.
 */
package com.kt.olleh.inapp;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final InAppActivity activity;
	DialogCancelListener(InAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		InAppActivity.lastMessage = 1009;
		activity.sendHandlerMessage(1009);
		activity.noticeDialog.dismiss();
	}
}
