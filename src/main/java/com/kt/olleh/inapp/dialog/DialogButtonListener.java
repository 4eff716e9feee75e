package com.kt.olleh.inapp.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Base of the SDK's dialog button listeners: the base handling, which subclasses call through
 * super, closes the dialog the button belongs to.
 */
public class DialogButtonListener implements View.OnClickListener {
	private final Dialog dialog;

	/**
	 * A null dialog is allowed. A click then closes nothing.
	 */
	public DialogButtonListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
