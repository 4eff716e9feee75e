package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.billing.PurchaseFinishedListener;
import com.example.android.trivialdrivesample.billing.BillingResult;
import com.example.android.trivialdrivesample.billing.Purchase;

final class PurchaseListener implements PurchaseFinishedListener {
	final MainActivity activity;

	PurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
		Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.isFailure()) {
			activity.showError("Error purchasing: " + result);
			activity.setWaitScreen(false);
			return;
		}

		Log.d("TrivialDrive", "Purchase successful.");

		// Gas is consumed at once so it can be bought again; ConsumeListener later clears the wait
		// screen. A SKU other than these two gets no handling here.
		if (purchase.getSku().equals("gas")) {
			Log.d("TrivialDrive", "Purchase is gas. Starting gas consumption.");
			activity.billingHelper.consume(purchase, activity.consumeListener);
		} else if (purchase.getSku().equals("premium")) {
			Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
			activity.showMessage("Thank you for upgrading to premium!");
			activity.isPremium = true;
			activity.updateUi();
			activity.setWaitScreen(false);
		}
	}
}
