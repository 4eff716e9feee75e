package com.dalmera.pet.s1_5.minigame.rps;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.Games;
import com.elrelia.shezpet.s1.AppTestRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class RPSTest {
	/**
	 * Stops at an open dialog as well, so a game that ends before the state comes does not loop
	 * for ever.
	 */
	static void tickUntil(RPSActivity game, int state) {
		while (game.state != state && openDialog() == null) {
			Games.tick(game.handler, 1);
			// the 3-2-1 countdown runs on its animations
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	@Test
	public void rockScoresAgainstTheHandSheShows() {
		RPSActivity game = Games.start(RPSActivity.class, "rps");
		tickUntil(game, 2);
		game.findViewById(Id.btnMiniGameRock).performClick();
		// she shows scissors this time
		ReflectionHelpers.setField(game, "shezChoice", 0);
		tickUntil(game, 4);
		assertEquals(Drawables.rpsgirl_scissors01, shadowOf(((ImageView) game.findViewById(Id.imgShezRPS)).getDrawable()).getCreatedFromResId());
		// rock beats scissors (+15), and a won round costs none of the five hearts
		TextView points = game.findViewById(Id.txtMiniGamePoint);
		assertEquals("15", points.getText().toString());
		// The round is over by state 5, and a win leaves all five hearts.
		tickUntil(game, 5);
		assertEquals("♥♥♥♥♥", ((TextView) game.findViewById(Id.txtMiniGameGameTimer)).getText().toString());

		// rounds without a pick are lost until no heart is left
		tickUntil(game, -1);
		// each lost round takes 5 points (never below 0)
		assertEquals("0", points.getText().toString());
		// No points left gives no exp.
		assertEquals(0, Games.result(game, "exp"));
	}
}
