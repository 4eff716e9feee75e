/*
 * Plays the balloon game by reading the stage's private balloon list through reflection, ticking
 * its handlers by hand and tapping the first balloon. It then checks the streak scoring, the three
 * timed levels and the exp the game returns.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import com.dalmera.pet.s1_5.minigame.Games;
import com.dalmera.pet.s1_5.minigame.balloon.sprite.BalloonSprite;
import com.dalmera.pet.s1_5.minigame.balloon.view.Stage;
import com.elrelia.shezpet.s1.AppTestRunner;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BalloonTest {
	/** The balloons on the stage, as the player sees them. */
	@SuppressWarnings("unchecked")
	static List<BalloonSprite> balloons(Stage stage) throws Exception {
		Field f = Stage.class.getDeclaredField("balloons");
		f.setAccessible(true);
		return (List<BalloonSprite>) f.get(stage);
	}

	/** Waits for the next balloon and taps it. */
	static void pop(BalloonActivity game) throws Exception {
		// Ticks the stage handler one step at a time until at least one balloon is on the stage.
		while (balloons(game.stage).isEmpty()) {
			Games.tick(game.stageHandler, 1);
		}
		BalloonSprite b = balloons(game.stage).get(0);
		// Altitude counts up from the bottom and screen y counts down from the top, so y is height
		// minus altitude, and +50 on each axis lands inside the balloon; with a height of 800 and
		// an altitude of 200 the tap is at y = 650.
		Games.touch(game.stage, MotionEvent.ACTION_DOWN, b.getOriginX() + 50, game.stage.getHeight() - b.getAltitude() + 50);
	}

	@Test
	public void fivePopsInARowScoreAndAMissedTapBreaksTheRow() throws Exception {
		BalloonActivity game = Games.start(BalloonActivity.class, "ballon");
		for (int i = 0; i < 5; i++) {
			pop(game);
		}
		assertEquals(3, game.score);
		for (int i = 0; i < 4; i++) {
			pop(game);
		}
		// A tap at (0, 0) hits no balloon, and the four pops before it and the four after it each
		// fall short of five in a row, so the score stays at 3.
		Games.touch(game.stage, MotionEvent.ACTION_DOWN, 0, 0);
		for (int i = 0; i < 4; i++) {
			pop(game);
		}
		assertEquals(3, game.score);

		// three levels of 20 seconds, a pause after each
		for (int level = 1; level <= 3; level++) {
			while (game.level < level) {
				Games.tick(game.timeHandler, 1);
			}
			// The 3 s of main-looper time cover the pause after each level.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		}
		assertEquals("You earned 3 points", Games.dialogText());
		assertEquals(3, Games.result(game, "exp"));
	}
}
