/*
 * Timer task that posts an empty message to the activity's redraw handler on every tick, moving
 * the redraw request off the timer thread.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.os.Message;

import java.util.TimerTask;

final class FrameTask extends TimerTask{
	final PaparazzoActivity activity;
	
	FrameTask(PaparazzoActivity activity){
		super();
		this.activity=activity;
	}

	@Override
	public final void run(){
		activity.redrawHandler.sendMessage(Message.obtain());
	}
}
