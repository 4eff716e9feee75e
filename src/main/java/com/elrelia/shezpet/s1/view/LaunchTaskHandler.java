/*
 * Only logs the object carried by each message under the StageActivity tag. The weak activity
 * reference it keeps is not read here.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class LaunchTaskHandler extends Handler {

	WeakReference<StageActivity> activityRef;
	
	LaunchTaskHandler(StageActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.d("StageActivity", "launchTaskHandler msg : " + msg.obj);
	}
}
