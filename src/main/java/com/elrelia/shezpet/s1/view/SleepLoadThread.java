/*
 * Background thread that loads the content at restVideoPath, then posts SleepLoadDoneRunnable so
 * video start waits for the load.
 */
package com.elrelia.shezpet.s1.view;

import com.elrelia.shezpet.s1.http.ContentLoader;

final class SleepLoadThread extends Thread {
	final SleepActivity activity;

	SleepLoadThread(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();

		ContentLoader.loadContent(activity.restVideoPath, activity);
		activity.handler.post(new SleepLoadDoneRunnable(this));
	}
}
