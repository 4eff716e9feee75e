/*
 * Forwards a click on the positive ImageButton to the builder's positiveListener, passing the
 * dialog and DialogInterface.BUTTON_POSITIVE.
 */
package com.dalmera.pet.s1.custom;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener{
	final AlertDialogBuilder builder;
	private final ThemedDialog dialog;

	PositiveClickListener(AlertDialogBuilder alertDialogBuilder, ThemedDialog dialog) {
    	this.builder = alertDialogBuilder;
    	this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The listener is read from the builder at click time, not when this wrapper is created.
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
