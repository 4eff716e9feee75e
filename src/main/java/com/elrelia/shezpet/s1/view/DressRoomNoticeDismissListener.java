/*
 * Closes the dialog whose button was pressed and changes nothing else. The stored activity is not
 * read.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

final class DressRoomNoticeDismissListener implements android.content.DialogInterface.OnClickListener {

	final DressRoomActivity activity;
	
	DressRoomNoticeDismissListener(DressRoomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
}
