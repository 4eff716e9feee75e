/*
 * Marketing callback that opens this app's market details page through openUrl whether the event
 * finishes or is skipped, so both outcomes lead to the same page.
 */
package com.elrelia.shezpet.s1.view;

import com.elrelia.shezpet.s1.marketing.MarketingEventListener;

final class StageRatingCallback implements MarketingEventListener {
	final StageActivity activity;

	StageRatingCallback(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		this.activity.openUrl("market://details?id=" + this.activity.getPackageName());
	}

	@Override
	public final void onSkipped() {
		this.activity.openUrl("market://details?id=" + this.activity.getPackageName());
	}
}
