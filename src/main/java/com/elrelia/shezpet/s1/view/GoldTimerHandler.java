/*
 * Runs the stage's gold income timer. Each message adds 100 to goldTimerStart unless the stage is
 * navigating. When the total reaches the interval the activity reports, the counter resets. The
 * gold text then fades from half to full opacity over 500 ms, a sound plays, the stored per-tick
 * gold value is added to the gold total, and the gold and cash display refreshes.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;

import com.common.util.SoundManager;
import com.elrelia.shezpet.s1.R;
import com.elrelia.shezpet.s1.prefs.GoldStore;

import java.lang.ref.WeakReference;

final class GoldTimerHandler extends Handler {

	WeakReference<StageActivity> activityRef;
	
	GoldTimerHandler(StageActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		StageActivity activity = activityRef.get();
		
		if (activity != null) {
			if (activity.isNavigating) {
				return;
			}
			
			activity.goldTimerStart += 100;
			
			if (activity.goldTimerStart >= activity.getGoldIntervalMillis()) {
				activity.goldTimerStart = 0;
				Log.e("StageActivity", "goldTimerHandler");
				
				AlphaAnimation fadeAnimation = new AlphaAnimation(0.5F, 1.0F);
				fadeAnimation.setDuration(500L);
					
				activity.goldText.startAnimation(fadeAnimation);
				SoundManager.getInstance().playSound(activity.getApplicationContext(), R.raw.gold_up);
				
				GoldStore.addGold(activity, GoldStore.getValue(activity.getApplicationContext()));
				
				activity.updateGoldAndCash();
			}
		}
	}
}
