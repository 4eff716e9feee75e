/*
 * Runs once per second on the handler's thread when TimeTask posts, unless the countdown is
 * paused. Each tick it decrements timeLeft, updates the timer text and shrinks the gauge, and ends
 * the game at zero. Every third second it subtracts 50 gold for each duplicate the stage reports
 * and flashes a failure effect; gold never drops below zero.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalmera.pet.s1.resources.Drawables;

import java.lang.ref.WeakReference;

final class TimeHandler extends Handler
{
  WeakReference<GlassActivity> activityRef;

  TimeHandler(GlassActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public final void handleMessage(Message message)
  {
	GlassActivity activity = this.activityRef.get();
    if (activity != null && !activity.countdownPaused)
    {
      activity.timeLeft = (-1 + activity.timeLeft);
      activity.timerText.setText(String.valueOf(activity.timeLeft));
      // The gauge width is proportional to the time left; for example a 300 px background with 45
      // s left gives 300 * 0.75 = 225 px.
      int gageWidth = (int)(activity.timeGageBg.getWidth() * (activity.timeLeft / 60.0F));
      activity.timeGage.getLayoutParams().width = gageWidth;
      // endGame returns at once after its first run, so calling it from both checks is harmless;
      // the else branch skips the penalty on the final tick.
      if (activity.timeLeft <= 0)
        activity.endGame();
      if (activity.timeLeft <= 0)
      {
        activity.endGame();
      }
      else if (activity.timeLeft % 3 == 0)
      {
        int duplicates = activity.stage.countDuplicates();
        if (duplicates > 0)
        {
          Animation animation = new AlphaAnimation(1.0F, 0.0F);
          animation.setInterpolator(AnimationUtils.loadInterpolator(activity, android.R.anim.accelerate_interpolator));
          animation.setDuration(500L);
          animation.setFillAfter(true);
          activity.effectViews.get(activity.effectIndex).setBackgroundResource(Drawables.paparazzo_failed);
          activity.effectViews.get(activity.effectIndex).startAnimation(animation);
          activity.effectIndex = (1 + activity.effectIndex);
          if (activity.effectIndex >= activity.effectViews.size())
            activity.effectIndex = 0;
          
          // Example: 2 duplicates take 130 gold to 30; 3 duplicates take it to -20, which the
          // check below raises to 0.
          activity.gold = (duplicates * -50 + activity.gold);
        }
        if (activity.gold < 0)
          activity.gold = 0;
        activity.pointText.setText(String.valueOf(activity.gold));
      }
    }
    super.handleMessage(message);
  }
}
