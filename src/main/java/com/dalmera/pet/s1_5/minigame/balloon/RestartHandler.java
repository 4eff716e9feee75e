package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Starts the next level after the level-up pause unless the activity is paused.
 */
final class RestartHandler extends Handler {
    WeakReference activity;

    RestartHandler(BalloonActivity balloonactivity) {
        activity = new WeakReference(balloonactivity);
    }

    public final void handleMessage(Message message) {
        BalloonActivity balloonactivity = (BalloonActivity) activity.get();
        if (balloonactivity != null && !balloonactivity.paused) {
            balloonactivity.combo = 0;
            balloonactivity.finished = false;
            // Starts a fresh 20-second level; timers are recreated because CountdownHandler nulled
            // them.
            balloonactivity.timeLeft = 20;
            balloonactivity.updateTimerDisplay();
            balloonactivity.unlockInput();
            balloonactivity.startGame();
            super.handleMessage(message);
        }
    }
}
