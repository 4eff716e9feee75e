/*
 * Logs media player errors with their what and extra codes under PETLOG. It returns true, marking
 * the error as handled so the player does not go on to call its OnCompletionListener.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;
import android.util.Log;

final class SleepErrorListener implements MediaPlayer.OnErrorListener {
	final SleepActivity activity;
	SleepErrorListener(SleepActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("PETLOG", "what : " + what + " / extra : " + extra);
		return true;
	}
}
