/*
 * Animation callbacks for the pet view screen. Only the end of an animation matters, and there the
 * activity starts its loading animation; start and repeat events are ignored.
 */
package com.elrelia.shezpet.s1.view;

import android.view.animation.Animation;

final class PetViewAnimationListener implements Animation.AnimationListener {
    final PetViewActivity activity;

    PetViewAnimationListener(final PetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.activity.startLoadingAnimation();
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
