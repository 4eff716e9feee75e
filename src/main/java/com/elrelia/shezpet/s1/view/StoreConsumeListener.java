/*
 * Finishes the store's consume step. On success it marks pendingItem with purchase state 1 and the
 * purchase token, shows the purchase result for it, and then clears pendingItem. On failure it
 * only logs, and pendingItem stays set.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class StoreConsumeListener implements OnConsumeFinishedListener {
	
	final StoreActivity activity;
	
	StoreConsumeListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		Log.d("StoreActivity", "Consumption finished. Purchase: " + purchase + ", result: " + result);
		
		if (result.isSuccess()) {
			Log.d("StoreActivity", "Consumption successful. Provisioning.");
			activity.pendingItem.purchaseState = 1;
			
			activity.pendingItem.purchaseToken = purchase.getToken();
			
			activity.showPurchaseResult(activity.pendingItem);
			
			activity.pendingItem = null;
		
		} else {
			Log.d("StoreActivity", "Error while consuming: " + result);
		}
		
		Log.d("StoreActivity", "End consumption flow.");
	}
}
