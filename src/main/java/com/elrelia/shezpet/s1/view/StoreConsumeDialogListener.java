/*
 * On confirmation, starts the in-app purchase for the product fixed when the dialog was built,
 * through StoreActivity.startInAppPurchase, and then closes the dialog.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.data.MovieProduct;

final class StoreConsumeDialogListener implements android.content.DialogInterface.OnClickListener {
	final StoreActivity activity;
	private final MovieProduct item;
	
	StoreConsumeDialogListener(StoreActivity activity, MovieProduct item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startInAppPurchase(item);
		dialog.dismiss();
	}
}
