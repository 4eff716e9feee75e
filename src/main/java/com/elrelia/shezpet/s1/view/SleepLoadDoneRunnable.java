/*
 * Posted to SleepActivity's handler once SleepLoadThread finishes loading, so startVideo runs on
 * that handler's thread.
 */
package com.elrelia.shezpet.s1.view;

final class SleepLoadDoneRunnable implements Runnable {
	final SleepLoadThread thread;

	SleepLoadDoneRunnable(SleepLoadThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public final void run() {
		SleepActivity.startVideo(thread.activity);
	}
}
