package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.example.android.trivialdrivesample.a.k;
import com.example.android.trivialdrivesample.a.m;
import com.example.android.trivialdrivesample.a.n;
import com.example.android.trivialdrivesample.a.o;
import com.example.android.trivialdrivesample.a.p;
import com.example.android.trivialdrivesample.a.q;
import com.example.android.trivialdrivesample.a.r;

/**
 * Stand-in for the Google Play in-app billing helper (a billing service, not rebuilt), under the
 * obfuscated names the app calls. Setup succeeds and the inventory holds what was bought and not
 * consumed yet. Every purchase answers unpaid (the user cancelled), unless a test's own call set
 * the stand-in paid: then a purchase succeeds and its item is owned until it is consumed.
 */
public final class IabHelper {
	static final int OK = 0;
	static final int USER_CANCELED = 1;
	static final int ITEM_NOT_OWNED = 8;

	private static boolean paid;
	private static final Map<String, r> owned = new HashMap<String, r>();

	/** For a test's own call only: purchases are paid from now on, or unpaid again (and nothing owned). */
	public static void setPaid(boolean paid) {
		IabHelper.paid = paid;
		owned.clear();
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(n listener) {
		listener.a(new p(OK, "Setup successful."));
	}

	/** Queries the items owned. */
	public void a(o listener) {
		listener.a(new p(OK, "Inventory refresh successful."), new q(owned));
	}

	/** Buys an item: unpaid, unless a test set the stand-in paid. */
	public void a(Activity activity, String sku, m listener) {
		if (!paid) {
			listener.a(new p(USER_CANCELED, "User canceled."), null);
			return;
		}
		r purchase = new r(sku, UUID.randomUUID().toString());
		owned.put(sku, purchase);
		listener.a(new p(OK, "Success"), purchase);
	}

	/** Consumes a purchase, which must be owned. */
	public void a(r purchase, k listener) {
		if (purchase != null && owned.remove(purchase.b()) != null) {
			listener.a(purchase, new p(OK, "Successful consume."));
		} else {
			listener.a(purchase, new p(ITEM_NOT_OWNED, "Item not owned."));
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
