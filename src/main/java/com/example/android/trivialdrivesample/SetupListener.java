/*
 * First step of the billing start-up chain. When setup succeeds it queries the inventory, whose
 * listener carries the flow on; a failure only shows an error.
 */
package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.IabHelper.OnIabSetupFinishedListener;

final class SetupListener implements OnIabSetupFinishedListener {
	final MainActivity activity;

	SetupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIabSetupFinished(IabResult result) {
		Log.d("TrivialDrive", "Setup finished.");

		if (!result.isSuccess()) {
			activity.showError("Problem setting up in-app billing: " + result);
			return;
		}

		Log.d("TrivialDrive", "Setup successful. Querying inventory.");
		// The query's result arrives in the activity's inventory listener, not here.
		activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
	}
}
