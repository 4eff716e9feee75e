package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): the purchase-finished listener. */
public interface m {
	void a(p result, r purchase);
}
