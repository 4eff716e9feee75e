package com.cynetix.lguiab;

import android.app.Activity;

import com.cynetix.lguiab.model.PurchaseRequest;

/**
 * The LG in-app purchase screen that the app's purchase activity extends: the app hands over its
 * request with a(PurchaseRequest), then starts the purchase of an item with a(appId, pid, ...),
 * which asks the billing server first. The server's answers reach the request's listener.
 */
public class LguIAPLib extends Activity {
	PurchaseRequest request;

	/** Keeps the request and its listener. */
	public void a(PurchaseRequest request) {
		this.request = request;
	}

	/** Starts the purchase of item pid of app appId. */
	public void a(String appId, String pid, String userKey, String extraKey) {
		BillingServer.buyCheck(appId, pid, request.callback);
	}
}
