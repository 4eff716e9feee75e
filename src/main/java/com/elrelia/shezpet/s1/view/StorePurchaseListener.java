/*
 * Receives the store's purchase result. A failure is logged and ends the flow. A success whose SKU
 * matches pendingItem's inAppId starts an asynchronous consume reported to
 * mConsumeFinishedListener. A null pendingItem or a different SKU is logged as successful but is
 * not consumed.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;
import android.util.Log;

final class StorePurchaseListener implements OnIabPurchaseFinishedListener {
	final StoreActivity activity;
	
	StorePurchaseListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		Log.d("StoreActivity", "Purchase finished: " + result + ", purchase: " + purchase);
		
		if(result.isFailure()) {
			Log.d("StoreActivity", "Purchase Failed.");
			return ;
		}
		
		Log.d("StoreActivity", "Purchase successful.");

		if((activity.pendingItem != null) && purchase.getSku().equals(activity.pendingItem.inAppId)) {
			Log.d("StoreActivity", "Purchase is "  + activity.pendingItem.title + ".Starting " + activity.pendingItem.title + "consumption.");
			activity.iabHelper.consumeAsync(purchase, activity.mConsumeFinishedListener);
		}
	}
}
