/*
 * Hides the combo effect when its fade-in ends by calling resetEffect, which also restores the
 * normal bubble background; start and repeat events need no action.
 */
package com.dalmera.pet.s1_5.minigame.balloon;

import android.view.animation.Animation;

final class EffectEndListener implements Animation.AnimationListener {
    final BalloonActivity activity;

    EffectEndListener(BalloonActivity balloonActivity) {
        this.activity = balloonActivity;
    }

    public final void onAnimationEnd(Animation animation) {
        activity.resetEffect();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
