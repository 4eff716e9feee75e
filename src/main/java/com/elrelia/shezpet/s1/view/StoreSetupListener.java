/*
 * Continues billing setup for the store. When setup succeeds, it starts the asynchronous inventory
 * query handled by mGotInventoryListener. When setup fails, it logs the message and stops, so no
 * inventory query runs.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabSetupFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import android.util.Log;

final class StoreSetupListener implements OnIabSetupFinishedListener {

	final StoreActivity activity;
	
	StoreSetupListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d("StoreActivity", "Setup finished.");

		if (!result.isSuccess()) {
			Log.d("StoreActivity", "Setup failed. msg :" + result.getMessage());
			return ;
		}
			
		Log.d("StoreActivity", "Setup successful. Querying inventory.");
		activity.iabHelper.queryInventoryAsync(activity.mGotInventoryListener);
	}
}
