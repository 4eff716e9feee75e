/*
 * Bridges a java.util.Timer to StageActivity: every scheduled run sends an empty Message, so
 * playbackHandler, not the timer thread, does the work.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class PlaybackTimerTask extends TimerTask {
	final StageActivity activity;

	PlaybackTimerTask(StageActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Posts to playbackHandler from the timer thread.
	 */
	@Override
	public final void run() {
		this.activity.playbackHandler.sendMessage(Message.obtain());
	}
}
