/*
 * Handles the store's inventory query. It walks the activity's items in order and stops at the
 * first product whose inAppId has a purchase in the inventory. That product becomes pendingItem,
 * and its purchase is consumed asynchronously, with the result going to mConsumeFinishedListener.
 * A failed query, or a pass that finds no purchase, only logs.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import android.util.Log;

import com.elrelia.shezpet.s1.data.MovieProduct;

import java.util.Iterator;

final class StoreInventoryListener implements QueryInventoryFinishedListener {
	final StoreActivity activity;

	StoreInventoryListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		Log.d("StoreActivity", "Query inventory finished.");
		
		if (result.isFailure()) {
			Log.e("StoreActivity", "**** TrivialDrive Error: " + result);
			return ;
		}
		
		Log.d("StoreActivity", "Query inventory was successful.");

		Iterator iterator = activity.items.iterator();
		MovieProduct p;
		
		// At most one product is consumed per call. Owned products later in the list are not
		// consumed by this pass.
		do {
			if (!iterator.hasNext()) {
				Log.d("StoreActivity", "Initial inventory query finished; enabling main UI.");
				return;
			}
			
			p = (MovieProduct)iterator.next();
		} while (!inventory.hasPurchase(p.inAppId));
		
		Log.d("StoreActivity", "We have " + p.title + ".Consuming it.");
		activity.pendingItem = p;
		activity.iabHelper.consumeAsync(inventory.getPurchase(activity.pendingItem.inAppId), activity.mConsumeFinishedListener);
	}
}
