package com.tapjoy;

/** Stand-in for the Tapjoy ad SDK (an ad service, not rebuilt): there is no connected instance. */
public final class f {
	private f() {
	}

	public static Object a() {
		return null;
	}

	public static void b() {
	}
}
