/*
 * Forwards a click on the negative ImageButton to the builder's negativeListener, passing the
 * dialog and DialogInterface.BUTTON_NEGATIVE.
 */
package com.dalmera.pet.s1.custom;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener{
	final AlertDialogBuilder builder;
	private final ThemedDialog dialog;

	NegativeClickListener(AlertDialogBuilder alertDialogBuilder, ThemedDialog dialog) {
    	this.builder = alertDialogBuilder;
    	this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The listener is read from the builder at click time, not when this wrapper is created.
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
