package com.dalmera.pet.s1_5.minigame.balloon;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Per-tick game step that is skipped entirely while input is locked.
 */
final class StageTickHandler extends Handler {
    WeakReference activity;

    StageTickHandler(BalloonActivity balloonactivity) {
        activity = new WeakReference(balloonactivity);
    }

    public final void handleMessage(Message message) {
        // The weak reference is dereferenced without a null check.
        BalloonActivity balloonactivity = (BalloonActivity) activity.get();
        if (balloonactivity != null && !balloonactivity.inputLocked) {
            balloonactivity.tickCount = 1 + balloonactivity.tickCount;
            // Spawn rate grows with the level.
            if (balloonactivity.tickCount % (100 / (balloonactivity.level + 2)) == 0) {
                balloonactivity.stage.spawnBalloon();
            }
            int i = balloonactivity.stage.takeMissed();
            balloonactivity.score = balloonactivity.score + 0 * i;
            if (balloonactivity.score < 0) {
                balloonactivity.score = 0;
            }
            balloonactivity.scoreView.setText(String.valueOf(balloonactivity.score));
            // Each missed balloon costs one life, clamped at zero.
            balloonactivity.life = balloonactivity.life - i;
            if (balloonactivity.life < 0) {
                balloonactivity.life = 0;
            }
            balloonactivity.updateLifeDisplay();
            if (balloonactivity.life == 0) {
                balloonactivity.showResult();
            }
            balloonactivity.stage.invalidate();
            super.handleMessage(message);
        }
    }
}
