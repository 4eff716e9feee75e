/*
 * Dialog button handler that opens the store screen on a chosen tab and then closes the dialog.
 */
package com.elrelia.shezpet.game.view.popup;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.view.StoreActivity;

final class PetSelectCashStoreListener implements 
	DialogInterface.OnClickListener {

	final PetSelectActivity activity;
	private final int tabId;

	PetSelectCashStoreListener(PetSelectActivity activity) {
		this.activity = activity;
		// The tab is always the cash label's view id, passed to the store under the "tab" extra
		// key.
		tabId = R.id.txtCash;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, StoreActivity.class);

		intent.putExtra("tab", tabId);

		activity.startActivity(intent);
		dialog.dismiss();
	}

}
