/*
 * Holds a reference to the web dialog activity and does nothing else.
 */
package com.elrelia.shezpet.game.view.popup;

public final class WebDialogHelper {
	final WebDialogActivity activity;

	public WebDialogHelper(WebDialogActivity activity) {
		this.activity = activity;
	}
}
