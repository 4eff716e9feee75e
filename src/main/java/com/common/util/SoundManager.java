package com.common.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager {
	private static final SoundManager instance;
	private MediaPlayer bgmPlayer;
	private int currentBgm = -1;
	/**
	 * At most 10 simultaneous streams, stream type 3 (AudioManager.STREAM_MUSIC), quality 0.
	 */
	final SoundPool soundPool = new SoundPool(10, 3, 0);
	/**
	 * Maps a sound resource id to the sample id from SoundPool.load, filled once a load completes.
	 */
	HashMap loadedSounds = new HashMap();
	/**
	 * The listener set last; it hands a load it does not wait for on to the one set before it.
	 */
	private SoundLoadListener loadListener;

	static {
		new Preloader();
		instance = new SoundManager();
	}

	public static SoundManager getInstance() {
		return instance;
	}

	/**
	 * The first call for an id loads it and plays it when loading finishes; later calls play the
	 * cached sample.
	 */
	public final void playSound(final Context context, final int soundId) {
		if (loadedSounds.get(soundId) == null) {
			final int streamId = soundPool.load(context, soundId, 1);
			// The pool keeps only one listener, so the new one holds the earlier ones.
			loadListener = new SoundLoadListener(this, soundId, streamId, loadListener);
			soundPool.setOnLoadCompleteListener(loadListener);
		} else {
			soundPool.play((Integer)loadedSounds.get(soundId), 1.0F, 1.0F, 0, 0, 1.0F);
		}
	}

	public final void stopBgm() {
		if (bgmPlayer != null) {
			// -1 means no background music, so the next playBgm always starts.
			currentBgm = -1;

			bgmPlayer.stop();
			bgmPlayer.release();
			bgmPlayer = null;
		}
	}

	public final void playBgm(final Context context, final int soundId) {
		// Asking for the track already playing does nothing, so it does not restart.
		if (currentBgm != soundId) {
			stopBgm();
			currentBgm = soundId;

			bgmPlayer = MediaPlayer.create(context, currentBgm);
			bgmPlayer.setLooping(true);
			bgmPlayer.start();
		}
	}
}
