package com.dalmera.pet.s1_5.minigame.order;

import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.dalmera.pet.s1.resources.Id;
import com.dalmera.pet.s1_5.minigame.Games;
import com.dalmera.pet.s1_5.minigame.order.selection.OrderSelector;
import com.elrelia.shezpet.s1.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class OrderTest {
	/** How far the strip has scrolled since the order began: 3 px a frame. */
	private int scrolled;

	/** Waits for the item to scroll into view and taps it on the strip. */
	void pick(OrderActivity game, int item) {
		// A slot is the item bitmap's width plus a 10 px gap, so a 90 px bitmap gives a 100 px
		// slot.
		int slot = BitmapFactory.decodeResource(game.getResources(), OrderSelector.orderItemIds[0]).getWidth() + 10;
		// The slot's centre less the scroll, wrapped over the 8 slots of the strip; floorMod keeps
		// x at 0 or more once the strip has passed the item. With 100 px slots, item 2 and no
		// scroll: floorMod(250 - 3, 800) = 247.
		int x = Math.floorMod(item * slot + slot / 2 - scrolled - 3, 8 * slot);
		// An item still right of the stage comes 3 px closer with each frame drawn.
		while (x >= game.stage.getWidth()) {
			Games.draw(game.stage, 1);
			scrolled += 3;
			x -= 3;
		}
		Games.touch(game.stage, MotionEvent.ACTION_UP, x, game.stage.getHeight() - 5);
		Games.draw(game.stage, 1);
		// The frame after the tap scrolls too, so the count stays in step with the strip.
		scrolled += 3;
		Games.tick(game.animator, 1);
	}

	@Test
	public void rightOrderPaysSixtyAndAWrongPickCostsFifty() {
		OrderActivity game = Games.start(OrderActivity.class, "order");
		TextView gold = game.findViewById(Id.txtMiniGamePoint);
		for (int item : OrderSelector.getSelectedIndices()) {
			pick(game, item);
		}
		assertEquals("60", gold.getText().toString());
		// back from a pause during the result, a tap is not a fourth pick
		Instrumentation device = InstrumentationRegistry.getInstrumentation();
		device.callActivityOnPause(game);
		device.callActivityOnResume(game);
		pick(game, 0);
		assertEquals("60", gold.getText().toString());

		// three seconds later the next order comes
		Games.tick(game.ticker, 3);
		// A new order starts its strip unscrolled.
		scrolled = 0;
		int first = OrderSelector.getSelectedIndices()[0];
		// Any item other than the first of the new order is a wrong pick: 60 - 50 = 10.
		pick(game, first == 0 ? 1 : 0);
		assertEquals("10", gold.getText().toString());

		Games.tick(game.ticker, 57);
		// Once the game ends, its result carries the gold the screen showed.
		assertEquals(Integer.parseInt(gold.getText().toString()), Games.result(game, "gold"));
	}
}
