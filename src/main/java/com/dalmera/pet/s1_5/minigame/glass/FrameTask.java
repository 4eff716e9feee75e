/*
 * Timer-thread task that posts an empty message to frameHandler, so the frame work runs on the
 * handler's thread.
 */
package com.dalmera.pet.s1_5.minigame.glass;

import android.os.Message;

import java.util.TimerTask;

final class FrameTask extends TimerTask
{
  final GlassActivity activity;

  FrameTask(GlassActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.frameHandler.sendMessage(Message.obtain());
  }
}
