/*
 * Runs on the Timer's background thread and only posts an empty message to the activity's
 * TickHandler, which does the state work on the handler's thread.
 */
package com.dalmera.pet.s1_5.minigame.rps;

import android.os.Message;

import java.util.TimerTask;

final class TickTask
  extends TimerTask
{
  final RPSActivity activity;
  
  TickTask(RPSActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    this.activity.handler.sendMessage(Message.obtain());
  }
}
