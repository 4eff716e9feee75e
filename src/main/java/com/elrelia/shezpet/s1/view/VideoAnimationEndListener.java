/*
 * Starts the video activity's loading spinner when the watched animation ends. Start and repeat
 * events are ignored.
 */
package com.elrelia.shezpet.s1.view;

import android.view.animation.Animation;

final class VideoAnimationEndListener implements Animation.AnimationListener {

	final VideoViewActivity activity;
	
	VideoAnimationEndListener(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation ani) {
		activity.startLoadingSpinner();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
