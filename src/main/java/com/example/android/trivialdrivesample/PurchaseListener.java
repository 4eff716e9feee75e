/*
 * Handles the end of a purchase. A failure shows the error and hides the wait screen. A gas
 * purchase is handed on for consumption. A premium purchase marks the activity premium and
 * refreshes its UI.
 */
package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.util.IabHelper.OnIabPurchaseFinishedListener;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

final class PurchaseListener implements OnIabPurchaseFinishedListener {
	final MainActivity activity;

	PurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.isFailure()) {
			activity.showError("Error purchasing: " + result);
			activity.setWaitScreen(false);
			return;
		}

		Log.d("TrivialDrive", "Purchase successful.");

		if (purchase.getSku().equals("gas")) {
			Log.d("TrivialDrive", "Purchase is gas. Starting gas consumption.");
			// The wait screen stays up here; the consume listener hides it when consumption
			// finishes.
			activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
		} else if (purchase.getSku().equals("premium")) {
			Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
			activity.showMessage("Thank you for upgrading to premium!");
			// Set before updateUi so the refreshed screen shows the premium state.
			activity.isPremium = true;
			activity.updateUi();
			activity.setWaitScreen(false);
		}
	}
}
