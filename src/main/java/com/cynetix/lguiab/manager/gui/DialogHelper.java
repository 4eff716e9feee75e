package com.cynetix.lguiab.manager.gui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The library's one progress dialog, shown while a request is in flight; show and dismiss are the
 * same pair under the names some tasks use.
 */
public final class DialogHelper {
	/**
	 * At most one progress dialog at a time; null when none is showing.
	 */
	private static ProgressDialog progress;

	public static void showProgress(Context context, String title, String message) {
		// Dismisses the previous dialog first, so a second show never leaves the first on screen
		// without a handle.
		dismissProgress();
		progress = ProgressDialog.show(context, title, message);
	}

	public static void dismissProgress() {
		// With none showing, nothing happens.
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	public static void show(Context context, String title, String message) {
		showProgress(context, title, message);
	}

	public static void dismiss() {
		dismissProgress();
	}
}
