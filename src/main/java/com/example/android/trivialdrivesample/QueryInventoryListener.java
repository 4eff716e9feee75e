/*
 * Handles the result of the inventory query started after billing setup. It records whether
 * premium is owned. If a gas purchase is still held, it consumes that before the UI is enabled.
 */
package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.QueryInventoryFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;

final class QueryInventoryListener implements QueryInventoryFinishedListener {
	final MainActivity activity;

	QueryInventoryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {

		Log.d("TrivialDrive", "Query inventory finished.");

		if (result.isFailure()) {
			activity.showError("Failed to query inventory: " + result);
			return;
		}

		Log.d("TrivialDrive", "Query inventory was successful.");
		// Overwrites any earlier value, so the flag follows what the query returned.
		activity.isPremium = inventory.hasPurchase("premium");

		Log.d("TrivialDrive", "User is " + (activity.isPremium ? "PREMIUM" : "NOT PREMIUM"));

		if (inventory.hasPurchase("gas")) {
			Log.d("TrivialDrive", "We have gas. Consuming it.");
			activity.billingHelper.consumeAsync(inventory.getPurchase("gas"), activity.consumeListener);
			// Returning here leaves updateUi and hiding the wait screen to the consume listener,
			// which does both after consumption.
			return;
		}

		activity.updateUi();
		activity.setWaitScreen(false);
		Log.d("TrivialDrive", "Initial inventory query finished; enabling main UI.");
	}
}
