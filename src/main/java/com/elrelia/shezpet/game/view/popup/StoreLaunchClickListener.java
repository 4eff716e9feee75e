/*
 * Dialog button handler that opens StoreActivity and passes a fixed tab id as the "tab" extra.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.view.StoreActivity;

final class StoreLaunchClickListener implements android.content.DialogInterface.OnClickListener {

	private final int tabId;
	final ActionActivity activity;
	
	StoreLaunchClickListener(ActionActivity activity) {
		this.activity = activity;
		// The tab is always R.id.txtGold; StoreActivity reads it to pick which tab to show.
		this.tabId = R.id.txtGold;
	}

	
	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(this.activity, StoreActivity.class);
		intent.putExtra("tab", this.tabId);
		this.activity.startActivity(intent);
	}
	
}
