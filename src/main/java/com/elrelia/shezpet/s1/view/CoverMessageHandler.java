/*
 * Refreshes the cover screen's round text on every message. The activity is held weakly, so an
 * activity that has been collected is skipped rather than kept alive.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CoverMessageHandler extends Handler {

	WeakReference<CoverActivity> activityRef;
	
	CoverMessageHandler(CoverActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		CoverActivity activity = activityRef.get();
		
		if (activity != null) {
			activity.updateRoundText();
		}
	}
}
