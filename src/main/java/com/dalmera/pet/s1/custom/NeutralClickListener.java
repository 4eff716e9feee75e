/*
 * Forwards a click on the neutral ImageButton to the builder's neutralListener, passing the dialog
 * and DialogInterface.BUTTON_NEUTRAL.
 */
package com.dalmera.pet.s1.custom;

import android.content.DialogInterface;
import android.view.View;

final class NeutralClickListener implements View.OnClickListener {
	final AlertDialogBuilder builder;
	private final ThemedDialog dialog;

	NeutralClickListener(AlertDialogBuilder alertDialogBuilder, ThemedDialog dialog) {
    	this.builder = alertDialogBuilder;
    	this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The listener is read from the builder at click time, not when this wrapper is created.
		builder.neutralListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
	}

}
