/*
 * Handles the billing helper's setup result for CoverActivity. Only a successful setup starts an
 * asynchronous inventory query, and its result goes to the activity's queryInventoryListener. A
 * failed setup is just logged with its message, and no inventory is queried.
 */
package com.elrelia.shezpet.s1.view;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabSetupFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import android.util.Log;

final class CoverSetupListener implements OnIabSetupFinishedListener {
	final CoverActivity activity;

	CoverSetupListener(CoverActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * When result.isSuccess() is false the failure is only logged. Otherwise queryInventoryListener is passed to
	 * iabHelper.a.
	 */
	@Override
	public final void onIabSetupFinished(IabResult result) {
		Log.d("PETLOG", "Setup finished.");

		if (!result.isSuccess()) {
			Log.d("PETLOG", "Setup failed. msg :" + result.getMessage());
		} else {
			Log.d("PETLOG", "Setup successful. Querying inventory.");
			activity.iabHelper.queryInventoryAsync(activity.queryInventoryListener);
		}
	}
}
