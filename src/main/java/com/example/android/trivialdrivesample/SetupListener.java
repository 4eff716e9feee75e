package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.n;

final class SetupListener implements n {
	final MainActivity activity;

	SetupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(p result) {
		Log.d("TrivialDrive", "Setup finished.");

		// Inventory is queried only after setup succeeds; on failure the flow stops here.
		if (!result.b()) {
			activity.showError("Problem setting up in-app billing: " + result);
			return;
		}

		Log.d("TrivialDrive", "Setup successful. Querying inventory.");
		activity.billingHelper.a(activity.inventoryListener);
	}
}
