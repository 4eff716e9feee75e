/*
 * Runs a daemon timer only while push is enabled, and stops itself otherwise. Each tick goes
 * through HealthCheckTimerTask to the handler, which posts the health notification.
 */
package com.elrelia.shezpet.s1.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elrelia.shezpet.s1.prefs.PushSettings;

import java.util.Timer;
import java.util.TimerTask;

public class HealthCheckService extends Service {

	HealthCheckHandler handler = new HealthCheckHandler(this);
	private Timer timer;
	
	public IBinder onBind(Intent dummy) {
		return null;
	}

	public void onDestroy() {
		//cancel timer
		Log.e("ROOEX","onDestroy ------------------------------------------------");
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	public void onStart(Intent intent, int startId) {
		Log.e("ROOEX","onStart ------------------------------------------------");
		if (PushSettings.isPushEnabled(this)) {
			TimerTask timerTask = new HealthCheckTimerTask(this);

			// A new start replaces the timer of an earlier one.
			if (timer != null) {
				timer.cancel();
			}
			// The daemon flag keeps the timer thread from holding the process alive.
			timer = new Timer(true);
			// 1000*60*60*4 = 14,400,000 ms, so the first check comes four hours after start and
			// repeats every four hours; the product still fits in an int.
			timer.schedule(timerTask, 1000*60*60*4,
					1000*60*60*4);
		} else {
			stopSelf();
		}

		super.onStart(intent, startId);
	}

}
