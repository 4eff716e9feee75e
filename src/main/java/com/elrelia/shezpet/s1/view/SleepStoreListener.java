/*
 * Dialog button handler that opens StoreActivity with the "tab" extra set to R.id.txtGold, which
 * is fixed at construction, and then dismisses the dialog. It does not finish SleepActivity.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrelia.shezpet.s1.R;

final class SleepStoreListener implements DialogInterface.OnClickListener {
	final SleepActivity activity;
	private final int tabId;

	SleepStoreListener(SleepActivity activity) {
		super();
		this.activity = activity;
		this.tabId = R.id.txtGold;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(activity, StoreActivity.class);
		intent.putExtra("tab", this.tabId);
		activity.startActivity(intent);

		dialog.dismiss();

	}
}
