package com.kt.olleh.inapp;

/**
 * The state of the SDK's open dialog: -1 once it is closed.
 */
public final class InAppState {
	/**
	 * Shared by the whole process; it starts at -1, when no dialog is open.
	 */
	public static int dialogState = -1;
}
