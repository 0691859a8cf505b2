/*
 * Robolectric tests that drive the game with Host taps and waits, then read SoundManager's static
 * bgm player and soundPool through Robolectric shadows to check state, volume and played sounds.
 * Each test starts from the main screen and finishes the host afterwards.
 */
package com.telneria.candyjewels.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.telneria.candyjewels.GameView;
import com.telneria.candyjewels.R;
import com.telneria.candyjewels.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;

/** The game's sound jobs, launched through the Host (480x860 screen: design units are pixels). */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
	private Host host;

	@Before
	public void start() {
		host = Host.start();
		// A precondition for every test: it fails here if the main screen is not reached within
		// 30000 ms.
		assertTrue(host.waitFor(() -> GameView.getGameStatue() == GameView.statue_main, 30000));
	}

	@After
	public void finish() {
		host.finish();
	}

	@Test
	public void musicStartsWhenLoadingEndsAndPlaysOnIntoPlay() {
		MediaPlayer music = SoundManager.bgm;
		assertEquals(R.raw.bgm2mono, shadowOf(music).getSourceResId());
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertEquals(1f, shadowOf(music).getLeftVolume(), 0);
		host.tap(240, 362); // PLAY
		host.tap(240, 302); // a mode
		// Either state counts as having entered play.
		assertTrue(host.waitFor(() -> GameView.getGameStatue() == GameView.statue_playing
				|| GameView.getGameStatue() == GameView.statue_small_help_pre, 5000));
		assertTrue(music.isLooping());
		assertSame(music, SoundManager.bgm);
		assertEquals(State.STARTED, shadowOf(music).getState());
	}

	@Test
	public void optionsTogglesTakeEffectAtOnce() {
		host.tap(240, 582); // options
		assertEquals(GameView.statue_help, GameView.getGameStatue());
		MediaPlayer music = SoundManager.bgm;
		ShadowSoundPool pool = shadowOf(SoundManager.soundPool);
		// Turning music off sets the volume to 0 but leaves the player started.
		host.tap(320, 320); // music off: muted, still playing
		assertEquals(0f, shadowOf(music).getLeftVolume(), 0);
		assertEquals(State.STARTED, shadowOf(music).getState());
		host.tap(165, 320); // sound off
		host.waitMs(300);
		// The record is cleared after sound is off, so the next assertion sees only taps made
		// while sound is off.
		pool.clearPlayed();
		host.tap(320, 320); // music on
		host.waitMs(300);
		assertEquals(1f, shadowOf(music).getLeftVolume(), 0);
		assertFalse(pool.wasResourcePlayed(R.raw.sound_touch));
		host.tap(165, 320); // sound on
		host.waitMs(300);
		// The same music toggle, now with sound on, is expected to play the touch sound.
		host.tap(320, 320);
		host.waitMs(300);
		assertTrue(pool.wasResourcePlayed(R.raw.sound_touch));
	}

	@Test
	public void leavingStopsTheMusicAndComingBackResumesIt() {
		MediaPlayer music = SoundManager.bgm;
		host.controller.pause();
		assertEquals(State.PAUSED, shadowOf(music).getState());
		// The activity is both resumed and given window focus before the player is expected to be
		// started again.
		host.controller.resume().windowFocusChanged(true);
		assertEquals(State.STARTED, shadowOf(music).getState());
		assertEquals(1f, shadowOf(music).getLeftVolume(), 0);
	}
}
