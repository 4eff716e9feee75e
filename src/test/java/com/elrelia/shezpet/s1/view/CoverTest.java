/*
 * Opens CoverActivity in each of its modes through a built intent, taps its buttons, and checks
 * the stores and the activities or dialogs each tap leads to. Both open and tap idle the main
 * looper after acting, so posted work is done before the asserts run. Each test first starts the
 * local game server and sets a fixed ANDROID_ID.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static com.elrelia.shezpet.s1.view.StageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.PetS1Activity;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SecretMovieStore;
import gameserver.GameServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The event covers the stage opens, each with its own rule. */
@RunWith(AppTestRunner.class)
public class CoverTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void player() throws Exception {
		GameServer.start();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "cover-test");
	}

	/** A cover as the stage opens it, with its "Yes" tapped. */
	static CoverActivity open(int mode, int gold, int cash, String movie) {
		// As the tests below use it, mode picks the cover: 1 date, 2 secret, 3 train, 4 pet star,
		// 5 club, 6 ball, 7 game over. The gold and cash extras are its prices.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class).putExtra("mode", mode)
				.putExtra("title", "Event").putExtra("msg", "").putExtra("gold", gold).putExtra("cash", cash)
				.putExtra("movie", movie);
		// setup runs create, start and resume, so the buttons exist before any tap.
		CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return cover;
	}

	static void tap(CoverActivity cover, int id) {
		cover.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void trainAndClubSpendTheirGold() {
		GoldStore.addGold(context, 2000);
		// Train takes its 1000 gold, leaving 1000 of the 2000, and then shows the OK button.
		CoverActivity train = open(3, 1000, 0, null);
		tap(train, R.id.btnYes);
		assertEquals(1000, GoldStore.getGold(context));
		assertEquals(View.VISIBLE, train.findViewById(R.id.btnOk).getVisibility());

		// Club spends the other 1000 and raises the four traits by a total between 50 and 90.
		tap(open(5, 1000, 0, null), R.id.btnYes);
		assertEquals(0, GoldStore.getGold(context));
		int traits = ConditionStore.getSexy(context) + ConditionStore.getSmart(context) + ConditionStore.getCute(context)
				+ ConditionStore.getPure(context);
		assertTrue(traits >= 50 && traits <= 90);
	}

	@Test
	public void ballTellsTheLikelyEndingForGold() {
		// With no gold the ball shows msg_47 in a dialog. Its positive button starts an activity
		// opened on the gold tab.
		CoverActivity ball = open(6, 1000, 0, null);
		tap(ball, R.id.btnYes);
		assertEquals(context.getString(R.string.msg_47), text(openDialog().findViewById(R.id.txtMessage)));
		openDialog().findViewById(R.id.btnPositive).performClick();
		assertEquals(R.id.txtGold, shadowOf(ball).getNextStartedActivity().getIntExtra("tab", 0));

		// Smart at 2000 and pure at 1800 are the pair that gave m_ending_0001 in StoresTest. Here
		// the ball names the Nurse and takes the 1000 gold.
		GoldStore.addGold(context, 1000);
		ConditionStore.addValueSmart(context, 2000);
		ConditionStore.addValuePure(context, 1800);
		ball = open(6, 1000, 0, null);
		tap(ball, R.id.btnYes);
		assertEquals("At the ball she was seen as a future Nurse.", text(ball.findViewById(R.id.txtMsg)));
		assertEquals(0, GoldStore.getGold(context));
	}

	@Test
	public void petStarPaysWhatItPromisesFromTheFirstRound() {
		CashStore.addCash(context, 100);
		CoverActivity star = open(4, 0, 100, null);
		// the first round always passes
		tap(star, R.id.btnYes);
		// The 100 cash entry is paid and the message offers a 1,000 gold prize. No takes the
		// prize, which lands in gold and is repeated in a dialog.
		assertEquals(0, CashStore.getCash(context));
		assertTrue(text(star.findViewById(R.id.txtMsg)).contains("1,000"));
		tap(star, R.id.btnNo);
		assertEquals(1000, GoldStore.getGold(context));
		assertTrue(text(openDialog().findViewById(R.id.txtMessage)).endsWith("1,000 gold"));
	}

	@Test
	public void secretAndDateCoversPlayTheirMovie() {
		CashStore.addCash(context, 100);
		// The current movie is read first, because paying for the secret cover moves the store on
		// to another movie.
		String secret = SecretMovieStore.getCurrentMovie(context).movie;
		CoverActivity cover = open(2, 0, 100, secret);
		tap(cover, R.id.btnYes);
		assertEquals(0, CashStore.getCash(context));
		assertNotEquals(secret, SecretMovieStore.getCurrentMovie(context).movie);
		// The started activity still carries the movie that was current when the cover opened.
		assertEquals(secret, shadowOf(cover).getNextStartedActivity().getStringExtra("movie"));

		// A date cover has no price, and its OK button starts VideoViewActivity with the cover's
		// movie.
		CoverActivity date = open(1, 0, 0, "m_date_0001");
		tap(date, R.id.btnOk);
		Intent movie = shadowOf(date).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), movie.getComponent().getClassName());
		assertEquals("m_date_0001", movie.getStringExtra("movie"));
	}

	@Test
	public void gameOverRevivalEndsUnpaidAndNoStartsOver() {
		ConditionStore.addHunger(context, 100);
		LevelStore.addExp(context, 100);
		CashStore.addCash(context, 30);
		// Only 30 cash is held against a 1000 price, so Yes leaves hunger at 100, opens no dialog
		// and leaves No visible.
		CoverActivity over = open(7, 0, 1000, null);
		tap(over, R.id.btnYes);
		assertEquals(100, ConditionStore.getHunger(context));
		assertNull(openDialog());
		assertEquals(View.VISIBLE, over.findViewById(R.id.btnNo).getVisibility());

		// No starts over: needs and level are reset, cash is kept, and the main activity is
		// started with CLEAR_TOP.
		tap(over, R.id.btnNo);
		assertEquals(0, ConditionStore.getHunger(context));
		assertEquals(1, LevelStore.getLevel(context));
		assertEquals(30, CashStore.getCash(context));
		Intent menu = shadowOf(over).getNextStartedActivity();
		assertEquals(PetS1Activity.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
