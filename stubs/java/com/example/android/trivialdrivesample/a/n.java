package com.example.android.trivialdrivesample.a;

/** Part of the Google Play billing helper stand-in (see util.IabHelper): the setup-finished listener. */
public interface n {
	void a(p result);
}
