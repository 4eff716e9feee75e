/*
 * Advances the stage on each 20 ms tick from TickTask: spawns balloons, takes a life for each
 * missed balloon and redraws. Ticks are skipped while inputLocked is set or after the activity has
 * been collected.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class StageTickHandler extends Handler {
    WeakReference<BalloonActivity> activity;

    StageTickHandler(BalloonActivity balloonActivity) {
        activity = new WeakReference<>(balloonActivity);
    }

    public final void handleMessage(Message message) {
        BalloonActivity balloonActivity = activity.get();
        if (balloonActivity != null && !balloonActivity.inputLocked) {
            balloonActivity.tickCount = 1 + balloonActivity.tickCount;
            // Spawn rate grows with the level.
            if (balloonActivity.tickCount % (100 / (balloonActivity.level + 2)) == 0) {
                balloonActivity.stage.spawnBalloon();
            }
            int i = balloonActivity.stage.takeMissed();
            // The miss count is weighted by 0, so misses leave the score unchanged.
            balloonActivity.score = balloonActivity.score + 0 * i;
            if (balloonActivity.score < 0) {
                balloonActivity.score = 0;
            }
            balloonActivity.scoreView.setText(String.valueOf(balloonActivity.score));
            balloonActivity.life = balloonActivity.life - i;
            // Life is clamped at 0, e.g. life 1 with two misses gives 0. Reaching 0 shows the
            // result, and its lockInput makes later ticks return early.
            if (balloonActivity.life < 0) {
                balloonActivity.life = 0;
            }
            balloonActivity.updateLifeDisplay();
            if (balloonActivity.life == 0) {
                balloonActivity.showResult();
            }
            balloonActivity.stage.invalidate();
            super.handleMessage(message);
        }
    }
}
