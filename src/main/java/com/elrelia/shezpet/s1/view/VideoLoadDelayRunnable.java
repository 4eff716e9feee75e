/*
 * Waits one second and then calls initVideo on the loading thread's activity. An interrupt only
 * prints its stack trace, and initVideo still runs.
 */
package com.elrelia.shezpet.s1.view;

final class VideoLoadDelayRunnable implements Runnable {

	final VideoLoadThread thread;
	
	VideoLoadDelayRunnable(VideoLoadThread thread) {
		this.thread = thread;
	}
	
	@Override
	public void run() {
		try {
    		Thread.sleep(1000);
    	
    	} catch (InterruptedException e) {
    		e.printStackTrace();
    	}
		
		thread.activity.initVideo();
	}
}
