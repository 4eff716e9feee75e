/*
 * Bridges a java.util.Timer to StageActivity: every scheduled run sends an empty Message, and
 * goldHandler does the actual work on its own thread.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class GoldTimerTask extends TimerTask {
	final StageActivity activity;

	GoldTimerTask(StageActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Posts to goldHandler from the timer thread.
	 */
	@Override
	public final void run() {
		this.activity.goldHandler.sendMessage(Message.obtain());
	}
}
