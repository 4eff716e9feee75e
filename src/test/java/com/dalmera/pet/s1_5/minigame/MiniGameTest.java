/*
 * Checks the parts the mini-games share by driving their activities under Robolectric. The first
 * test covers a how-to-play dialog whose acceptance carries over to later starts. The second
 * covers a quit dialog on back that ends the game with RESULT_OK and the gold earned so far. The
 * third covers a menu whose buttons each start one game.
 */
package com.dalmera.pet.s1_5.minigame;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.balloon.BalloonActivity;
import com.dalmera.pet.s1_5.minigame.charm.CharmActivity;
import com.dalmera.pet.s1_5.minigame.glass.GlassActivity;
import com.dalmera.pet.s1_5.minigame.order.OrderActivity;
import com.dalmera.pet.s1_5.minigame.paparazzo.PaparazzoActivity;
import com.elrelia.shezpet.s1.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** What the six games share: the how-to-play dialog, the exit dialog and the games menu. */
@RunWith(AppTestRunner.class)
public class MiniGameTest {
	@Test
	public void howToPlayShowsUntilItIsAccepted() {
		GlassActivity first = Games.start(GlassActivity.class, null);
		assertEquals("How to play", ((TextView) openDialog().findViewById(Id.txtTitle)).getText().toString());
		openDialog().findViewById(Id.btnPositive).performClick();
		// Finishing the first game lets the second start run fresh, so a missing dialog there
		// shows that the acceptance was kept, not that the old dialog is still up.
		first.finish();

		Games.start(GlassActivity.class, null);
		assertNull(openDialog());
	}

	@Test
	public void exitYesEndsTheGameWithWhatWasEarned() {
		OrderActivity game = Games.start(OrderActivity.class, "order");
		game.onBackPressed();
		assertEquals("Quit this mini-game?", Games.dialogText());
		openDialog().findViewById(Id.btnPositive).performClick();
		assertTrue(game.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		// The -1 default tells a missing extra from a real 0: nothing was earned before quitting.
		assertEquals(0, shadowOf(game).getResultIntent().getIntExtra("gold", -1));
	}

	@Test
	public void menuStartsFiveGames() {
		Activity menu = Robolectric.buildActivity(MiniGameActivity.class).setup().get();
		int[] buttons = {Id.btnPaparazzo, Id.btnBalloon, Id.btnGlass, Id.btnCharm, Id.btnOrder};
		Class<?>[] games = {PaparazzoActivity.class, BalloonActivity.class, GlassActivity.class, CharmActivity.class, OrderActivity.class};
		// buttons and games are paired by index, and getNextStartedActivity takes each started
		// intent off its queue, so each pass sees only the game just started.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
