package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Google Play in-app billing helper (a billing service, not rebuilt). Setup
 * succeeds and the inventory holds what was bought and not consumed yet. Every purchase answers
 * unpaid (the user cancelled), unless a test's own call set the stand-in paid: then a purchase
 * succeeds and its item is owned until it is consumed.
 */
public final class IabHelper {
	static final int OK = 0;
	static final int USER_CANCELED = 1;
	static final int ITEM_NOT_OWNED = 8;

	private static boolean paid;
	private static final Map<String, Purchase> owned = new HashMap<String, Purchase>();

	/** For a test's own call only: purchases are paid from now on, or unpaid again (and nothing owned). */
	public static void setPaid(boolean paid) {
		IabHelper.paid = paid;
		owned.clear();
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		// Answers at once; the real helper answers after binding the billing service.
		listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
	}

	/** Queries the items owned. */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(OK, "Inventory refresh successful."), new Inventory(owned));
	}

	/** Buys an item: unpaid, unless a test set the stand-in paid. */
	public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener) {
		if (!paid) {
			listener.onIabPurchaseFinished(new IabResult(USER_CANCELED, "User canceled."), null);
			return;
		}
		Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
		owned.put(sku, purchase);
		listener.onIabPurchaseFinished(new IabResult(OK, "Success"), purchase);
	}

	/** Consumes a purchase, which must be owned. */
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (purchase != null && owned.remove(purchase.getSku()) != null) {
			listener.onConsumeFinished(purchase, new IabResult(OK, "Successful consume."));
		} else {
			listener.onConsumeFinished(purchase, new IabResult(ITEM_NOT_OWNED, "Item not owned."));
		}
	}

	/**
	 * Always false, unlike the real helper, which returns true for its request code.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
}
