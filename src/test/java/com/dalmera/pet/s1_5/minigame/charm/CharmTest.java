package com.dalmera.pet.s1_5.minigame.charm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
		int remaining = game.remaining;
		while (game.remaining == remaining) {
			if (game.gameVideo.isPlaying()) {
				game.gameVideo.seekTo(game.gameVideo.getCurrentPosition() + 100);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void guessingHerHandScoresFiveAndNoGuessScoresNothing() {
		CharmActivity game = Games.start(CharmActivity.class, "charm");
		playRound(game);
		assertEquals(0, game.points);
		// after a round she won, she picks the hand that was guessed
		game.findViewById(Id.btnMiniGameLeft).performClick();
		playRound(game);
		assertEquals(5, game.points);
		playRound(game);
		playRound(game);
		playRound(game);
		assertEquals(0, game.remaining);
		assertEquals(5, Games.result(game, "exp"));
	}
}
