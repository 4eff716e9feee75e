package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class StageTickTask extends TimerTask {
	final StageActivity activity;

	StageTickTask(StageActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Posts to tickListener from the timer thread.
	 */
	@Override
	public final void run() {
		this.activity.tickListener.sendMessage(Message.obtain());
	}
}
