/*
 * Handles each one-second tick while timers are not paused. It lowers the game clock, shrinks the
 * time gauge to the remaining share of its background width, and opens the result dialog at zero.
 * During an order it counts down the order clock and fails the order at zero. After scoring, it
 * uses ordersLeft as a short pause before nextOrder.
 */
package com.dalmera.pet.s1_5.minigame.order;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class SecondHandler extends Handler {
	WeakReference<OrderActivity> activityRef;

	SecondHandler(OrderActivity activity) {
		activityRef=new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		OrderActivity activity=activityRef.get();
		if (activity!=null){
			if (!activity.timersPaused) {
				activity.timeLeft = activity.timeLeft -1;
				activity.timerText.setText(String.valueOf(OrderActivity.clampTo(activity.timeLeft, 60)));
				// For example, 30 seconds left on a 300-pixel background gives a 150-pixel gauge.
				int width = (int) ((activity.timeLeft / 60f) * (activity.timeGageBg.getWidth()));
				Object timeGageObj = activity.timeGage.getLayoutParams();
				((android.view.ViewGroup.LayoutParams) timeGageObj).width = width;
				if (activity.timeLeft <= 0) {
					activity.showResultDialog();
				}
				if (activity.timeLeft <= 0) {
					activity.showResultDialog();
				}
				if (!activity.orderDone) {
					if (!activity.inputLocked) {
						activity.stageTimeLeft = activity.stageTimeLeft - 1;
						activity.stageTimerText.setText(String.valueOf(activity.stageTimeLeft));
						if (activity.stageTimeLeft <= 0) {
							activity.onOrderResult(false);
						}
					}
				}else{
					// ordersLeft starts at 3 after a result, so the next order begins on the third
					// tick.
					activity.ordersLeft = activity.ordersLeft - 1;
					if (activity.ordersLeft <= 0) {
						activity.nextOrder();
					}
				}
			}
		}
	}
}
