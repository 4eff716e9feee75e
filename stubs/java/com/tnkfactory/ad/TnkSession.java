package com.tnkfactory.ad;

import android.content.Context;

/** Stand-in for the Tnk ad SDK (an ad service, not rebuilt): starting a session does nothing. */
public final class TnkSession {
	private TnkSession() {
	}

	public static void applicationStarted(Context context) {
	}
}
