/*
 * Exercises the sleep screen. A rest action starts a sleep with an end time and a planned
 * tiredness change kept in SleepStore. A sleep can be given up, which applies stat deltas, or cut
 * short by reveille, which without enough gold sends the player to the store. Tests set
 * SleepStore's start and end directly to place the sleep at a chosen time, then drive the
 * activity's buttons and dialogs.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.Settings;
import com.elrelia.shezpet.game.view.popup.ActionTest;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sleep: started by a rest item, given up or woken early. */
@RunWith(AppTestRunner.class)
public class SleepTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void player() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "sleep-test");
	}

	@Test
	public void restStartsASleepAndGivingUpAppliesItsDeltas() {
		ConditionStore.addHunger(context, 20);
		ConditionStore.addTried(context, 60);
		// rest for 30 minutes: tiredness -20, hunger +5
		long before = System.currentTimeMillis();
		// ActionTest.tap opens the rest actions and taps item 1, the 30-minute rest. The screen it
		// returns must start SleepActivity.
		Intent sleep = shadowOf(ActionTest.tap(R.id.btnRest, 1)).getNextStartedActivity();
		assertEquals(SleepActivity.class.getName(), sleep.getComponent().getClassName());
		// The end is at least 30 minutes after the time taken before the tap, and the stored
		// tiredness delta is -20.
		assertTrue(SleepStore.getEnd(context) >= before + 30 * 60 * 1000);
		assertEquals(-20, SleepStore.getTried(context));

		// 40 minutes into the sleep, she is woken: hunger +15, tiredness -20
		SleepStore.startSleep(context, before - 40 * 60 * 1000);
		// Built from the same intent the rest started.
		SleepActivity activity = Robolectric.buildActivity(SleepActivity.class, sleep).setup().get();
		activity.findViewById(R.id.btnGiveUp).performClick();
		// Confirms giving up. Hunger becomes 20 + 15 = 35 and tiredness 60 - 20 = 40. The end time
		// is cleared to 0, and the result dialog lists both deltas, the negative one printed after
		// a plus sign.
		StageTest.click(R.id.btnPositive);
		assertEquals(35, ConditionStore.getHunger(context));
		assertEquals(40, ConditionStore.getTried(context));
		assertEquals(0, SleepStore.getEnd(context));
		assertEquals("Hunger + 15\nTiredness + -20", StageTest.text(openDialog().findViewById(R.id.txtMessage)));
	}

	@Test
	public void wakingEarlyWithoutTheGoldShowsTheStoreHint() {
		// 1000 gold is not enough to wake early here, and it must still be 1000 at the end.
		GoldStore.addGold(context, 1000);
		long now = System.currentTimeMillis();
		SleepStore.startSleep(context, now);
		SleepStore.setEnd(context, now + 20 * 60 * 1000);
		SleepActivity activity = Robolectric.buildActivity(SleepActivity.class).setup().get();
		// west of UTC the clock still reads 00:19 or 00:20 left
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			// Runs one clock tick directly rather than waiting on the handler. The finally
			// restores the default zone, so later tests keep their own.
			activity.clockHandler.handleMessage(Message.obtain());
		} finally {
			TimeZone.setDefault(zone);
		}
		// The hours left show as 00 for a 20-minute sleep.
		assertEquals("00", StageTest.text(activity.findViewById(R.id.txtHour)));
		activity.findViewById(R.id.btnReveille).performClick();
		// Reveille and yes bring up the msg_50 dialog. Its yes opens the store on the gold tab,
		// and neither the gold nor the sleep end changes.
		StageTest.click(R.id.btnPositive);
		assertEquals(context.getString(R.string.msg_50), StageTest.text(openDialog().findViewById(R.id.txtTitle)));
		StageTest.click(R.id.btnPositive);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
		assertEquals(R.id.txtGold, store.getIntExtra("tab", 0));
		assertEquals(1000, GoldStore.getGold(context));
		assertTrue(SleepStore.getEnd(context) > now);
	}
}
