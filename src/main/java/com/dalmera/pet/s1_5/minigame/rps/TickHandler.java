/*
 * Turns each one-second tick into progress through the round loop. Ticks are ignored when the
 * activity is gone, paused or finished; otherwise it counts phaseCounter down for the current
 * state and calls setState for the next one. States 2 to 5 last 2, 1, 3 and 2 ticks, and state 5
 * leads back to the countdown in state 1. States 0 and 1 ignore ticks.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class TickHandler
  extends Handler
{
  /**
   * A weak reference, so queued messages do not keep a finished activity alive.
   */
  WeakReference<RPSActivity> activityRef;
  
  TickHandler(RPSActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }
  
  @Override
  public final void handleMessage(Message msg)
  {
    RPSActivity rpsActivity = this.activityRef.get();
    if ((rpsActivity == null) || (rpsActivity.paused) || (rpsActivity.finished)) {
      return;
    }
    switch (rpsActivity.state)
    {
    case 2: 
      rpsActivity.phaseCounter = (-1 + rpsActivity.phaseCounter);
      // The switch happens at 1 rather than 0, so the choice window lasts two ticks.
      if (rpsActivity.phaseCounter == 1)
      {
        rpsActivity.setChoiceButtonsEnabled(false);
        rpsActivity.setState(3);
      }
      break;
    case 3: 
      rpsActivity.phaseCounter = (-1 + rpsActivity.phaseCounter);
      if (rpsActivity.phaseCounter <= 0) {
        rpsActivity.setState(4);
      }
      break;
    case 4: 
      rpsActivity.phaseCounter = (-1 + rpsActivity.phaseCounter);
      if (rpsActivity.phaseCounter <= 0) {
        rpsActivity.setState(5);
      }
      break;
    case 5: 
      rpsActivity.phaseCounter = (-1 + rpsActivity.phaseCounter);
      if (rpsActivity.phaseCounter <= 0) {
        rpsActivity.setState(1);
      }
      break;
    default: 
      break;
    }
    super.handleMessage(msg);
  }
}
