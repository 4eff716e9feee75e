/*
 * Timer task that posts an empty message to the animation handler, moving each tick onto that
 * handler's thread.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.os.Message;

import java.util.TimerTask;

final class AnimTask extends TimerTask {
	final OrderActivity activity;

	AnimTask(OrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.animator.sendMessage(Message.obtain());
	}
}
