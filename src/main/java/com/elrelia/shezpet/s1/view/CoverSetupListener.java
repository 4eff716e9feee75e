package com.elrelia.shezpet.s1.view;

import android.util.Log;

final class CoverSetupListener implements com.example.android.trivialdrivesample.a.n {
	final CoverActivity activity;

	CoverSetupListener(CoverActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * When result.b() is false the failure is only logged. Otherwise purchaseListener is passed to
	 * iabHelper.a.
	 */
	@Override
	public final void a(com.example.android.trivialdrivesample.a.p result) {
		Log.d("PETLOG", "Setup finished.");

		if (!result.b()) {
			Log.d("PETLOG", "Setup failed. msg :" + result.a());
		} else {
			Log.d("PETLOG", "Setup successful. Querying inventory.");
			activity.iabHelper.a(activity.purchaseListener);
		}
	}
}
