package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): the consume-finished listener. */
public interface k {
	void a(r purchase, p result);
}
