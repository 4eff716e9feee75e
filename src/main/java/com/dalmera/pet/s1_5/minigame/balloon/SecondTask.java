/*
 * Runs each second on the Timer's background thread and only posts a message, so CountdownHandler
 * does the view updates on its own thread.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Message;

import java.util.TimerTask;

final class SecondTask extends TimerTask {
    final BalloonActivity activity;

    SecondTask(BalloonActivity balloonActivity) {
        super();
        activity = balloonActivity;
    }

    public final void run() {
        activity.timeHandler.sendMessage(Message.obtain());
    }
}
