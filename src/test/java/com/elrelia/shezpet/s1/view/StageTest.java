/*
 * Opens the pet's stage and the popups it launches under Robolectric, with prefs stores seeded per
 * test. The tests check the text shown, the dialogs raised and the activity each button starts.
 * stage() records its controller in shown so the teardown can pause it and stop the stage's
 * timers; a test that destroys the stage itself clears shown first. The static helpers text and
 * click are shared with ShopTest and SleepTest. cancelled probes whether a java.util.Timer can
 * still take tasks.
 */
package com.elrelia.shezpet.s1.view;

import static com.elrelia.shezpet.s1.MainMenuTest.await;
import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.elrelia.shezpet.game.view.popup.ActionActivity;
import com.elrelia.shezpet.game.view.popup.ConditionActivity;
import com.elrelia.shezpet.game.view.popup.PetSelectActivity;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.CashStore;
import com.elrelia.shezpet.s1.prefs.EventStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.HowToPlayStore;
import com.elrelia.shezpet.s1.prefs.MenuLockStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.prefs.SleepStore;
import com.elrelia.shezpet.s1.prefs.StageTimerStore;
import java.util.Timer;
import java.util.TimerTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The pet's stage and the screens it opens, as a player reaches them. */
@RunWith(AppTestRunner.class)
public class StageTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The stage opened by stage(), or null. The teardown pauses it.
	 */
	private ActivityController<StageActivity> shown;

	@Before
	public void player() {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "stage-test");
		// the help, the first level's story and the random event are behind this player
		HowToPlayStore.appendMessage(context, "stage");
		EventStore.getPromotion(context);
		EventStore.getRandomEvent(context);
	}

	@After
	public void leave() {
		// the stage's timers stop when it is left
		if (shown != null) {
			shown.pause();
		}
	}

	/** The stage as the player sees it: created, shown and given the window. */
	ActivityController<StageActivity> stage() {
		// Focus is given after setup and the looper is idled, so work the stage does on gaining
		// the window has run before the test reads views.
		shown = Robolectric.buildActivity(StageActivity.class).setup().windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return shown;
	}

	/**
	 * Throws ClassCastException when view is not a TextView.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Clicks the view with this id on the open dialog. It then idles the looper, so whatever the
	 * click shows or starts is in place.
	 */
	static void click(int id) {
		openDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void stageShowsTheStoredGoldHeartsAndLevel() {
		GoldStore.addGold(context, 1234);
		CashStore.addCash(context, 56);
		LevelStore.addExp(context, 60);
		EventStore.getPromotion(context);
		EventStore.getPromotion(context);

		// Gold is shown with a thousands separator, 1234 as 1,234. With 60 exp and two more
		// getPromotion calls, the level text reads 3 with a trailing space.
		StageActivity stage = stage().get();
		assertEquals("1,234", text(stage.findViewById(R.id.txtGold)));
		assertEquals("56", text(stage.findViewById(R.id.txtCash)));
		assertEquals("3 ", text(stage.findViewById(R.id.txtLevel)));
	}

	@Test
	public void goldTickPaysTheStoredAmount() throws Exception {
		GoldStore.setValue(context, 500);
		// Marks the gold timer as 100 ms short of a full interval of getSec seconds. So the first
		// tick falls about 100 ms after the stage opens and pays the stored 500.
		StageTimerStore.setElapsedTimeOfGold(context, GoldStore.getSec(context) * 1000 - 100);
		StageActivity stage = stage().get();
		await(() -> GoldStore.getGold(context) == 500);
		assertEquals("500", text(stage.findViewById(R.id.txtGold)));
	}

	@Test
	public void needAtItsSosLevelAsksAndYesOpensTheActions() {
		// Hunger at 85 raises the hunger SOS dialog as soon as the stage opens. Its yes opens the
		// actions screen on the eat list.
		ConditionStore.addHunger(context, 85);
		StageActivity stage = stage().get();
		assertEquals(context.getString(R.string.sos_category_hunger_title), text(openDialog().findViewById(R.id.txtTitle)));
		click(R.id.btnPositive);
		Intent actions = shadowOf(stage).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), actions.getComponent().getClassName());
		assertEquals(R.id.btnEat, actions.getIntExtra("type", 0));
	}

	@Test
	public void levelUpShowsItsStoryAndRaisesTheLevel() {
		StageActivity stage = stage().get();
		// Two gift clicks take the level to 2 and leave a dialog open whose negative button is
		// visible.
		stage.findViewById(R.id.btnGift).performClick();
		stage.findViewById(R.id.btnGift).performClick();
		assertEquals("2 ", text(stage.findViewById(R.id.txtLevel)));
		assertTrue(openDialog().isShowing());
		assertEquals(View.VISIBLE, openDialog().findViewById(R.id.btnNegative).getVisibility());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		StageActivity stage = stage().get();
		// buttons and screens are parallel arrays: buttons[i] must open screens[i].
		int[] buttons = {R.id.btnPresent, R.id.btnShop, R.id.btnCondition, R.id.btnPetMode, R.id.btnMovie,
				R.id.btnDressup, R.id.btnPlay, R.id.btnStudy, R.id.btnWash, R.id.btnEat, R.id.btnWork, R.id.btnRest};
		Class<?>[] screens = {ItemsActivity.class, StoreActivity.class, ConditionActivity.class, PetSelectActivity.class,
				MovieActivity.class, DressRoomActivity.class, ActionActivity.class, ActionActivity.class,
				ActionActivity.class, ActionActivity.class, ActionActivity.class, ActionActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			stage.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(stage).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Only the action and items screens are checked for a type extra, which must equal the
			// id of the button pressed.
			if (screens[i] == ActionActivity.class || screens[i] == ItemsActivity.class) {
				assertEquals(buttons[i], next.getIntExtra("type", 0));
			}
		}
	}

	@Test
	public void conditionShowsTheStoredNeedsAndTraits() {
		ConditionStore.addTried(context, 30);
		ConditionStore.addDirty(context, 7);
		ConditionStore.addValueSmart(context, 1200);
		// Opened directly with focus given. Needs show as value/100, so untouched hunger reads
		// 0/100, and smart shows with a thousands separator.
		Activity condition = Robolectric.buildActivity(ConditionActivity.class).setup().windowFocusChanged(true).get();
		assertEquals("30/100", text(condition.findViewById(R.id.txtTried)));
		assertEquals("0/100", text(condition.findViewById(R.id.txtHunger)));
		assertEquals("7/100", text(condition.findViewById(R.id.txtDirty)));
		assertEquals("1,200", text(condition.findViewById(R.id.txtSmart)));
	}

	@Test
	public void petModeIsBoughtWithEnoughHeartsOnly() {
		PetSelectActivity select = Robolectric.buildActivity(PetSelectActivity.class).setup().get();
		// With no cash the cat cannot be bought. Yes leads to the msg_50 dialog, whose yes opens
		// the store on the cash tab, and the cat stays unowned.
		select.findViewById(R.id.btnCat).performClick();
		click(R.id.btnPositive);
		assertEquals(context.getString(R.string.msg_50), text(openDialog().findViewById(R.id.txtTitle)));
		click(R.id.btnPositive);
		Intent store = shadowOf(select).getNextStartedActivity();
		assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
		assertEquals(R.id.txtCash, store.getIntExtra("tab", 0));
		assertFalse(MenuLockStore.isPetCat(context));

		// 120 cash ending at 10 means cat mode cost 110. Once it is owned, a click opens
		// PetViewActivity with a gold extra of -150.
		CashStore.addCash(context, 120);
		select.findViewById(R.id.btnCat).performClick();
		click(R.id.btnPositive);
		assertTrue(MenuLockStore.isPetCat(context));
		assertEquals(10, CashStore.getCash(context));
		select.findViewById(R.id.btnCat).performClick();
		Intent view = shadowOf(select).getNextStartedActivity();
		assertEquals(PetViewActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(-150, view.getIntExtra("gold", 0));
	}

	@Test
	public void screensDestroyedWithoutFinishStopTheirTimers() {
		ActivityController<StageActivity> stage = stage();
		stage.get().startMenuTimer();
		// Cleared so the teardown does not pause a stage this test destroys.
		shown = null;
		stage.pause().stop().destroy();
		// menuTimer is private, so it is read by reflection. Destroying the stage without finish
		// must have cancelled it.
		assertTrue(cancelled(ReflectionHelpers.getField(stage.get(), "menuTimer")));

		Intent intent = new Intent(context, PetViewActivity.class).putExtra("movie", "m_pet_cat_0001");
		ActivityController<PetViewActivity> pet = Robolectric.buildActivity(PetViewActivity.class, intent).setup();
		pet.get().startStopTimer();
		pet.pause().stop().destroy();
		assertTrue(cancelled(pet.get().timer));

		// A sleep end one minute ahead gives SleepActivity a sleep to count down.
		SleepStore.setEnd(context, System.currentTimeMillis() + 60_000);
		ActivityController<SleepActivity> sleep = Robolectric.buildActivity(SleepActivity.class).setup();
		sleep.pause().stop().destroy();
		assertTrue(cancelled(ReflectionHelpers.getField(sleep.get(), "timer")));
	}

	/** A cancelled timer takes no more tasks. */
	public static boolean cancelled(Timer timer) {
		// Timer.schedule throws IllegalStateException once the timer is cancelled, so an exception
		// means true. Otherwise the probe task was accepted and the timer is cancelled here, so a
		// false result also leaves the timer cancelled.
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60_000);
			timer.cancel();
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}
}
