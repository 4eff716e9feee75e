package com.example.android.trivialdrivesample;

import android.util.Log;

import com.example.android.trivialdrivesample.a.m;
import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.r;

final class PurchaseListener implements m {
	final MainActivity activity;

	PurchaseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(p result, r purchase) {
		Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.c()) {
			activity.showError("Error purchasing: " + result);
			activity.setWaitScreen(false);
			return;
		}

		Log.d("TrivialDrive", "Purchase successful.");

		// Gas is consumed at once so it can be bought again; ConsumeListener later clears the wait
		// screen. A SKU other than these two gets no handling here.
		if (purchase.b().equals("gas")) {
			Log.d("TrivialDrive", "Purchase is gas. Starting gas consumption.");
			activity.billingHelper.a(purchase, activity.consumeListener);
		} else if (purchase.b().equals("premium")) {
			Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
			activity.showMessage("Thank you for upgrading to premium!");
			activity.isPremium = true;
			activity.updateUi();
			activity.setWaitScreen(false);
		}
	}
}
