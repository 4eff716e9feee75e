/*
 * When intro playback completes, it hands the owning activity to IntroActivity.showIntroNotice.
 */
package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;

final class IntroCompletionListener implements MediaPlayer.OnCompletionListener {

	IntroCompletionListener(final IntroActivity activity) {
		super();
		this.activity = activity;
	}

	private final IntroActivity activity;

	public final void onCompletion(MediaPlayer mp) {
		IntroActivity.showIntroNotice(this.activity);
	}
}
