/*
 * Handles one pending SoundPool load; listeners chain through earlier, so the pool's single
 * listener can serve several loads. A callback whose sampleId differs is passed down the chain,
 * and the matching listener records the sample in SoundManager.loadedSounds and plays it once.
 */
package com.common.util;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	/**
	 * outer 클래스의 변수
	 */
	final SoundManager soundManager;

	final private int soundId;
	final private int streamId;
	final private SoundLoadListener earlier;

	SoundLoadListener(SoundManager soundManager, int soundId, int streamId, SoundLoadListener earlier)
	{
		this.soundManager = soundManager;
		this.soundId = soundId;
		this.streamId = streamId;
		this.earlier = earlier;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// A load this listener does not wait for is an earlier listener's.
		if (sampleId != streamId) {
			if (earlier != null) {
				earlier.onLoadComplete(soundPool, sampleId, status);
			}
			return;
		}
		this.soundManager.loadedSounds.put(soundId, streamId);
		// Full volume on both channels, no loop, normal rate.
		this.soundManager.soundPool.play(streamId, 1.0F, 1.0F, 0, 0, 1.0F);
	}
}
