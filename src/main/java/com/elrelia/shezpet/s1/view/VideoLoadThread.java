/*
 * On its own thread, loads the content named by the activity's movieName. After the load returns,
 * it posts a VideoLoadDelayRunnable to the activity's handler, so initVideo runs on the handler's
 * thread.
 */
package com.elrelia.shezpet.s1.view;

import com.elrelia.shezpet.s1.http.ContentLoader;

final class VideoLoadThread extends Thread {

	final VideoViewActivity activity;
	
	VideoLoadThread(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run () {
		super.run();
        ContentLoader.loadContent(activity.movieName, activity);
        activity.handler.post(new VideoLoadDelayRunnable(this));
	}
}
