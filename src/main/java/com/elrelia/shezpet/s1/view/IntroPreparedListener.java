/*
 * Once the media player is prepared, it hides the activity's loading layout and starts playback,
 * unless the activity is already finishing.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.view.View;

final class IntroPreparedListener implements MediaPlayer.OnPreparedListener {

	IntroPreparedListener(final IntroActivity activity) {
		super();
		this.activity = activity;
	}

	private final IntroActivity activity;

	public final void onPrepared(MediaPlayer mp) {
		if(!this.activity.isFinishing()) {
			this.activity.loadingLayout.setVisibility(View.GONE);

			if(mp != null) {
				mp.start();
			}
		}
	}
}
