package com.telneria.candyjewels.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Effects through one SoundPool (a sample per slot), the music through one looping MediaPlayer.
 */
public class SoundManager {
	/** The music player; null until setBgMusic. */
	public static MediaPlayer bgm;

	static SoundPool soundPool;
	/** The SoundPool sample of each slot (0: none) and the stream it last played on. */
	static int[] samples = new int[SoundConstants.amount];
	static int[] streams = new int[SoundConstants.amount];
	/** Whether effects play, and whether the music should be playing (also for a later bgm). */
	static boolean soundOn = true, musicOn = false;

	/**
	 * Loads the raw resource named paths[k] as the sound of slot ids[k]. Runs on the loading
	 * worker; a pool of an earlier activity is released.
	 */
	public static void prepareSounds(Context context, int[] ids, String[] paths) {
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int k = 0; k < ids.length; k++) {
			int res = context.getResources().getIdentifier(paths[k], "raw",
					context.getPackageName());
			samples[ids[k]] = soundPool.load(context, res, 1);
		}
	}

	/** false silences the effects played from now on. */
	public static void setSoundOn(boolean b) {
		soundOn = b;
	}

	public static void playSound(int i) {
		if (soundOn) {
			streams[i] = soundPool.play(samples[i], 1f, 1f, 1, 0, 1f);
		}
	}

	public static void pauseSound(int i) {
		soundPool.pause(streams[i]);
	}

	/**
	 * Replaces the music with the raw resource rawId, looping from its start; it plays at once if
	 * the music is on.
	 */
	public static void setBgMusic(Context context, int rawId) {
		if (bgm != null) {
			bgm.release();
		}
		bgm = MediaPlayer.create(context, rawId);
		bgm.setLooping(true);
		if (musicOn) {
			bgm.start();
		}
	}

	/** false pauses the music, true plays it on (a later setBgMusic follows this). */
	public static void setMusicOn(boolean b) {
		musicOn = b;
		if (bgm != null) {
			if (b) {
				bgm.start();
			} else if (bgm.isPlaying()) {
				bgm.pause();
			}
		}
	}

	/** 0 mutes the music and leaves it playing. */
	public static void setMusicVolume(float f) {
		if (bgm != null) {
			bgm.setVolume(f, f);
		}
	}
}
