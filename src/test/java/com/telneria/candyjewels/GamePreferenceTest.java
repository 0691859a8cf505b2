package com.telneria.candyjewels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.graphics.Bitmap;

import com.telneria.candyjewels.host.Host;
import com.telneria.candyjewels.jewel.Gem;

@RunWith(RobolectricTestRunner.class)
public class GamePreferenceTest {

	private Context app;
	private Host host;

	@After
	public void end() {
		if (host != null)
			host.finish();
	}

	@Before
	public void fresh() {
		app = RuntimeEnvironment.getApplication();
		// every test is a fresh install; the static fields are reloaded from it
		GamePreference.init(app);
	}

	private void to(int statue) {
		assertTrue(host.state(), host.waitFor(() -> GameView.getGameStatue() == statue, 5000));
	}

	/** The main menu's play, then the choose screen's first button (playMode 1). */
	private void chooseMode1() {
		host.tap(240, 360);
		to(6);
		host.tap(240, 180);
	}

	/** A fresh start to play in Classic, past its first-play help page. */
	private void playMode1() {
		host = Host.start();
		to(1);
		chooseMode1();
		to(12);
		host.tap(240, 430);
		to(4);
	}

	/** The game ends; once its sign is in place, the game-over menu button leads to the score screen. */
	private void gameOverToScore() {
		Gem.GameOver = true;
		assertTrue(host.waitFor(() -> host.view.table.loseLogoY == 280, 5000));
		host.tap(360, 430);
		to(3);
	}

	/** The activity built anew: Jewelry's loading worker runs init again. */
	private void restart() {
		host.finish();
		host = Host.start();
		to(1);
	}

	@Test
	public void optionsTogglesPersistAcrossRecreation() {
		host = Host.start();
		to(1);
		host.tap(240, 580); // options
		to(8);
		boolean sound = GamePreference.sound, music = GamePreference.music, hint = GamePreference.hint;
		host.tap(165, 300);
		host.tap(320, 300);
		host.tap(240, 490);
		assertEquals(!sound, GamePreference.getSound());
		restart();
		assertEquals(!sound, GamePreference.sound);
		assertEquals(!music, GamePreference.music);
		assertEquals(!hint, GamePreference.hint);
	}

	@Test
	public void firstRunTurnsHintOffAndHelpOnOnce() {
		host = Host.start();
		to(1);
		assertFalse(GamePreference.hint);
		for (int m = 1; m <= 3; m++)
			assertTrue(GamePreference.getHelp(m));
		chooseMode1();
		to(12);
		host.back();
		to(1);
		chooseMode1();
		to(4);
		restart();
		assertFalse(GamePreference.getHelp(1));
		assertTrue(GamePreference.getHelp(2));
	}

	@Test
	public void gameOverScoreIsRankedAndThereAfterRestart() {
		playMode1();
		Gem.score = 4321; // as if scored
		gameOverToScore();
		assertEquals(1, host.view.blinkRank); // the new row blinks
		restart();
		assertEquals(4321, GamePreference.score[1][1]);
	}

	/** Pixels of the 50x50 square centred on (x, y) that differ from the score screen's background. */
	private int drawnOverBackground(Bitmap shot, int x, int y) {
		Bitmap background = host.activity.texture.bg_loading;
		int drawn = 0;
		for (int i = x - 25; i < x + 25; i++)
			for (int j = y - 25; j < y + 25; j++)
				if (shot.getPixel(i, j) != background.getPixel(i, j))
					drawn++;
		return drawn;
	}

	@Test
	public void stratamaxGameOverMenuDrawsTheWholeScoreScreen() {
		playMode1();
		GameView.playMode = GameView.stratamaxMode; // as if started from the quest screen
		gameOverToScore();
		host.waitMs(300);
		Bitmap shot = host.shot();
		// the page is drawn on past the mode's name, which has no title bitmap: both arrows show
		int left = drawnOverBackground(shot, 50, 80), right = drawnOverBackground(shot, 430, 80);
		assertTrue(left + " " + right, left > 500 && right > 500);
	}

	@Test
	public void savedGameIsStoredAndReadBackAfterRestart() {
		// what exitPlaying writes for playMode 6, the highest index the code uses
		GamePreference.continueFlag[6] = true;
		GamePreference.gemSaved[8][8][6] = 23;
		GamePreference.gemSaved[1][1][6] = 7;
		GamePreference.scoreSaved[6] = 123456789012L;
		GamePreference.levelSaved[6] = 4;
		GamePreference.timeSaved[6] = 321;
		GamePreference.stratamaxMoves = 13; // saveStratamaxDataToPreference's part
		GamePreference.insertBufferToScoreMenu();
		GamePreference.init(app);
		assertTrue(GamePreference.continueFlag[6]);
		assertEquals(23, GamePreference.gemSaved[8][8][6]);
		assertEquals(7, GamePreference.gemSaved[1][1][6]);
		assertEquals(123456789012L, GamePreference.scoreSaved[6]);
		assertEquals(4, GamePreference.levelSaved[6]);
		assertEquals(321, GamePreference.timeSaved[6]);
		assertEquals(13, GamePreference.stratamaxMoves);
	}

	@Test
	public void rankingRulesAndDateEncoding() {
		for (long s = 700; s >= 100; s -= 100)
			assertEquals(8 - s / 100, GamePreference.insertScore(1, s));
		// between two: below 500, above 400; the rows below move down, the 7th (100) drops out
		assertEquals(4, GamePreference.insertScore(1, 450));
		assertArrayEquals(new long[] { 0, 700, 600, 500, 450, 400, 300, 200 }, GamePreference.score[1]);
		// below the 7th: not placed, the table is untouched
		assertEquals(8, GamePreference.insertScore(1, 150));
		assertEquals(200, GamePreference.score[1][7]);
		// a tie: the new score goes below the equal one
		assertEquals(4, GamePreference.insertScore(1, 500));
		assertArrayEquals(new long[] { 0, 700, 600, 500, 500, 450, 400, 300 }, GamePreference.score[1]);
		// the date is (year - 1900) * 10000 + month * 100 + day, month 1..12, decoded as GameView does
		Calendar today = Calendar.getInstance();
		long d = GamePreference.date[1][4];
		assertEquals(today.get(Calendar.YEAR), d / 10000 + 1900);
		assertEquals(today.get(Calendar.MONTH) + 1, (d - (d / 10000) * 10000) / 100);
		assertEquals(today.get(Calendar.DAY_OF_MONTH), d % 100);
	}
}
