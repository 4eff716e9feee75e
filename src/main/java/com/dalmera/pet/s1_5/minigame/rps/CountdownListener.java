package com.dalmera.pet.s1_5.minigame.rps;

import android.view.View;
import android.view.animation.Animation;

/**
 * Steps the 3-2-1 countdown. When it reaches 0, it hides the effect and enables choosing (state
 * 2).
 */
final class CountdownListener
  implements Animation.AnimationListener
{
  final RPSActivity activity;
  
  CountdownListener(RPSActivity paramRPSActivity)
  {
    this.activity = paramRPSActivity;
  }
  
  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    RPSActivity localRPSActivity = this.activity;
    localRPSActivity.phaseCounter = (-1 + localRPSActivity.phaseCounter);
    if (this.activity.phaseCounter > 0)
    {
      this.activity.showCountdown(this.activity.phaseCounter);
      return;
    }
    this.activity.effectImage.setVisibility(View.GONE);
    this.activity.setState(2);
  }
  
  @Override
  public final void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation paramAnimation) {}
}
