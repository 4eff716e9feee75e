/*
 * Opens the action popup for one stage button, taps one grid item and checks the gold and needs
 * stores and the video it starts. It also checks the results handed back by the mini-games the
 * popup launches for work and play.
 */
package com.elrelia.shezpet.game.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;
import com.dalmera.pet.s1_5.minigame.charm.CharmActivity;
import com.dalmera.pet.s1_5.minigame.order.OrderActivity;
import com.elrelia.shezpet.s1.AppTestRunner;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.GoldStore;
import com.elrelia.shezpet.s1.view.VideoViewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The action popup: what each kind of item costs and does. */
@RunWith(AppTestRunner.class)
public class ActionTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void player() {
		// Each test gives the device the same ANDROID_ID before any activity starts.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "action-test");
	}

	/** The popup of a stage button, with its n-th item tapped. */
	public static ActionActivity tap(int button, int n) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionActivity.class).putExtra("type", button);
		// setup runs the popup through create, start and resume, so the grid has its children laid
		// out before an item is tapped.
		ActionActivity action = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
		GridView grid = action.findViewById(R.id.grid);
		grid.performItemClick(grid.getChildAt(n), n, n);
		return action;
	}

	@Test
	public void eatChargesItsGoldAndMovesTheNeedsItsCatalogNames() {
		GoldStore.addGold(context, 1000);
		ConditionStore.addHunger(context, 50);
		// a banana: 300 gold, hunger -10, dirt +5
		Intent movie = shadowOf(tap(R.id.btnEat, 1)).getNextStartedActivity();
		// Gold goes 1000 - 300 = 700, hunger 50 - 10 = 40 and dirt 0 + 5 = 5, while boredom is
		// left at 0.
		assertEquals(700, GoldStore.getGold(context));
		assertEquals(40, ConditionStore.getHunger(context));
		assertEquals(5, ConditionStore.getDirty(context));
		assertEquals(0, ConditionStore.getBoring(context));
		assertEquals(VideoViewActivity.class.getName(), movie.getComponent().getClassName());
		assertEquals("m_game_eat_0002", movie.getStringExtra("movie"));

		// a hair wash costs the 1,500 gold its text shows
		GoldStore.addGold(context, 800);
		// 700 + 800 = 1,500, all of it taken by the wash at grid position 4.
		tap(R.id.btnWash, 4);
		assertEquals(0, GoldStore.getGold(context));
	}

	@Test
	public void gamesReturnGoldForWorkAndExpForPlay() {
		GoldStore.addGold(context, 500);
		ActionActivity work = tap(R.id.btnWork, 0);
		Intent order = shadowOf(work).getNextStartedActivity();
		assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
		// The order game's RESULT_OK with 240 gold is added to the store (500 + 240 = 740), and
		// the popup then finishes.
		shadowOf(work).receiveResult(order, Activity.RESULT_OK, new Intent().putExtra("gold", 240));
		assertEquals(740, GoldStore.getGold(context));
		assertTrue(work.isFinishing());

		ActionActivity play = tap(R.id.btnPlay, 0);
		Intent charm = shadowOf(play).getNextStartedActivity();
		assertEquals(CharmActivity.class.getName(), charm.getComponent().getClassName());
		// Play takes its cost when the game starts, before any result comes back: 740 - 500 = 240.
		assertEquals(240, GoldStore.getGold(context));
		shadowOf(play).receiveResult(charm, Activity.RESULT_OK, new Intent().putExtra("exp", 25));
		// The 25 exp returned by the charm game lifts the level to 2.
		assertEquals(2, LevelStore.getLevel(context));
	}
}
