/*
 * Opens SettingActivity against the local game server and checks what each row does when touched:
 * the push toggle, the notice fetch, the game reset and the support mail. Rows are driven by raw
 * down and up touch events, and the main looper is idled afterwards. The controller is kept so
 * that reminderScheduled can pause the screen, build the service it starts, and resume it again.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.MainMenuTest;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.http.HttpSyncTask;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DeviceInfo;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PushSettings;
import com.elrelia.shezpet.s1.service.HealthCheckService;
import gameserver.GameServer;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen's rows. */
@RunWith(AppTestRunner.class)
public class SettingTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Kept after setup so that reminderScheduled can pause and resume the same activity.
	 */
	private ActivityController<SettingActivity> controller;
	private SettingActivity settings;

	@Before
	public void open() throws Exception {
		GameServer.start();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "setting-test");
		controller = Robolectric.buildActivity(SettingActivity.class).setup();
		settings = controller.get();
	}

	/** A finger put down on the row and lifted, as the rows react to touches. */
	void touch(int row) {
		View v = settings.findViewById(row);
		// Both events share one time and point, so the pair reads as a single tap on the row.
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the health reminder the screen starts on leaving keeps a timer. */
	boolean reminderScheduled() throws Exception {
		// Pausing the screen starts the health service, and its intent is then taken from the
		// shadow application.
		controller.pause();
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		HealthCheckService service = Robolectric.buildService(HealthCheckService.class, start).create().startCommand(0, 1).get();
		// The timer field is private, so it is opened by reflection; a non-null timer means this
		// start scheduled the reminder.
		Field timer = HealthCheckService.class.getDeclaredField("timer");
		timer.setAccessible(true);
		boolean scheduled = timer.get(service) != null;
		// The service is destroyed and the screen resumed, so each call starts from the same
		// state.
		service.onDestroy();
		controller.resume();
		return scheduled;
	}

	@Test
	public void pushToggleIsStoredAndTurnsTheHealthReminderOnAndOff() throws Exception {
		touch(R.id.layoutPush);
		// The first touch turns push on and the second turns it off. Each value is stored and
		// decides whether the reminder keeps a timer.
		assertTrue(PushSettings.isPushEnabled(context));
		assertTrue(reminderScheduled());
		touch(R.id.layoutPush);
		assertFalse(PushSettings.isPushEnabled(context));
		assertFalse(reminderScheduled());
	}

	@Test
	public void noticeShowsTheServersTextAndNothingOnAFailure() throws Exception {
		touch(R.id.layoutNotice);
		// The notice arrives off the main thread, so the test waits for its dialog to appear.
		MainMenuTest.await(() -> openDialog() != null);
		View content = openDialog().findViewById(R.id.content);
		// The notice text is the first child of the dialog's content view.
		TextView notice = (TextView) ((ViewGroup) content).getChildAt(0);
		assertEquals("Welcome! The servers run as usual.", notice.getText().toString().trim());
		openDialog().dismiss();

		// an error page is a failed fetch, and with no server no error text is shown as the notice
		assertEquals(0, new HttpSyncTask().fetch("http://api.petgame.example/pet1_5_tw/notice").arg1);
		// With the server stopped the fetch fails, and after a one-second wait and an idle no
		// dialog has opened.
		GameServer.stop();
		touch(R.id.layoutNotice);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(openDialog());
	}

	@Test
	public void resetStartsANewGameAndKeepsPurchases() {
		LevelStore.addExp(context, 100);
		ConditionStore.addDirty(context, 40);
		CashStore.addCash(context, 70);
		// The pet-cat unlock plays the part of a purchase that the reset must keep.
		MenuLockStore.setPetCat(context, true);
		touch(R.id.layoutReset);
		// 100 exp is level 4 before the reset, and the reset waits for the dialog's positive
		// button.
		assertEquals(4, LevelStore.getLevel(context));
		openDialog().findViewById(R.id.btnPositive).performClick();
		assertEquals(1, LevelStore.getLevel(context));
		assertEquals(0, ConditionStore.getDirty(context));
		assertEquals(70, CashStore.getCash(context));
		assertTrue(MenuLockStore.isPetCat(context));
		// The screen finishes itself once the reset is done.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void contactWritesAMailToSupport() {
		touch(R.id.layoutConntect);
		// The row starts a chooser that wraps the SENDTO mail intent.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:support@petgame.example?"));
		// The body is the URL-encoded text after "body="; it is decoded so the user number from
		// DeviceInfo can be found in it.
		String body = URLDecoder.decode(mail.getDataString().substring(mail.getDataString().indexOf("body=") + 5), UTF_8);
		assertTrue(body.contains("user no : " + DeviceInfo.getUserIdx(context)));
	}
}
