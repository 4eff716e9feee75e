package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.android.trivialdrivesample.a.k;
import com.example.android.trivialdrivesample.a.m;
import com.example.android.trivialdrivesample.a.n;
import com.example.android.trivialdrivesample.a.o;
import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.q;
import com.example.android.trivialdrivesample.a.r;

/**
 * Stand-in for the Google Play in-app billing helper (a billing service, not rebuilt), under the
 * obfuscated names the app calls. Setup and inventory queries succeed with nothing owned; every
 * purchase answers unpaid (the user cancelled), and there is nothing to consume.
 */
public final class IabHelper {
	static final int OK = 0;
	static final int USER_CANCELED = 1;
	static final int ITEM_NOT_OWNED = 8;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(n listener) {
		listener.a(new p(OK, "Setup successful."));
	}

	/** Queries the items owned. */
	public void a(o listener) {
		listener.a(new p(OK, "Inventory refresh successful."), new q());
	}

	/** Buys an item: unpaid. */
	public void a(Activity activity, String sku, m listener) {
		listener.a(new p(USER_CANCELED, "User canceled."), null);
	}

	/** Consumes a purchase: there is none to consume. */
	public void a(r purchase, k listener) {
		listener.a(purchase, new p(ITEM_NOT_OWNED, "Item not owned."));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
