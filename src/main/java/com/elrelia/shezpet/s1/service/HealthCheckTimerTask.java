/*
 * Runs on the timer thread and only posts an empty message to the service's handler, so the
 * notification is built on the handler's thread.
 */
package com.elrelia.shezpet.s1.service;

import android.os.Message;

import java.util.TimerTask;

final class HealthCheckTimerTask extends TimerTask {
	final HealthCheckService service;
	
	HealthCheckTimerTask(HealthCheckService service) {
		super();
		this.service = service;
	}
	
	public final void run() {
		service.handler.sendMessage(Message.obtain());
	}

}
