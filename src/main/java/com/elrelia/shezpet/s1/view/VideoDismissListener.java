/*
 * Dialog button handler for the video screen that only dismisses the dialog and leaves the
 * activity running.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class VideoDismissListener implements android.content.DialogInterface.OnClickListener {

	final VideoViewActivity activity;
	
	VideoDismissListener(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
