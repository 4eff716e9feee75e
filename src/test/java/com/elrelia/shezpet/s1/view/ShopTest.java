/*
 * Drives the shop screens through Robolectric the way a player would. Each test seeds cash, gold,
 * level or owned codes in the prefs stores, opens a screen with one int extra, taps a row or
 * button and confirms with yes(). It then checks the stores, the queued stat changes and the next
 * started activity. Every helper idles the main looper after it acts, so dialogs and posted work
 * are in place before the next assertion. The setup empties PendingQueue and the teardown clears
 * IabHelper's paid flag, because both outlive a single test.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static com.elrelia.shezpet.s1.view.StageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.provider.Settings;
import android.widget.AdapterView;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.DressStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.example.android.trivialdrivesample.util.IabHelper;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the player buys: the store, presents, dresses and the movie album. */
@RunWith(AppTestRunner.class)
public class ShopTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Runs before every test. It starts GameServer, gives the device a fixed ANDROID_ID and
	 * empties the pending stat-change queue, so a later takeNext returns only changes made by that
	 * test.
	 */
	@Before
	public void player() throws Exception {
		GameServer.start();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "shop-test");
		while (PendingQueue.getInstance().takeNext() != null) {
		}
	}

	/**
	 * The paid flag is set through a static method, so clearing it here keeps a test that set it
	 * to true from making purchases succeed in the next test.
	 */
	@After
	public void unpaid() {
		IabHelper.setPaid(false);
	}

	/**
	 * Builds screen with one int extra, such as the tab id, and runs it through create, start and
	 * resume with setup(). It then idles the main looper, so work posted during start-up has run
	 * before the caller reads views.
	 */
	static <T extends Activity> T open(Class<T> screen, String extra, int value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Clicks row n of the AdapterView with id list, passing null as the row view and n as both
	 * position and id. It then idles the looper, so the dialog the click opens is showing.
	 */
	static void tapRow(Activity screen, int list, int n) {
		AdapterView<?> rows = screen.findViewById(list);
		rows.performItemClick(null, n, n);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Confirms whatever dialog openDialog() returns. openDialog() gives null when no dialog is
	 * open, so each call must follow a step that shows one or it fails with a
	 * NullPointerException.
	 */
	static void yes() {
		openDialog().findViewById(R.id.btnPositive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void conditionItemRaisesItsMaximumUpToTheCap() {
		CashStore.addCash(context, 500);
		StoreActivity store = open(StoreActivity.class, "tab", R.id.txtCondition);
		// Two passes, one for each expected max. Each buy of row 1 must raise the tried maximum to
		// 200, then 300, and show msg_25 followed by that number. The second yes() closes that
		// message.
		for (int max = 200; max <= 300; max += 100) {
			tapRow(store, R.id.list, 1);
			yes();
			assertEquals(max, ConditionStore.getTriedMax(context));
			assertEquals(context.getString(R.string.msg_25) + max, text(openDialog().findViewById(R.id.txtMessage)));
			yes();
		}
		// A third buy at the 300 cap is refused with msg_24 and leaves the maximum at 300. The 500
		// cash ending at 200 is what the two accepted buys cost.
		tapRow(store, R.id.list, 1);
		yes();
		assertEquals(context.getString(R.string.msg_24), text(openDialog().findViewById(R.id.txtMessage)));
		assertEquals(300, ConditionStore.getTriedMax(context));
		assertEquals(200, CashStore.getCash(context));
	}

	@Test
	public void clockShortensTheGoldInterval() {
		CashStore.addCash(context, 1000);
		StoreActivity store = open(StoreActivity.class, "tab", R.id.txtEtc);
		tapRow(store, R.id.list, 1);
		yes();
		// Row 1 of the etc tab sets the gold interval to 7 seconds, and 1000 cash ending at 20
		// means it cost 980.
		assertEquals(7, GoldStore.getSec(context));
		assertEquals(20, CashStore.getCash(context));
	}

	@Test
	public void realMoneyPackEndsUnpaidAndChangesNothing() {
		StoreActivity store = open(StoreActivity.class, "tab", R.id.txtGold);
		// Row 0 of the gold tab is priced in real money, and its confirmation ends with the price.
		// With IabHelper left unpaid, the purchase closes every dialog and leaves gold at 0.
		tapRow(store, R.id.list, 0);
		assertTrue(text(openDialog().findViewById(R.id.txtMessage)).endsWith(" for 39 NT$?"));
		yes();
		assertNull(openDialog());
		assertEquals(0, GoldStore.getGold(context));
	}

	@Test
	public void presentIsChargedAndItsEffectsQueued() {
		CashStore.addCash(context, 200);
		ItemsActivity present = open(ItemsActivity.class, "type", R.id.btnPresent);
		tapRow(present, R.id.list, 0);
		yes();
		// 200 cash ending at 10 means the first present cost 190.
		assertEquals(10, CashStore.getCash(context));
		assertTrue(MenuLockStore.indexOfPresentCode(context, "m_gift_0001") >= 0);
		// Buying adds 20 to smart at once. It also queues two stat changes in order: category 5
		// with amount 20, then a category 6 change. The drained queue ensures both came from this
		// purchase.
		assertEquals(20, ConditionStore.getSmart(context));
		StatChange first = PendingQueue.getInstance().takeNext();
		assertEquals(5, first.category);
		assertEquals(20, first.amount);
		assertEquals(6, PendingQueue.getInstance().takeNext().category);
		// After the purchase, the present's movie is started with its code as the movie extra.
		assertEquals("m_gift_0001", shadowOf(present).getNextStartedActivity().getStringExtra("movie"));
	}

	@Test
	public void buyAllPresentsAtTheirDiscount() {
		CashStore.addCash(context, 10000);
		// the first present is owned already and is not paid for again
		MenuLockStore.addPresentCode(context, "m_gift_0001");
		ItemsActivity present = open(ItemsActivity.class, "type", R.id.btnPresent);
		int total = 0;
		// Index 0 is the owned m_gift_0001, so the sum starts at 1 and covers only the presents
		// still to be paid for.
		for (int i = 1; i < present.items.size(); i++) {
			total += present.items.get(i).cash;
		}
		present.findViewById(R.id.btnAllBuy).performClick();
		yes();
		// The expected charge is the sum less a 20% discount truncated to int. For example, a
		// total of 1004 gives a discount of (int) 200.8 = 200 and a charge of 804.
		assertEquals(10000 - (total - (int) (total * 0.2)), CashStore.getCash(context));
		// Codes run from m_gift_0001 to m_gift_N with four-digit zero padding, where N is the list
		// size. So every present numbered 1 to N must now be owned, including the one owned
		// before.
		for (int i = 1; i <= present.items.size(); i++) {
			assertTrue(MenuLockStore.indexOfPresentCode(context, String.format("m_gift_%04d", i)) >= 0);
		}
		assertEquals("They are all yours.", text(openDialog().findViewById(R.id.txtMessage)));
		// the glass list offers no all-buy
		assertEquals(View.GONE, open(ItemsActivity.class, "type", R.id.btnGlass).findViewById(R.id.btnAllBuy).getVisibility());
	}

	@Test
	public void dressIsBoughtWornAndShownOnTheStage() throws Exception {
		CashStore.addCash(context, 400);
		LevelStore.addExp(context, 60);
		DressRoomActivity room = open(DressRoomActivity.class, "tab", 0);
		// 400 cash and 60 exp go in before the screen opens. Row 1 of the gallery is m_main_coy,
		// and 400 ending at 10 means it cost 390. Buying makes it both owned and the dress worn.
		tapRow(room, R.id.gallery, 1);
		yes();
		assertEquals(10, CashStore.getCash(context));
		assertTrue(MenuLockStore.indexOfDressCode(context, "m_main_coy") >= 0);
		assertEquals("m_main_coy", DressStore.getDressCode(context));

		// The purchase starts DressUpActivity. It is built from that very intent and awaited until
		// it finishes by itself. Then RESULT_CANCELED is handed back to the room as the result of
		// that request.
		Intent dressUp = shadowOf(room).getNextStartedActivity();
		DressUpActivity loading = Robolectric.buildActivity(DressUpActivity.class, dressUp).setup().get();
		await(loading::isFinishing);
		shadowOf(room).receiveResult(dressUp, Activity.RESULT_CANCELED, null);

		// A new stage then plays the worn dress's file, its code plus .mp4.rox, and has a
		// non-empty end list.
		ActivityController<StageActivity> stage = Robolectric.buildActivity(StageActivity.class).setup().windowFocusChanged(true);
		assertTrue(shadowOf(stage.get().videoView).getVideoPath().endsWith("m_main_coy.mp4.rox"));
		assertFalse(DressStore.getEndList().isEmpty());
		// Pausing stops the stage's timers, as StageTest's teardown does.
		stage.pause();
	}

	@Test
	public void buyAllMoviesUnlocksThemOnlyWhenPaid() {
		MovieActivity album = open(MovieActivity.class, "tab", 0);
		// Unpaid, Buy all leaves MenuLockStore.locked false, and tapping the first movie shows
		// msg_42 instead of playing it.
		album.findViewById(R.id.btnBuyAll).performClick();
		yes();
		assertFalse(MenuLockStore.locked);
		tapRow(album, R.id.grid, 0);
		assertEquals(context.getString(R.string.msg_42), text(openDialog().findViewById(R.id.txtMessage)));
		yes();

		// Once IabHelper reports paid, the same button sets locked to true and shows msg_56. Row 0
		// of the grid then starts m_date_0001.
		IabHelper.setPaid(true);
		album.findViewById(R.id.btnBuyAll).performClick();
		yes();
		assertTrue(MenuLockStore.locked);
		assertEquals(context.getString(R.string.msg_56), text(openDialog().findViewById(R.id.txtMessage)));
		yes();
		tapRow(album, R.id.grid, 0);
		assertEquals("m_date_0001", shadowOf(album).getNextStartedActivity().getStringExtra("movie"));
	}
}
