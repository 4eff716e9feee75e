/*
 * Handles each animation tick on the handler's thread: it redraws the stage and turns the index
 * the stage reports as tapped into progress on the current order. The activity is held weakly, so
 * queued messages don't keep it alive.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.os.Handler;
import android.os.Message;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1_5.minigame.order.selection.OrderSelector;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class AnimHandler extends Handler {
	WeakReference<OrderActivity> activityRef;

	AnimHandler(OrderActivity activity) {
		activityRef=new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		OrderActivity activity=activityRef.get();
		if (activity!=null) {
			if(!activity.inputLocked){
				activity.stage.invalidate();
				int clickIdx = activity.stage.takeSelectedIndex();
				// A tap while the order's result shows is dropped; the order is already scored.
				if (clickIdx != -1 && !activity.orderDone) {
					SoundManager.getInstance().playSound(activity, Raw.order_eft);
					activity.matchedCount++;
					// matchedCount counts correct taps starting from -1, and each tap must equal
					// the next selected index. A wrong tap undoes the increment and scores the
					// order as failed.
					if (OrderSelector.getSelectedIndices()[activity.matchedCount] == clickIdx) {
						((ImageView) activity.orderIcons.get(activity.matchedCount)).setImageResource(OrderSelector.orderItemIds[clickIdx]);
					} else {
						activity.matchedCount = activity.matchedCount - 1;
						activity.onOrderResult(false);
					}
				}
				// Slot index 2 is the third slot, so three correct taps complete the order;
				// onOrderResult ignores repeat calls.
				if (activity.matchedCount >= 2) {
					activity.onOrderResult(true);
				}
			}
		}
	}
}
