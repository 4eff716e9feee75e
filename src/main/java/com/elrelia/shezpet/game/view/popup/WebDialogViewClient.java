/*
 * WebViewClient that tracks page loading in the activity's finished flag. The flag is cleared when
 * a page starts and set when it finishes, and a network error dialog is shown when loading fails.
 */
package com.elrelia.shezpet.game.view.popup;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebDialogViewClient extends WebViewClient {

	final WebDialogActivity activity;

	private WebDialogViewClient(WebDialogActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor over the
	 * private one.
	 */
	WebDialogViewClient(WebDialogActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.finished = true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.finished = false;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.showNetworkErrorDialog();
	}
}
