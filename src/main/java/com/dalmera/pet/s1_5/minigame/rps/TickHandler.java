package com.dalmera.pet.s1_5.minigame.rps;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Counts down phaseCounter once per tick and moves to the next state when it runs out. It ignores
 * ticks while paused or finished.
 */
final class TickHandler
  extends Handler
{
  /**
   * Weak reference, so pending ticks do not keep the activity alive.
   */
  WeakReference activityRef;
  
  TickHandler(RPSActivity paramRPSActivity)
  {
    this.activityRef = new WeakReference(paramRPSActivity);
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    RPSActivity localRPSActivity = (RPSActivity)this.activityRef.get();
    if ((localRPSActivity == null) || (localRPSActivity.paused) || (localRPSActivity.finished)) {
      return;
    }
    switch (localRPSActivity.state)
    {
    // State 1 is absent here, because its countdown runs on animation callbacks.
    case 2: 
      localRPSActivity.phaseCounter = (-1 + localRPSActivity.phaseCounter);
      if (localRPSActivity.phaseCounter == 1)
      {
        // Locks the choice buttons before the reveal, so a late tap cannot change the round.
        localRPSActivity.setChoiceButtonsEnabled(false);
        localRPSActivity.setState(3);
      }
      break;
    case 3: 
      localRPSActivity.phaseCounter = (-1 + localRPSActivity.phaseCounter);
      if (localRPSActivity.phaseCounter <= 0) {
        localRPSActivity.setState(4);
      }
      break;
    case 4: 
      localRPSActivity.phaseCounter = (-1 + localRPSActivity.phaseCounter);
      if (localRPSActivity.phaseCounter <= 0) {
        localRPSActivity.setState(5);
      }
      break;
    case 5: 
      localRPSActivity.phaseCounter = (-1 + localRPSActivity.phaseCounter);
      if (localRPSActivity.phaseCounter <= 0) {
        localRPSActivity.setState(1);
      }
      break;
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
