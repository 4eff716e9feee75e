/*
 * Runs one step of the level clock for each message from SecondTask, on the handler's thread. The
 * activity is held weakly, so messages do nothing once it has been collected, and they are skipped
 * while inputLocked is set.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import com.dalmera.pet.s1.resources.Drawables;

import java.lang.ref.WeakReference;

final class CountdownHandler extends Handler {
    WeakReference<BalloonActivity> activity;

    CountdownHandler(BalloonActivity balloonActivity) {
        activity = new WeakReference<>(balloonActivity);
    }

    public final void handleMessage(Message message) {
        BalloonActivity balloonActivity = activity.get();
        if (balloonActivity != null && !balloonActivity.inputLocked) {
            balloonActivity.timeLeft = balloonActivity.timeLeft - 1;
            balloonActivity.updateTimerDisplay();
            if (balloonActivity.timeLeft <= 0) {
                balloonActivity.lockInput();
                balloonActivity.stage.clearBalloons();
                balloonActivity.combo = 0;
                balloonActivity.level = 1 + balloonActivity.level;
                // Levels run 0, 1 and 2, so the third level running out shows the result dialog.
                if (balloonActivity.level == 3) {
                    balloonActivity.showResult();
                } else {
                    // A fromAlpha of 1.0 shows the level-up image fully opaque at once. No end
                    // listener is set, so it stays until RestartHandler's unlockInput hides it.
                    balloonActivity.showEffect(Drawables.balloon_levelup, 1.0F, null);
                    balloonActivity.setBubbleTheme(balloonActivity.level);
                    // Both timers are cancelled and nulled so no ticks run during the pause and
                    // startGame builds new ones.
                    if (balloonActivity.countdownTimer != null) {
                        balloonActivity.countdownTimer.cancel();
                        balloonActivity.countdownTimer = null;
                    }
                    if (balloonActivity.tickTimer != null) {
                        balloonActivity.tickTimer.cancel();
                        balloonActivity.tickTimer = null;
                    }
                    // Next level starts after a short pause.
                    balloonActivity.restartHandler.sendEmptyMessageDelayed(0, 3000L);
                }
            }
            super.handleMessage(message);
        }
    }
}
