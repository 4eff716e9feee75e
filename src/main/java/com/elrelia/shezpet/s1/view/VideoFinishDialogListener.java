/*
 * Dismisses the dialog and then finishes the video activity, so this button leaves the video
 * screen.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class VideoFinishDialogListener implements android.content.DialogInterface.OnClickListener {

	final VideoViewActivity activity;
	
	VideoFinishDialogListener(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
    	activity.finish();
	}
}
