/*
 * Marketing listener that opens the URL of the item selected in the more-apps activity, whether
 * the marketing event finished or was skipped.
 */
package com.elrelia.shezpet.game.view.popup;

import com.elrelia.shezpet.s1.marketing.MarketingEventListener;

final class MoreAppCallback implements 
		MarketingEventListener {
	
	final MoreAppActivity activity;
	
	MoreAppCallback(MoreAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		// Nothing opens when no item is selected; onSkipped uses the same check.
		if(activity.selectedItem != null) {
			activity.openLink(activity.selectedItem.url);
		}
	}

	@Override
	public final void onSkipped() {
		if(activity.selectedItem != null) {
			activity.openLink(activity.selectedItem.url);
		}
	}

}
