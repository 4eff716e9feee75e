package com.dalmera.pet.s1_5.minigame.charm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.Games;
import com.elrelia.shezpet.s1.AppTestRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CharmTest {
	/** Time passes until the round ends; the video plays on meanwhile. */
	static void playRound(CharmActivity game) {
		// A round is over when remaining changes. The loop gives up after 60 s of test time.
		int remaining = game.remaining;
		for (int ms = 0; game.remaining == remaining && ms < 60_000; ms += 100) {
			if (game.gameVideo.isPlaying()) {
				// The video is moved along with the clock, 100 ms per step, so its playback
				// reaches its end.
				game.gameVideo.seekTo(game.gameVideo.getCurrentPosition() + 100);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void guessingHerHandScoresFiveAndNoGuessScoresNothing() {
		CharmActivity game = Games.start(CharmActivity.class, "charm");
		playRound(game);
		// A round with no guess scores nothing.
		assertEquals(0, game.points);
		// after a round she won, she picks the hand that was guessed
		game.findViewById(Id.btnMiniGameLeft).performClick();
		playRound(game);
		// A correct guess scores 5.
		assertEquals(5, game.points);
		playRound(game);
		playRound(game);
		playRound(game);
		// Five rounds in all: remaining falls from 5 to 0.
		assertEquals(0, game.remaining);
		assertEquals(5, Games.result(game, "exp"));
	}

	@Test
	public void roundsGoOnAfterAPauseWithoutStop() {
		CharmActivity game = Games.start(CharmActivity.class, "charm");
		Instrumentation device = InstrumentationRegistry.getInstrumentation();
		// a dialog over the game pauses it and takes the window; the game is not stopped
		device.callActivityOnPause(game);
		game.onWindowFocusChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		device.callActivityOnResume(game);
		game.onWindowFocusChanged(true);
		playRound(game);
		// One round still ends after the pause: remaining goes from 5 to 4.
		assertEquals(4, game.remaining);
	}
}
