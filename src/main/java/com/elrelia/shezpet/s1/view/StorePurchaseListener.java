package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * Starts consumption only when the purchased SKU matches the pending item.
 */
final class StorePurchaseListener implements com.example.android.trivialdrivesample.a.m {
	final StoreActivity activity;
	
	StorePurchaseListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.example.android.trivialdrivesample.a.p result, com.example.android.trivialdrivesample.a.r purchase) {
		Log.d("StoreActivity", "Purchase finished: " + result + ", purchase: " + purchase);
		
		if(result.c()) {
			Log.d("StoreActivity", "Purchase Failed.");
			return ;
		}
		
		Log.d("StoreActivity", "Purchase successful.");

		// The null check guards against purchases that arrive with no pending item set.
		if((activity.pendingItem != null) && purchase.b().equals(activity.pendingItem.inAppId)) {
			Log.d("StoreActivity", "Purchase is "  + activity.pendingItem.title + ".Starting " + activity.pendingItem.title + "consumption.");
			activity.iabHelper.a(purchase, activity.mConsumeFinishedListener);
		}
	}
}
