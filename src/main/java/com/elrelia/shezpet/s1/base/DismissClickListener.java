/*
 * Dialog button listener whose click only dismisses the dialog, leaving the activity and its state
 * unchanged.
 */
package com.elrelia.shezpet.s1.base;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	 DismissClickListener(MainActivity activity) {
	        this.activity = activity;
	    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
