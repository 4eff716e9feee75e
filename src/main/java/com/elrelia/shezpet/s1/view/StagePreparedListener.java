package com.elrelia.shezpet.s1.view;

import android.media.MediaPlayer;

/**
 * 스테이지 모드 비디오 파일 재생 준비 완료 리스너
 * 
 */
final class StagePreparedListener implements MediaPlayer.OnPreparedListener {
	final StageActivity activity;
	
	/**
	 * 스테이지 모드 비디오 파일 재생 준비 완료 리스너
	 * 
	 * @param activity 스테이지 모드 액티비티
	 */
	StagePreparedListener(StageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		// Nothing starts while the screen is finishing or navigating away.
		if (!this.activity.isFinishing() && !this.activity.isNavigating) {
			if (mp != null) {
				mp.start();
				// The movie cue is started only when a player exists.
				this.activity.playMovieCue(StageActivity.randomMovieCue());
			}
			// The timer and ready step run even when mp is null.
			this.activity.startMenuTimer();
			this.activity.showStatEffect();
		}
	}
}
