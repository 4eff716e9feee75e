package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.a.k;
import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.r;

final class ConsumeListener implements k {
	final MainActivity activity;

	ConsumeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(r purchase, p result) {
		Log.d("TrivialDrive", "Consumption finished. Purchase: " + purchase + ", result: "
				+ result);

		if (result.b()) {
			Log.d("TrivialDrive", "Consumption successful. Provisioning.");
			// fill the tank by one quarter, capped at full
			activity.tank = activity.tank != 4 ? activity.tank + 1 : 4;
			activity.saveData();
			activity.showMessage("You filled 1/4 tank. Your tank is now " + String.valueOf(activity.tank)
					+ "/4 full!");
		} else {
			activity.showError("Error while consuming: " + result);
		}
		// Runs on both success and failure, so the wait screen is always cleared.
		activity.updateUi();
		activity.setWaitScreen(false);
		Log.d("TrivialDrive", "End consumption flow.");
	}
}
