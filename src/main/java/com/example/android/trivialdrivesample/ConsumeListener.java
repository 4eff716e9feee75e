/*
 * Handles the end of consuming a purchase. On success it raises the activity's tank by one, saves
 * it and reports the new level; otherwise it shows the error. Either way it refreshes the UI and
 * hides the wait screen.
 */
package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.OnConsumeFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

final class ConsumeListener implements OnConsumeFinishedListener {
	final MainActivity activity;

	ConsumeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onConsumeFinished(Purchase purchase, IabResult result) {
		Log.d("TrivialDrive", "Consumption finished. Purchase: " + purchase + ", result: "
				+ result);

		if (result.isSuccess()) {
			Log.d("TrivialDrive", "Consumption successful. Provisioning.");
			// fill the tank by one quarter, capped at full
			activity.tank = activity.tank != 4 ? activity.tank + 1 : 4;
			// With tank at 3 the line above gives 4, and at 4 it stays 4. The new value is saved
			// before the message reads it.
			activity.saveData();
			activity.showMessage("You filled 1/4 tank. Your tank is now " + String.valueOf(activity.tank)
					+ "/4 full!");
		} else {
			activity.showError("Error while consuming: " + result);
		}
		activity.updateUi();
		activity.setWaitScreen(false);
		Log.d("TrivialDrive", "End consumption flow.");
	}
}
