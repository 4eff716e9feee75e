/*
 * When the video finishes, stops the player if one was passed, and then finishes the video
 * activity either way.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoViewActivity activity;
	
	VideoCompletionListener(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mp != null) {
	    	mp.stop();
		}
		
		activity.finish();
	}
}
