package com.dalmera.pet.s1_5.minigame.rps;

import static com.elrelia.shezpet.s1.MainMenuTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalmera.pet.s1.resources.Drawable2;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.Games;
import com.elrelia.shezpet.s1.AppTestRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class RPSTest {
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
		tickUntil(game, 4);
		int shown = shadowOf(((ImageView) game.findViewById(Id.imgShezRPS)).getDrawable()).getCreatedFromResId();
		// rock draws with rock (+5), beats scissors (+15), loses to paper (-5, never below 0)
		int expected = shown == Drawable2.rpsgirl_rock01 ? 5 : shown == Drawable2.rpsgirl_scissors01 ? 15 : 0;
		TextView points = game.findViewById(Id.txtMiniGamePoint);
		assertEquals(String.valueOf(expected), points.getText().toString());

		// four more rounds without a pick: each is lost
		tickUntil(game, -1);
		assertEquals(String.valueOf(Math.max(0, expected - 20)), points.getText().toString());
		assertEquals(Math.max(0, expected - 20), Games.result(game, "exp"));
	}
}
