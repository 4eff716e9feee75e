package com.example.android.trivialdrivesample.a;

import java.util.HashMap;
import java.util.Map;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): the items owned. */
public final class q {
	final Map<String, r> purchases = new HashMap<String, r>();

	public q(Map<String, r> owned) {
		purchases.putAll(owned);
	}

	/** Whether the item is owned. */
	public boolean b(String sku) {
		return purchases.containsKey(sku);
	}

	/** The purchase of the item, or null. */
	public r a(String sku) {
		return purchases.get(sku);
	}
}
