/*
 * Runs the health and sleep services under Robolectric and reads what they post through the shadow
 * notification manager. One test sets the needs, runs the health timer task by hand and checks the
 * ticker of notification 10042. The other checks that the health service stops itself while push
 * is off. It also checks that a second start of either service cancels the timer made by the first
 * start.
 */
package com.elrelia.shezpet.s1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.view.StageTest;
import java.util.Timer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** The reminders the services post while the stage is away. */
@RunWith(AppTestRunner.class)
public class ReminderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** What the notification manager shows under that id, or null. */
	static Notification posted(int id) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(id);
	}

	@Test
	public void healthReminderNamesTheNeedToCareFor() {
		// The service is only built and started so that the timer task has a service to post
		// through.
		HealthCheckService service = Robolectric.buildService(HealthCheckService.class).create().startCommand(0, 1).get();
		ConditionStore.addHunger(context, 60);
		ConditionStore.addTried(context, 20);
		// the service's four-hourly timer fires
		new HealthCheckTimerTask(service).run();
		// Idling the main looper runs whatever the task queued there before the notification is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// Hunger at 60 outweighs tried at 20 here, so the ticker names hunger.
		assertEquals("She is hungry.", posted(10042).tickerText.toString());
	}

	@Test
	public void aSecondStartKeepsOneTimerAndPushOffStopsTheService() {
		HealthCheckService off = Robolectric.buildService(HealthCheckService.class).create().startCommand(0, 1).get();
		// No push flag has been written yet, so this service stops itself right after its start.
		assertTrue(shadowOf(off).isStoppedBySelf());

		// Writing push=true straight into the prefs makes the next service keep a timer.
		context.getSharedPreferences("pushEnableTitle", 0).edit().putBoolean("push", true).commit();
		ServiceController<HealthCheckService> health = Robolectric.buildService(HealthCheckService.class).create().startCommand(0, 1);
		// The timer is private, so it is read by reflection before the second start replaces it.
		Timer first = ReflectionHelpers.getField(health.get(), "timer");
		health.startCommand(0, 2);
		assertTrue(StageTest.cancelled(first));
		// Each service is destroyed before the next one is built.
		health.destroy();
		ServiceController<SleepService> sleep = Robolectric.buildService(SleepService.class).create().startCommand(0, 1);
		first = ReflectionHelpers.getField(sleep.get(), "timer");
		sleep.startCommand(0, 2);
		assertTrue(StageTest.cancelled(first));
		sleep.destroy();
	}
}
