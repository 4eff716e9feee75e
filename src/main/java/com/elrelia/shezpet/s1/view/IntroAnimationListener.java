/*
 * Animation callback that, when the intro animation ends, calls IntroActivity's static
 * startLoadingRotation for the stored activity; start and repeat events do nothing.
 */
package com.elrelia.shezpet.s1.view;

import android.view.animation.Animation;

final class IntroAnimationListener implements Animation.AnimationListener {
	final IntroActivity activity;
	
	IntroAnimationListener(IntroActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationStart (Animation animation) {}
	
	@Override
	public final void onAnimationRepeat (Animation animation) {}
	
	@Override
	public final void onAnimationEnd (Animation animation) {
		IntroActivity.startLoadingRotation(activity);
	}
}
