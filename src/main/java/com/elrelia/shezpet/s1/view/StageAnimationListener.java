/*
 * Reacts only when an animation ends: it hides StageActivity's effectLayout and then calls
 * showStatEffect. The start and repeat callbacks are intentionally empty.
 */
package com.elrelia.shezpet.s1.view;

import android.view.View;
import android.view.animation.Animation;

final class StageAnimationListener implements Animation.AnimationListener {
	final StageActivity activity;

	StageAnimationListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.effectLayout.setVisibility(View.GONE);
		this.activity.showStatEffect();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
