/*
 * Completion listener for the sleep-mode media player; onCompletion is empty, so the end of
 * playback triggers nothing here.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;

final class SleepCompletionListener implements MediaPlayer.OnCompletionListener {
	final SleepActivity activity;

	SleepCompletionListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
	}
}
