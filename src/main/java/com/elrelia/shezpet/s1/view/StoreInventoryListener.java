package com.elrelia.shezpet.s1.view;

import android.util.Log;

import com.elrelia.shezpet.s1.data.MovieProduct;

import java.util.Iterator;

/**
 * Handles the inventory query result by consuming the first listed item found in the inventory, or
 * stopping if none is owned.
 */
final class StoreInventoryListener implements com.example.android.trivialdrivesample.a.o {
	final StoreActivity activity;

	StoreInventoryListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.example.android.trivialdrivesample.a.p result, com.example.android.trivialdrivesample.a.q inventory) {
		Log.d("StoreActivity", "Query inventory finished.");
		
		if (result.c()) {
			Log.e("StoreActivity", "**** TrivialDrive Error: " + result);
			return ;
		}
		
		Log.d("StoreActivity", "Query inventory was successful.");

		Iterator iterator = activity.items.iterator();
		MovieProduct p;
		
		// Exits through the return when no item in items is owned. Otherwise p holds the first
		// owned one.
		do {
			if (!iterator.hasNext()) {
				Log.d("StoreActivity", "Initial inventory query finished; enabling main UI.");
				return;
			}
			
			p = (MovieProduct)iterator.next();
		} while (!inventory.b(p.inAppId));
		
		Log.d("StoreActivity", "We have " + p.title + ".Consuming it.");
		// pendingItem must be set before consuming, because the consume callback reads it.
		activity.pendingItem = p;
		activity.iabHelper.a(inventory.a(activity.pendingItem.inAppId), activity.mConsumeFinishedListener);
	}
}
