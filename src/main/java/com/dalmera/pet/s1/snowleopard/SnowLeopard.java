/*
 * Loads the native snowleopard library on class load and exposes its version code.
 */
package com.dalmera.pet.s1.snowleopard;

public class SnowLeopard {
	public native static int versioncode();

	public static int getVersion() {
		return versioncode();
	}

	static {
		System.loadLibrary("snowleopard");
	}
}
