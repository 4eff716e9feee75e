/*
 * Background thread that loads content for the stored dress code, then posts DressUpFinishRunnable
 * to the activity's handler so the follow-up runs on that handler's thread.
 */
package com.elrelia.shezpet.s1.view;

import com.elrelia.shezpet.s1.http.ContentLoader;
import com.elrelia.shezpet.s1.prefs.DressStore;

final class DressUpLoadThread extends Thread {
	final DressUpActivity activity;
	
	DressUpLoadThread(DressUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		super.run();
		ContentLoader.loadContent(DressStore.getDressCode(activity), activity);
		// Posted only after loadContent returns, so navigation waits for the load.
		activity.handler.post (new DressUpFinishRunnable(this));
	}
}
