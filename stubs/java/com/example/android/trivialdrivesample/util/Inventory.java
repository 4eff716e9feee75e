package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

/** Part of the Google Play billing helper stand-in: the items owned. */
public final class Inventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Inventory(Map<String, Purchase> owned) {
		purchases.putAll(owned);
	}

	/** Whether the item is owned. */
	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	/** The purchase of the item, or null. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
