/*
 * Callback for a marketing event that opens the stored URL through the portal activity once the
 * event ends.
 */
package com.elrelia.shezpet.game.view.popup;

import android.util.Log;

import com.elrelia.shezpet.s1.marketing.MarketingEventListener;

final class AppPortalMarketingListener implements MarketingEventListener {

	final AppPortalActivity activity;
	private final String url;
	
	AppPortalMarketingListener(AppPortalActivity activity, final String url) {
		this.activity = activity;
		this.url = url;
	}

	
	@Override
	public final void onFinished() {
		Log.i("APPHUB", "AppPortal marketingEventSend onResponse url : " + this.url);
		activity.openUrl(this.url);
	}

	/**
	 * A skipped event opens the same URL as a finished one, so the link opens either way.
	 */
	@Override
	public final void onSkipped() {
		Log.i("APPHUB", "AppPortal marketingEventSend onCancel url : " + this.url);
		activity.openUrl(this.url);
	}
	
}
