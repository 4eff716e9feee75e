package com.kt.olleh.inapp;

import android.app.Activity;
import android.content.Context;

import com.kt.olleh.inapp.net.BillingServer;

/**
 * The KT in-app purchase screen that the app's purchase activity extends: the app registers its
 * callback with a(PurchaseCallback), then starts the purchase of an item with a(appId, diId),
 * which asks the billing server for the item first. The server's answers reach the callback.
 */
public class InAppActivity extends Activity {
	final Context context = this;
	PurchaseCallback callback;
	PurchaseCallback listener;
	String appId;
	String productId;

	/** Registers the app's callback for the purchase result. */
	public void a(PurchaseCallback callback) {
		this.callback = callback;
		this.listener = callback;
	}

	/** Starts the purchase of item diId of app appId. */
	public void a(String appId, String diId) {
		this.appId = appId;
		this.productId = diId;
		BillingServer.query(this, "getDiDetail", callback);
	}
}
