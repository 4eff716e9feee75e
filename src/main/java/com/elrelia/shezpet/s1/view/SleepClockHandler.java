/*
 * Drives the sleep countdown. Each message recomputes the time left until sleepStartTime and shows
 * it as two-digit hours, minutes and seconds. Once that moment is reached, the handler credits the
 * stored hunger and tried values to ConditionStore, clears the sleep record and finishes the
 * activity.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;

import java.lang.ref.WeakReference;
import java.util.Date;

final class SleepClockHandler extends Handler {

	/**
	 * Held weakly so that queued messages do not keep a destroyed activity alive; once the
	 * activity has been collected, messages do nothing.
	 */
	WeakReference<SleepActivity> activityRef;

	SleepClockHandler(SleepActivity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		SleepActivity activity = activityRef.get();
		if (activity != null) {
			activity.currentTime = new Date();
			activity.remainingTime = new Date(activity.sleepStartTime.getTime() - activity.currentTime.getTime());

			// Whole hours of the remaining milliseconds, the same in every time zone.
			int hour = (int) (activity.remainingTime.getTime() / 3600000);

			// Integer division truncates toward zero, so an overrun below one hour already gives
			// 0. A larger one, such as -4000000 ms, gives -1 and is clamped to 0.
			if (hour < 0) {
				hour = 0;
			}

			((TextView) activity.findViewById(R.id.txtHour)).setText(String.format("%02d", hour));
			((TextView) activity.findViewById(R.id.txtMinute)).setText(String.format("%02d", activity.remainingTime.getMinutes()));
			((TextView) activity.findViewById(R.id.txtSec)).setText(String.format("%02d", activity.remainingTime.getSeconds()));

			// The gains are read from SleepStore before clearSleep is called, and finish comes
			// last.
			if (activity.sleepStartTime.getTime() <= activity.currentTime.getTime()) {
				ConditionStore.addHunger(activity.getApplicationContext(), (int) SleepStore.getHunger(activity.getApplicationContext()));
				ConditionStore.addTried(activity.getApplicationContext(), (int) SleepStore.getTried(activity.getApplicationContext()));

				SleepStore.clearSleep(activity.getApplicationContext());

				activity.finish();
			}
		}
	}
}
