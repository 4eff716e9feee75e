package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import com.dalmera.pet.s1.resources.Drawable2;

import java.lang.ref.WeakReference;

/**
 * One-second countdown; at zero it advances the level or ends the game.
 */
final class CountdownHandler extends Handler {
    WeakReference activity;

    CountdownHandler(BalloonActivity balloonactivity) {
        activity = new WeakReference(balloonactivity);
    }

    public final void handleMessage(Message message) {
        BalloonActivity balloonactivity = (BalloonActivity) activity.get();
        if (balloonactivity != null && !balloonactivity.inputLocked) {
            balloonactivity.timeLeft = balloonactivity.timeLeft - 1;
            balloonactivity.updateTimerDisplay();
            if (balloonactivity.timeLeft <= 0) {
                balloonactivity.lockInput();
                balloonactivity.stage.clearBalloons();
                balloonactivity.combo = 0;
                balloonactivity.level = 1 + balloonactivity.level;
                // Three levels finish the game; otherwise both timers stop so startGame can
                // recreate them after the delay.
                if (balloonactivity.level == 3) {
                    balloonactivity.showResult();
                } else {
                    balloonactivity.showEffect(Drawable2.balloon_levelup, 1.0F, null);
                    balloonactivity.setBubbleTheme(balloonactivity.level);
                    if (balloonactivity.countdownTimer != null) {
                        balloonactivity.countdownTimer.cancel();
                        balloonactivity.countdownTimer = null;
                    }
                    if (balloonactivity.tickTimer != null) {
                        balloonactivity.tickTimer.cancel();
                        balloonactivity.tickTimer = null;
                    }
                    // Next level starts after a short pause.
                    balloonactivity.restartHandler.sendEmptyMessageDelayed(0, 3000L);
                }
            }
            super.handleMessage(message);
        }
    }
}
