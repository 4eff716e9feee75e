/*
 * Runs once a second on the thread that built it, fed by CountdownTask, and drives both game
 * clocks. While the activity is in the foreground it lowers the round time and shrinks the time
 * gauge. When the round time reaches zero it stops both timers and shows the result dialog. While
 * input is unlocked it also lowers the per-photo time, and at zero it scores a missed shot.
 */
package com.dalmera.pet.s1_5.minigame.paparazzo;

import android.os.Handler;
import android.os.Message;

import com.dalmera.pet.s1.custom.AlertDialogBuilder;
import com.dalmera.pet.s1.resources.Drawables;
import com.dalmera.pet.s1.resources.Strings;

import java.lang.ref.WeakReference;

final class CountdownHandler extends Handler {
	/**
	 * Weak, so a queued message does not keep a closed activity alive; once the reference is
	 * cleared the message does nothing.
	 */
	WeakReference<PaparazzoActivity> activityRef;

	CountdownHandler(PaparazzoActivity activity) {
		super();
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message msg) {
		PaparazzoActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		if (!activity.inBackground) {
			activity.remainingTime--;

			activity.timerText.setText(String.valueOf(activity.remainingTime));
			
			// Gauge width is the remaining share of a 60-second round times the background width:
			// 45 seconds left on a 400-pixel bar gives 0.75 × 400 = 300.
			float ratio = (float)activity.remainingTime / 60;
			int newWidth = (int) (activity.timeGageBg.getWidth() * ratio);
			activity.timeGage.getLayoutParams().width = newWidth;

			if (activity.remainingTime <= 0) {
				activity.finished = true;
				activity.frameTimer.cancel();
				activity.countdownTimer.cancel();
				
				AlertDialogBuilder builder = new AlertDialogBuilder(activity);
				builder.setTitleText(activity.getString(Strings.result_title));
				builder.setMessage(activity.getString(Strings.gold_msg) + activity.score + activity.getString(Strings.gold));
				builder.disableCancel();
				builder.setPositiveButton(Drawables.style_subpage_btn_ok, new ResultListener(activity));
				
				builder.create().show();
			}
		}
		if (!activity.inputLocked) {
			activity.stageTimeLeft--;
			activity.stageTimerText.setText(String.valueOf(activity.stageTimeLeft));

			if (activity.stageTimeLeft <= 0) {
				// Integer.MAX_VALUE is far above the threshold of 20, so a timeout always takes
				// the failure penalty.
				activity.handleShot(Integer.MAX_VALUE);
			}
		}

		super.handleMessage(msg);
	}
}
