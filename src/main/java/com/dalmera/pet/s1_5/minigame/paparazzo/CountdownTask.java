/*
 * Timer task that posts an empty message to the activity's countdown handler on each tick, so the
 * clock updates run on the handler's thread instead of the timer thread.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final PaparazzoActivity activity;
	
	CountdownTask(PaparazzoActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public final void run(){
		activity.countdownHandler.sendMessage(Message.obtain());
	}
}
