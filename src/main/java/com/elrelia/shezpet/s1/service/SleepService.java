/*
 * Runs a daemon timer while push is enabled and stops itself otherwise. Each tick goes through
 * SleepTimerTask and SleepHandler to showNotification, which posts one of four random sleep
 * messages. A new onStart cancels any running timer before scheduling a fresh one, and onDestroy
 * cancels the timer.
 */
package com.elrelia.shezpet.s1.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.PushSettings;
import com.elrelia.shezpet.s1.prefs.SleepStore;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SleepService extends Service {
	SleepHandler handler = new SleepHandler(this);
	private Timer timer;
	private boolean notifyOnStop = false;
	private long startTime;
	private Date startDate;

	public IBinder onBind(Intent dummy) {
		return null;
	}

	public void onDestroy() {
		if (notifyOnStop) {
			showNotification();
		}
		// cancel timer
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	public void onStart(Intent intent, int startId) {
		if (PushSettings.isPushEnabled(this)) {
			// The start point is read from SleepStore's stored end time each time the service
			// starts.
			startDate = new Date(SleepStore.getEnd(this));
			startTime = startDate.getTime();
			TimerTask timerTask = new SleepTimerTask(this);
			// A new start replaces the timer of an earlier one.
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer(true);
			// 1000*60*2 = 120,000 ms, so the first notification comes two minutes after start and
			// then one follows every two minutes.
			timer.schedule(timerTask, 1000*60*2, 1000*60*2);
		} else {
			stopSelf();
		}

		super.onStart(intent, startId);
	}

	final void showNotification() {
		String tickerText = null;
		String title = getString(R.string.push_sleep_title);
		// Math.random() is in [0,1), so random*4+1 lies in [1,5) and the cast gives 1..4 with
		// equal chance; every value has a case, so tickerText is always set. For example, 0.6*4+1
		// = 3.4 casts to 3.
		switch ((int)((Math.random()*4)+1)) {
		case 1:
			tickerText = getString(R.string.push_sleep_msg_1);
			break;
		case 2:
			tickerText = getString(R.string.push_sleep_msg_2);
			break;
		case 3:
			tickerText = getString(R.string.push_sleep_msg_3);
			break;
		case 4:
			tickerText = getString(R.string.push_sleep_msg_4);
			break;
		}

		Intent notificationIntent = new Intent(getApplicationContext(),PetS1Activity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),0, notificationIntent, 0);

		Notification notification = new Notification(
				android.R.drawable.btn_star, tickerText, System
				.currentTimeMillis());
		notification.setLatestEventInfo(getApplicationContext(), title,  tickerText, contentIntent);
		// FLAG_AUTO_CANCEL removes the notification when it is tapped.
		notification.flags = notification.flags
				| Notification.FLAG_AUTO_CANCEL;
		NotificationManager mManager = (NotificationManager) getSystemService(
				NOTIFICATION_SERVICE);
		// Id 10041 replaces the previous sleep notification and stays apart from the health
		// notification's 10042.
		mManager.notify(10041, notification);

	}
}
