/*
 * Polls the stage video on each message unless the stage is navigating. Once playback is within
 * 100 ms of endMovieCue, it pauses the video. On later messages, while the video is paused, it
 * adds SHORT_PERIOD to playPosition until the threshold starts a random cue through playMovieCue.
 */
package com.elrelia.shezpet.s1.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class PlaybackTimerHandler extends Handler {
	
	WeakReference<StageActivity> activityRef;
	
	PlaybackTimerHandler(StageActivity activity) {
		activityRef = new WeakReference<>(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {
		StageActivity activity = activityRef.get();
		
		if (activity != null) {
			if (activity.isNavigating) {
				return;
			}
			
			if ((activity.endMovieCue - 100) <= activity.videoView.getCurrentPosition()) {
				if (activity.videoView.isPlaying()) {
					activity.videoView.pause();
					
				} else {
					activity.playPosition += StageActivity.SHORT_PERIOD;
					// Once the accumulated step reaches 2000, one of the idle cues starts.
					if (activity.playPosition >= 2000L) {
						activity.playMovieCue(StageActivity.randomMovieCue());
					}
				}
			}
		}
	}
}
