package com.dalmera.pet.s1_5.minigame.paparazzo;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dalmera.pet.s1_5.minigame.Games;
import com.elrelia.shezpet.s1.AppTestRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class PaparazzoTest {
	@Test
	public void centredShotPaysEightyAndATimedOutPhotoCostsForty() {
		PaparazzoActivity game = Games.start(PaparazzoActivity.class, "paparazzi");
		// the viewfinder drifts; the shot is taken once it is near the centre (a great shot)
		for (int frame = 0; frame < 10000 && game.stage.getDistance() > 10; frame++) {
			Games.draw(game.stage, 1);
		}
		assertTrue(game.stage.getDistance() <= 10);
		game.stage.performClick();
		assertEquals(80, game.score);
		// no second shot during the result, and one success leaves the drift as it was
		assertFalse(game.stage.isEnabled());
		assertEquals(1, (int) ReflectionHelpers.getField(game.stage, "level"));

		// One second lets the result pass before the countdown is ticked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Ticks one at a time until the photo times out, which takes 40: 80 - 40 = 40.
		while (game.score == 80) {
			Games.tick(game.countdownHandler, 1);
		}
		assertEquals(40, game.score);

		// Both clocks move until the end dialog opens.
		while (openDialog() == null) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Games.tick(game.countdownHandler, 1);
		}
		assertEquals(game.score, Games.result(game, "gold"));
	}
}
