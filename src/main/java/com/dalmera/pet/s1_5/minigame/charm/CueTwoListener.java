/*
 * Second countdown step: when GameHandler's charm_time_3 fade ends, shows charm_time_2 and fades
 * it out over 1000 ms.
 */
package com.dalmera.pet.s1_5.minigame.charm;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dalmera.pet.s1.resources.Drawables;

final class CueTwoListener implements Animation.AnimationListener {

    final CharmActivity activity;

    CueTwoListener(CharmActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    	Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(1000);
		// CueOneListener continues the chain with the last image once this fade ends.
		fadeOut.setAnimationListener(activity.cueOneListener);

		activity.effectView.setBackgroundResource(Drawables.charm_time_2);
		activity.effectView.startAnimation(fadeOut);
    }

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
