package org.andengine.audio.sound;

import android.content.Context;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Stand-in for AndEngine's Sound and the factory that loads it from assets: a sound in one shared
 * SoundPool, played at its volume.
 */
public class Sound {
	private static final SoundPool SOUND_POOL = new SoundPool.Builder().setMaxStreams(5).build();

	private final int mSoundID;
	private float mVolume = 1;

	public Sound(Context pContext, String pAssetPath) {
		try {
			mSoundID = SOUND_POOL.load(pContext.getAssets().openFd(pAssetPath), 1);
		} catch (IOException e) {
			throw new IllegalArgumentException(pAssetPath, e);
		}
	}

	/**
	 * Only later plays use this volume; AndEngine's setVolume also changes a stream that is
	 * already playing.
	 */
	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void play() {
		SOUND_POOL.play(mSoundID, mVolume, mVolume, 1, 0, 1);
	}
}
