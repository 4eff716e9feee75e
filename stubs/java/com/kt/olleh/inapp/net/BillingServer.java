package com.kt.olleh.inapp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kt.olleh.inapp.PurchaseCallback;

/**
 * Stand-in for the KT billing server and the SDK's client of it (a billing service, not rebuilt):
 * it answers every query, on the main thread, that the purchase cannot be made, so nothing is
 * ever paid.
 */
public final class BillingServer {
	static final String NOT_PAID = "E999";

	private BillingServer() {
	}

	public static void query(Context context, final String queryType, final PurchaseCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onError(NOT_PAID, "The purchase was not paid (" + queryType + ").");
			}
		});
	}
}
