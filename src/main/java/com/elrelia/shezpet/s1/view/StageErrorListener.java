/*
 * On a media player error, it logs the codes, calls startMenuTimer just as a prepared video would,
 * and returns true so that no completion callback follows.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.util.Log;

final class StageErrorListener implements MediaPlayer.OnErrorListener {
	final StageActivity activity;
	StageErrorListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("StageActivity", "what : " + what + " / extra : " + extra);

		this.activity.startMenuTimer();

		return true;
	}
}
