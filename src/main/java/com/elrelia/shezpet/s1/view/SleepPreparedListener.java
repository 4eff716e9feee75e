/*
 * When the sleep video is ready, it starts playback and shows the time and button layouts. If the
 * activity is finishing, nothing changes. A null player still reveals both layouts.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.view.View;

final class SleepPreparedListener implements MediaPlayer.OnPreparedListener {
	final SleepActivity activity;

	SleepPreparedListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		if (!activity.isFinishing()) {
			if (mp != null) {
				mp.start();
			}
			activity.timeLayout.setVisibility(View.VISIBLE);
			activity.buttonLayout.setVisibility(View.VISIBLE);
		}
	}
}
