/*
 * Applies a confirmed store item. When useGold is true the product goes to applyConditionItem;
 * otherwise it goes to applyEtcItem. The dialog is dismissed after either call.
 */
package com.elrelia.shezpet.s1.view;

import android.content.DialogInterface;

import com.elrelia.shezpet.s1.data.MovieProduct;

final class StoreBuyConfirmListener implements android.content.DialogInterface.OnClickListener {

	final StoreActivity activity;
	
	private final boolean useGold;
	private final MovieProduct item;

	StoreBuyConfirmListener(StoreActivity activity, boolean useGold, MovieProduct item) {
		this.activity = activity;
		this.useGold = useGold;
		this.item = item;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (useGold) {
			activity.applyConditionItem(item);
		
		} else {
			activity.applyEtcItem(item);
			
		}
		
		dialog.dismiss();
	}
}
