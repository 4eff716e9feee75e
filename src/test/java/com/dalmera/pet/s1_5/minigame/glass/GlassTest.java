/*
 * Drives the window-wiping game by ticking its frame and time handlers and touching a 2-by-3 grid
 * of cells. It then checks the gold for wiped spots, the cost of extra spots sharing a cell and
 * the gold the game returns.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import com.dalmera.pet.s1_5.minigame.Games;
import com.elrelia.shezpet.s1.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class GlassTest {
	@Test
	public void wipingASpotPaysAndSpotsSharingACellCost() {
		GlassActivity game = Games.start(GlassActivity.class, "glass");
		// a spot comes with 60 s left every 120 frame ticks
		Games.tick(game.frameHandler, 120);
		int w = game.stage.getWidth(), h = game.stage.getHeight();
		for (int cell = 0; cell < 6; cell++) {
			// cell % 2 picks the column (x = w/4 or 3w/4) and cell / 2 picks the row (y = h/6, h/2
			// or 5h/6), so cell 3 is touched at (3w/4, h/2).
			Games.touch(game.stage, MotionEvent.ACTION_UP, w / 4 + cell % 2 * w / 2, h / 6 + cell / 2 * h / 3);
			Games.draw(game.stage, 25);
			Games.tick(game.frameHandler, 1);
		}
		assertEquals(60, game.gold);

		while (game.stage.countDuplicates() == 0) {
			Games.tick(game.frameHandler, 120);
		}
		int extra = game.stage.countDuplicates();
		// every third second each extra spot in a cell costs 50
		Games.tick(game.timeHandler, 3);
		// Gold floors at zero: with two extra spots it is max(0, 60 - 100) = 0.
		assertEquals(Math.max(0, 60 - 50 * extra), game.gold);

		Games.tick(game.timeHandler, 57);
		assertEquals("You earned " + game.gold + " gold", Games.dialogText());
		assertEquals(game.gold, Games.result(game, "gold"));
	}
}
