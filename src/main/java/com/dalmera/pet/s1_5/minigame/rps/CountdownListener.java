/*
 * Advances the pre-round countdown each time a countdown fade ends. It counts phaseCounter down
 * and shows the next digit while the counter stays positive; at zero it hides the effect image and
 * opens the choice phase (state 2).
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.view.View;
import android.view.animation.Animation;

final class CountdownListener
  implements Animation.AnimationListener
{
  final RPSActivity activity;
  
  CountdownListener(RPSActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // State 1 sets the counter to 3, so the digits shown are 3, 2, 1, and the third fade end moves
    // on.
    this.activity.phaseCounter = (-1 + this.activity.phaseCounter);
    if (this.activity.phaseCounter > 0)
    {
      this.activity.showCountdown(this.activity.phaseCounter);
      return;
    }
    this.activity.effectImage.setVisibility(View.GONE);
    this.activity.setState(2);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {}
  
  @Override
  public final void onAnimationStart(Animation animation) {}
}
