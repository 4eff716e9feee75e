/*
 * Timer-thread task that posts an empty message to timeHandler on each run, moving the countdown
 * work onto the handler's thread.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.os.Message;

import java.util.TimerTask;

final class TimeTask extends TimerTask
{
  final GlassActivity activity;

  TimeTask(GlassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.timeHandler.sendMessage(Message.obtain());
  }
}
