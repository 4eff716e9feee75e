/*
 * Runs the stage's condition reward timer. Each message adds 100 to conditionTimerStart unless the
 * stage is navigating. When the total reaches LONG_PERIOD, the timer resets and a bonus goes to
 * one randomly chosen condition stat. The same category and amount are queued in PendingQueue as a
 * StatChange, and then the stage state and condition icon refresh.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elrelia.shezpet.s1.data.StatChange;
import com.elrelia.shezpet.s1.prefs.LevelStore;
import com.elrelia.shezpet.s1.prefs.ConditionStore;
import com.elrelia.shezpet.s1.prefs.PendingQueue;

import java.lang.ref.WeakReference;

final class ConditionTimerHandler extends Handler {

	WeakReference<StageActivity> activityRef;
	
	ConditionTimerHandler(StageActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	@Override
	public final void handleMessage(Message message) {
		
		StageActivity activity = activityRef.get();
		
		if (activity != null) {
			if (activity.isNavigating) {
				return;
			}
			
			activity.conditionTimerStart += 100;
			
			if (activity.conditionTimerStart >= StageActivity.LONG_PERIOD) {
				activity.conditionTimerStart = 0;
				
				Log.e("StageActivity", "conditionTimerHandler");
				
				//활동 Text 보상
				int cnt = (int)(Math.random() * 4) + 1;
				
				// cnt falls in 1..4 because Math.random() is always below 1. The bonus is level/15
				// in integer math plus 3, so level 14 gives 3 and level 30 gives 5.
				int bonus = LevelStore.getLevel(activity);
				bonus = (int)Math.floor(bonus/15) + 3;

				switch(cnt) {
					case 1:
						ConditionStore.addTried(activity.getApplicationContext(), bonus);
						break;
					case 2:
						ConditionStore.addHunger(activity.getApplicationContext(), bonus);
						break;
					case 3:
						ConditionStore.addBoring(activity.getApplicationContext(), bonus);
						break;
					case 4:
						ConditionStore.addDirty(activity.getApplicationContext(), bonus);
						break;
				}
				
				// category carries the cnt value, so it matches the switch case that was applied.
				StatChange d = new StatChange();
				d.category = cnt;
				d.amount = bonus;
				PendingQueue.getInstance().add(d);
				
				activity.refreshStageState();
				activity.updateConditionIcon();
			}
		}
	}
}
