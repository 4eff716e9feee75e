package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class StageHeartbeatTask extends TimerTask {
	final StageActivity activity;

	StageHeartbeatTask(StageActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Posts to errorListener from the timer thread.
	 */
	@Override
	public final void run() {
		this.activity.errorListener.sendMessage(Message.obtain());
	}
}
