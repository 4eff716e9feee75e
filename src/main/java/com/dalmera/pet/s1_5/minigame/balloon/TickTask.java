/*
 * Runs every 20 ms on the Timer's background thread and only posts a message, so StageTickHandler
 * does the stage and view updates on its own thread.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Message;

import java.util.TimerTask;

final class TickTask extends TimerTask {
    final BalloonActivity activity;

    TickTask(BalloonActivity balloonActivity) {
        super();
        activity = balloonActivity;
    }

    public final void run() {
        activity.stageHandler.sendMessage(Message.obtain());
    }
}
