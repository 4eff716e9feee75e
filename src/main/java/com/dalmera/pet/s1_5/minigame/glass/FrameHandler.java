/*
 * Runs on the handler's thread each time FrameTask posts a message, about every 20 ms, and drives
 * the play loop of GlassActivity through its package-private fields. While the activity exists and
 * is not paused, each tick adds a spot on spawn ticks. On other ticks it reads the stage's score,
 * plays a fading success effect and adds 60 gold. The stage is redrawn on every tick.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.common.util.SoundManager;
import com.dalmera.pet.s1.resources.Raw;
import com.dalmera.pet.s1.resources.Drawables;

import java.lang.ref.WeakReference;

final class FrameHandler extends Handler
{
  WeakReference<GlassActivity> activityRef;

  FrameHandler(GlassActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public final void handleMessage(Message message)
  {
	GlassActivity activity = this.activityRef.get();
    // The weak reference may be cleared once the activity is collected; the tick is then dropped.
    if (activity != null && !activity.paused)
    {
      activity.elapsedTicks = (1 + activity.elapsedTicks);
      // Wraps before reaching Integer.MAX_VALUE so the modulo test never sees a negative count.
      if (activity.elapsedTicks == 2147483647)
        activity.elapsedTicks = 0;
      // spots appear more often as time runs out, but never faster than every 60 ticks
      int interval = activity.timeLeft * 2;
      // Example: timeLeft 45 gives 90 ticks, about 1.8 s at 20 ms per tick, and timeLeft 20 gives
      // 40, which is raised to 60.
      activity.spawnInterval = interval >= 60 ? interval : 60;
      if (activity.elapsedTicks % activity.spawnInterval == 0)
      {
        SoundManager.getInstance().playSound(activity.getApplicationContext(), Raw.glass_create);
        activity.stage.addSpot();
      }
      else
      {
        // The score is read only on ticks that do not spawn a spot; any positive value earns a
        // flat 60 gold, whatever its size.
        int score = activity.stage.takeScore();
        if (score > 0)
        {
          Animation animation = new AlphaAnimation(1.0F, 0.0F);
          animation.setInterpolator(AnimationUtils.loadInterpolator(activity, android.R.anim.accelerate_interpolator));
          animation.setDuration(500L);
          animation.setFillAfter(true);
          // effectViews are reused round-robin, and effectIndex wraps to 0 after the last of them.
          activity.effectViews.get(activity.effectIndex).setBackgroundResource(Drawables.paparazzo_success);
          activity.effectViews.get(activity.effectIndex).startAnimation(animation);
          activity.effectIndex = (1 + activity.effectIndex);
          if (activity.effectIndex >= activity.effectViews.size())
            activity.effectIndex = 0;
          activity.gold = (60 + activity.gold);
          Log.i("GLASSGAME", "POINT");
        }
        activity.pointText.setText(String.valueOf(activity.gold));
      }
      activity.stage.invalidate();
    }
    super.handleMessage(message);
  }
}
