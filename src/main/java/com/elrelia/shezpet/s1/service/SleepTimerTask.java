/*
 * Runs on the timer thread and only posts an empty message to SleepService's handler.
 */
package com.elrelia.shezpet.s1.service;

import android.os.Message;

import java.util.TimerTask;

final class SleepTimerTask extends TimerTask {
	final SleepService service;

	SleepTimerTask(SleepService service) {
		super();
		this.service = service;
	}

	public final void run() {
		service.handler.sendMessage(Message.obtain());
	}

}
