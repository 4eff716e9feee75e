/*
 * Starts the next level when CountdownHandler's delayed message arrives. It refills the clock to
 * 20 s, clears combo and finished, hides the level-up effect through unlockInput and recreates the
 * timers.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class RestartHandler extends Handler {
    WeakReference<BalloonActivity> activity;

    RestartHandler(BalloonActivity balloonActivity) {
        activity = new WeakReference<>(balloonActivity);
    }

    public final void handleMessage(Message message) {
        BalloonActivity balloonActivity = activity.get();
        // A message that arrives while paused is dropped.
        if (balloonActivity != null && !balloonActivity.paused) {
            balloonActivity.combo = 0;
            balloonActivity.finished = false;
            balloonActivity.timeLeft = 20;
            balloonActivity.updateTimerDisplay();
            balloonActivity.unlockInput();
            balloonActivity.startGame();
            super.handleMessage(message);
        }
    }
}
