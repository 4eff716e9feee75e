/*
 * Dialog button listener whose click does nothing beyond the base DialogButtonListener handling
 * for the dialog it was built with.
 */
package com.kt.olleh.inapp;

import android.app.Dialog;
import android.view.View;

import com.kt.olleh.inapp.dialog.DialogButtonListener;

final class IdleDialogClick extends DialogButtonListener
{
	final InAppActivity screen;

	IdleDialogClick(final InAppActivity activity, final Dialog dialog)
	{
		super(dialog);
		screen = activity;
	}

	@Override
    public final void onClick(final View v)
	{
		super.onClick(v);
		return;
	}
}
