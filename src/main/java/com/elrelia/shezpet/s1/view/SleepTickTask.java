/*
 * Timer task whose every run sends an empty Message to SleepActivity's clockHandler, moving the
 * work off the timer thread.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Message;

import java.util.TimerTask;

final class SleepTickTask extends TimerTask {
	final SleepActivity activity;

	SleepTickTask(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.clockHandler.sendMessage(Message.obtain());
	}
}
