/*
 * Timer task that posts an empty message to the one-second handler, so the countdown runs on that
 * handler's thread.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.os.Message;

import java.util.TimerTask;

final class SecondTask extends TimerTask {
	final OrderActivity activity;

	SecondTask(OrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.ticker.sendMessage(Message.obtain());
	} 
}
