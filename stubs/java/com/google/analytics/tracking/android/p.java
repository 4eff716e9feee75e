package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics' tracker (an analytics service, not rebuilt), under the obfuscated
 * names the app calls: every call is accepted and nothing is sent.
 */
public final class p {
	private static final p INSTANCE = new p();

	private p() {
	}

	/** The tracker. */
	public static p a() {
		return INSTANCE;
	}

	/** The default tracker. */
	public static p b() {
		return INSTANCE;
	}

	/** Activity start. */
	public void a(Activity activity) {
	}

	/** Context set. */
	public void a(Context context) {
	}

	/** Activity stop. */
	public void b(Activity activity) {
	}

	/** Screen view. */
	public void c(String screen) {
	}

	/** Event. */
	public void a(String category, String action, String label) {
	}
}
