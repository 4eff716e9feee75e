/*
 * Posted by DressUpLoadThread after loading: it waits one second, starts StageActivity when the
 * activity's goStage flag is set, and finishes the activity in either case.
 */
package com.elrelia.shezpet.s1.view;

import android.content.Intent;

final class DressUpFinishRunnable implements Runnable {
	final DressUpLoadThread loadingThread;
	
	DressUpFinishRunnable(DressUpLoadThread loadingThread) {
		this.loadingThread = loadingThread;
	}
	
	@Override
	public final void run() {
		try {
			// Thread.sleep is static, so this pauses whichever thread runs the runnable, here the
			// thread of the handler it was posted to.
			DressUpLoadThread.sleep (1000L);
		} catch (InterruptedException e) {
			// An interrupt only shortens the wait; the navigation below still runs.
			e.printStackTrace();
		}
		if (loadingThread.activity.goStage) {
			Intent intent = new Intent (loadingThread.activity, StageActivity.class);
			loadingThread.activity.startActivity (intent);
		}
		loadingThread.activity.finish();
	}
}
