package com.google.analytics.tracking.android;

/** Part of the Google Analytics stand-in (see EasyTracker): sends nothing. */
public final class Tracker {
	Tracker() {
	}

	public void sendView(String screen) {
	}

	public void sendEvent(String category, String action, String label) {
	}
}
