/*
 * When the video is prepared, starts playback and hides the loading layout. If the activity is
 * already finishing, it does nothing, and the layout stays as it was.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.view.View;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoViewActivity activity;
	
	VideoPreparedListener(VideoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		
		if (activity.isFinishing()) {
			return ;
		}
		
		if (mp != null) {
			mp.start();
        }
		
    	activity.loadingLayout.setVisibility(View.GONE);
	}
}
