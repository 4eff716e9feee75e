/*
 * Handles each frame tick by invalidating the stage view so it redraws. It does this only while
 * the activity is still reachable and input is unlocked, and the weak reference lets a closed
 * activity be collected.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class RedrawHandler extends Handler{
	WeakReference<PaparazzoActivity> activityRef;
	
	RedrawHandler(PaparazzoActivity activity){
		super();
		activityRef=new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message msg){
		PaparazzoActivity activity=activityRef.get();
		if(activity!=null && !activity.inputLocked){
			activity.stage.invalidate();
		}
		super.handleMessage(msg);
	}
}
