package com.kt.olleh.inapp.log;

import android.util.Log;

/**
 * <p>logging 담당하는 클래스.</p>
 * 
 */
public final class Logger {

	/** logging tag */
	public static String tag = "Config";

	/** extra tag */
	public static String extraTag;

	/** log enable여부 */
	public static boolean enabled = false;

	/** verbose 여부 */
	public static boolean verbose = false;
	
	/** scale */
	public static float scale = 1;
	
	/** trace enable 여부 */
	public static boolean traceEnabled = false;

	/**
	 * debug message적용한다.
	 * 
	 * @param key tag 구분
	 * @param message message
	 */
	public static void debug(String key, String message) {
		// Output is gated by the static enabled flag, which defaults to false, so nothing is
		// logged until a caller sets it. The key is wrapped as "[key] " before the message under
		// the shared tag.
		if (enabled) 
			Log.d(tag, "[" + key + "] " + message);
	}
	
	/**
	 * debug message적용한다.
	 * 
	 * @param key tag 구분
	 * @param message message
	 * @param tr exception message
	 */
	public static void debug(String key, String message, Throwable tr) {
		// Same gate as the two-argument form, and the throwable's stack trace is passed through to
		// Log.d.
		if (enabled) 
			Log.d(tag, "[" + key + "] " + message, tr);
	}
	
	/**
	 * info message적용한다.
	 * 
	 * @param key tag 구분
	 * @param message message
	 */
	public static void info(String key, String message) {
		if (enabled) 
			Log.i(tag, "[" + key + "] " + message);
	}
	
	/**
	 * error message적용한다.
	 * 
	 * @param key tag 구분
	 * @param message message
	 */
	public static void error(String key, String message) {
		// Errors are also suppressed while enabled is false; no level bypasses the flag.
		if (enabled) 
			Log.e(tag, "[" + key + "] " + message);
	}
}
