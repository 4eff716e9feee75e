package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): the inventory-query listener. */
public interface o {
	void a(p result, q inventory);
}
