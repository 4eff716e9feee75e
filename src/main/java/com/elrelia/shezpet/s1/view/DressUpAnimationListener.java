/*
 * Animation callback that hands control back to the dress-up activity, calling startRotation when
 * the animation ends; start and repeat events are ignored.
 */
package com.elrelia.shezpet.s1.view;

import android.view.animation.Animation;

final class DressUpAnimationListener implements Animation.AnimationListener {
	final DressUpActivity activity;
	
	DressUpAnimationListener(DressUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.startRotation();
	}
	
	@Override
	public final void onAnimationRepeat (Animation animation) {}
	
	@Override
	public final void onAnimationStart (Animation animation) {}
}
