package com.common.util;

import android.media.SoundPool;

/**
 * Caches a freshly loaded sample and plays it once.
 */
final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	/**
	 * outer 클래스의 변수
	 */
	final SoundManager soundManager;

	final private int soundId;
	final private int streamId;

	SoundLoadListener(SoundManager soundManager, int soundId, int streamId)
	{
		this.soundManager = soundManager;
		this.soundId = soundId;
		this.streamId = streamId;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Stores the sample whatever status reports, so a failed load is cached too.
		this.soundManager.loadedSounds.put(soundId, streamId);
		this.soundManager.soundPool.play(streamId, 1.0F, 1.0F, 0, 0, 1.0F);
	}
}
