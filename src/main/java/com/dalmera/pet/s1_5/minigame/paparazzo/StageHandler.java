/*
 * Delayed step after a shot: one second later it moves to the next photo and makes sure the timers
 * are running. A message that arrives while the activity is in the background is dropped without
 * effect.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class StageHandler extends Handler{
	WeakReference<PaparazzoActivity> activityRef;
	
	StageHandler(PaparazzoActivity activity){
		super();
		activityRef=new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message msg){
		PaparazzoActivity activity=activityRef.get();
		if(activity!=null && !activity.inBackground){
			activity.nextPhoto();
			activity.startTimers();
			super.handleMessage(msg);
		}
	}
}
