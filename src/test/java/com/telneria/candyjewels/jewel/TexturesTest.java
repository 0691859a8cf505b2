/*
 * Checks bitmap handling in two ways. One test walks the running app through every screen while
 * copying System.err into a buffer, then fails if that output mentions a NullPointerException or a
 * recycled bitmap. The other builds Textures at 720x1280 and checks scaling, freeing and reloading
 * of the score and help sets, background selection by level, and that freeAll nulls every public
 * Bitmap field.
 */
package com.telneria.candyjewels.jewel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.telneria.candyjewels.GameView;
import com.telneria.candyjewels.R;
import com.telneria.candyjewels.host.Host;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TexturesTest {
	private Host host;

	/**
	 * The extra 300 ms after reaching the status lets the new screen draw before the next step.
	 */
	private void tap(float x, float y, int statue) {
		host.tap(x, y);
		assertTrue(host.state(), host.waitFor(() -> GameView.getGameStatue() == statue, 3000));
		host.waitMs(300);
	}

	private void toMain() {
		assertTrue(host.state(), host.waitFor(() -> GameView.getGameStatue() == GameView.statue_main, 5000));
	}

	/** Every screen from the start draws without a missing or recycled bitmap (the loop prints what it catches). */
	@Test
	public void everyScreenDrawsWithNoBitmapMissing() {
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final PrintStream err = System.err;
		// Copies each byte both into the buffer and to the real stderr, and flushes automatically.
		System.setErr(new PrintStream(new OutputStream() {
			public void write(int b) {
				printed.write(b);
				err.write(b);
			}
		}, true));
		try {
			host = Host.start();
			assertTrue(host.waitFor(() -> GameView.getGameStatue() == GameView.statue_premain, 20000));
			toMain();
			tap(240, 580, GameView.statue_help); // options
			host.back();
			toMain();
			// Opens help, then five taps on the top-right arrow page through the help pages.
			tap(165, 700, GameView.statue_small_help); // help pages 0, 1, 2, 3, 5
			for (int page = 0; page < 5; page++)
				tap(440, 40, GameView.statue_small_help);
			tap(100, 700, GameView.statue_premain);
			toMain();
			tap(240, 470, GameView.statue_score);
			tap(430, 80, GameView.statue_score);
			host.back();
			toMain();
			tap(240, 360, GameView.statue_choose);
			tap(240, 300, GameView.statue_small_help_pre); // time mode, first-play help
			tap(240, 430, GameView.statue_playing);
			// The in-game pause button; tapping (240, 500) on the pause screen resumes.
			host.tap(58, Gem.off_hint + 38); // pause screen
			assertTrue(host.waitFor(() -> GameView.paused, 2000));
			host.waitMs(300);
			tap(240, 500, GameView.statue_playing);
			host.back();
			host.dialog().findViewById(R.id.pause_menu).performClick();
			toMain();
			tap(240, 360, GameView.statue_choose);
			// A game was left through the menu, so choosing time mode again shows the continue
			// prompt, whose continue button is at y 312.
			tap(240, 300, GameView.statue_choose_3); // continue prompt
			tap(240, 312, GameView.statue_playing);
			// One unit left, so the clock runs out on the next frame.
			Gem.timeOrient = 1; // the clock runs out: game over
			assertTrue(host.waitFor(() -> host.view.table.loseLogoY == 280, 10000));
			host.waitMs(300);
			tap(360, 430, GameView.statue_score);
			host.finish();
		} finally {
			System.setErr(err);
		}
		// The log is checked only after the app has finished and stderr is restored, so everything
		// printed while drawing is in the buffer.
		String log = printed.toString();
		assertFalse(log, log.contains("NullPointerException"));
		assertFalse(log, log.contains("recycled"));
	}

	/** The score set and the help set free (recycled, null) and the score set loads again; freeAll leaves nothing. */
	@Test
	public void scoreAndHelpSetsFreeAndLoadAgain() throws Exception {
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.widthPixels = 720;
		metrics.heightPixels = 1280;
		Textures t = new Textures(RuntimeEnvironment.getApplication(), metrics);
		t.loadLoadings();
		t.loadPlayPicturesPre();
		t.loadPlayPicturesRear();
		t.loadBitmaps();
		// Every preStar flag must be set once all loads have run.
		assertTrue(t.preStar1 && t.preStar2 && t.preStar3);
		// The loading background is mutable and scaled to the full 1280-pixel height.
		assertTrue(t.bg_loading.isMutable());
		assertEquals(1280, t.bg_loading.getHeight());
		assertEquals(90, t.J1.getWidth()); // 60 design units at 720/480

		t.loadScorePictures();
		Bitmap frame = t.score_frame;
		// 600 pixels is 400 design units at the 1.5 scale.
		assertEquals(600, frame.getWidth());
		t.freeScorePictures();
		// The local reference keeps the old bitmap reachable so it can be checked as recycled once
		// the field is nulled.
		assertTrue(frame.isRecycled());
		assertNull(t.score_frame);
		assertNull(t.score_numbers);
		t.loadScorePictures();
		assertFalse(t.score_frame.isRecycled());
		// Reloading gives fresh bitmaps, score_numbers included.
		assertFalse(t.score_numbers[7].isRecycled());

		Bitmap shell = t.shell;
		t.freeHelpPictures();
		assertTrue(shell.isRecycled());
		assertNull(t.help_classic);
		// the help pages draw after the help set is freed, so their pictures stay
		assertFalse(t.help_text1.isRecycled());
		assertFalse(t.help_continue.isRecycled());

		// Level backgrounds: bgNum 4 draws a different pixel from bgNum 1, and bgNum 5 draws the
		// same as 1.
		Textures.bgNum = 1;
		t.changeBackground();
		int level2 = t.bg_play.getPixel(0, 0);
		Textures.bgNum = 4;
		t.changeBackground();
		assertTrue(level2 != t.bg_play.getPixel(0, 0));
		Textures.bgNum = 5;
		t.changeBackground();
		assertEquals(level2, t.bg_play.getPixel(0, 0));

		t.freeAll();
		// Scans all public fields; any type whose name contains Bitmap is checked, which covers
		// arrays such as score_numbers, whose class name includes android.graphics.Bitmap.
		for (Field f : Textures.class.getFields())
			if (!f.getType().isPrimitive() && f.getType().getName().contains("Bitmap"))
				assertNull(f.getName(), f.get(t));
	}
}
