package com.elrelia.shezpet.s1.view;

import android.util.Log;

/**
 * If setup fails, it stops. On success it continues with the next step.
 */
final class StoreSetupListener implements com.example.android.trivialdrivesample.a.n {

	final StoreActivity activity;
	
	StoreSetupListener(StoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.example.android.trivialdrivesample.a.p result) {
		Log.d("StoreActivity", "Setup finished.");

		// Returns without querying, so the store stays unqueried after a failed setup.
		if (!result.b()) {
			Log.d("StoreActivity", "Setup failed. msg :" + result.a());
			return ;
		}
			
		Log.d("StoreActivity", "Setup successful. Querying inventory.");
		activity.iabHelper.a(activity.mGotInventoryListener);
	}
}
