/*
 * Drives GemTable directly, the way GameView does, with no activity. setUp builds Textures for a
 * 480x860 screen and clears scores, sound flags and hints; play repeats the new-game calls with a
 * seeded Random; board writes a layout from strings; frames advances the Robolectric clock 35 ms
 * per update; rest steps frames until the board is still. The tests then swap or tap gems and
 * check score, timer, gem statuses, specials, level-ups and drawn pixels. Gem's board and counters
 * are static, so board and the asserts only make sense after play has run.
 */
package com.telneria.candyjewels.jewel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.telneria.candyjewels.GamePreference;
import com.telneria.candyjewels.GameView;
import com.telneria.candyjewels.music.SoundConstants;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The board as GameView drives it: new game, taps and swipes, frames of ~35 ms, the HUD's values. */
@RunWith(RobolectricTestRunner.class)
public class GemTableTest {
	/** ((i + 2j) mod 7) + 1: no line and no move */
	static final String[] DEAD = { "45671234", "67123456", "12345671", "34567123", "56712345",
			"71234567", "23456712", "45671234" };
	/** DEAD with one move: (3,7) down to (3,8) makes 1 1 1 at the left of row 8 */
	static final String[] LINE = rows(DEAD, 7, "23156712", 8, "11671234");

	/**
	 * Rebuilt by every play call; the gems themselves live in Gem's static table.
	 */
	GemTable table;

	/**
	 * Rows are numbered 1..8 and the clone keeps base unchanged; if j equals k, row2 wins, as in
	 * the hypergem case that passes row 1 twice.
	 */
	static String[] rows(String[] base, int j, String row, int k, String row2) {
		String[] r = base.clone();
		r[j - 1] = row;
		r[k - 1] = row2;
		return r;
	}

	@Before
	public void setUp() {
		// A 480-wide screen gives 60-pixel cells (Textures.width / 8), which the drawing test
		// relies on when it samples cell centres.
		DisplayMetrics m = new DisplayMetrics();
		m.widthPixels = 480;
		m.heightPixels = 860;
		new Textures(RuntimeEnvironment.getApplication(), m);
		// GamePreference's score table is static and outlives a test; it is zeroed so that
		// rankings start empty.
		for (long[] s : GamePreference.score) {
			Arrays.fill(s, 0);
		}
		// Sound flags are cleared so the sound asserts see only this test's flags.
		Arrays.fill(GemTable.musicArray, false);
		// Hints stay off so that only the hint test sees drawHintArrow turn on.
		GamePreference.hint = false;
	}

	/** GameView.playNewGame's calls */
	void play(int mode) {
		GameView.playMode = mode;
		// Seed 5 fixes the refill gems; the expected types after a fall depend on it.
		Gem.RNG = new Random(5);
		table = new GemTable(Textures.width / 8, RuntimeEnvironment.getApplication());
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.ini();
		table.resetLoseLogoY();
		// Mode 3 additionally needs the marked-cell matrix of level 0.
		if (mode == 3) {
			GemTable.iniNewModeMatrix(0);
		}
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		table.timeForAutoHint = SystemClock.uptimeMillis();
	}

	/** sets the gems as continueGame does: 1-7 plain, a-g power, A-G lightning, H hypergem */
	void board(String... rows) {
		for (int j = 1; j <= 8; j++) {
			for (int i = 1; i <= 8; i++) {
				char c = rows[j - 1].charAt(i - 1);
				// Lowercase is tested before uppercase because lowercase letters are also >= 'A'.
				// For example 'a' gives power 1, type 1; 'D' gives power 3, type 4; 'H' gives
				// power 2, type 0; '5' gives power 0, type 5.
				int power = c == 'H' ? 2 : c >= 'a' ? 1 : c >= 'A' ? 3 : 0;
				int type = c == 'H' ? 0 : c >= 'a' ? c - 'a' + 1 : c >= 'A' ? c - 'A' + 1 : c - '0';
				Gem.simpleTable(i, j).setPower(power).setType(type).setStatus(0);
			}
		}
		// One frame lets the table look for lines; a score still at 0 proves the layout held no
		// ready-made line.
		frames(1);
		assertEquals("the test board has a line", 0, Gem.score);
	}

	void frames(int n) {
		for (int k = 0; k < n; k++) {
			// The clock has to move, because drain and hint timing read it; update gets no canvas
			// since nothing is drawn.
			ShadowSystemClock.advanceBy(Duration.ofMillis(35));
			table.update(null);
		}
	}

	/** frames until the board rests with its hint found, or the game ends, or a level is up */
	void rest() {
		// Gives up after 500 frames, 17.5 s of game time.
		for (int k = 0; k < 500; k++) {
			frames(1);
			boolean still = true;
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					// Cells can be null while gems fall, so a null cell counts as not still.
					still &= Gem.simpleTable(i, j) != null && Gem.simpleTable(i, j).getStatus() == 0;
				}
			}
			// A still board whose hint has been found (hintX set) has finished cascading; game
			// over or a level-up also ends the wait, since those may leave no hint.
			if (still && (Gem.hintX != 0 || Gem.GameOver || table.levelupFlag)) {
				return;
			}
		}
		fail("the board never came to rest");
	}

	int type(int i, int j) {
		return Gem.simpleTable(i, j).getType();
	}

	@Test
	public void classicTapsClearALineThatFallsAndFillsTheBar() {
		play(GameView.classicMode);
		board(LINE);
		// Two taps, first the gem and then its neighbour below, make the same swap as twoTouch.
		table.oneTouch(3, 7);
		table.oneTouch(3, 8);
		frames(GemTable.SWAP_FRAMES);
		// Status 3 marks a clearing gem; the three 1s at 10 each give 30, which in classic also
		// fills the bar by 30.
		assertEquals(3, Gem.simpleTable(1, 8).getStatus());
		assertEquals(30, Gem.score);
		assertEquals(30, Gem.timeOrient);
		rest();
		// columns 1..3 came down one row and a new gem fills each top
		assertEquals("236", "" + type(1, 8) + type(2, 8) + type(3, 8));
		assertEquals("712", "" + type(1, 7) + type(2, 7) + type(3, 7));
		assertEquals(30, Gem.scoreD);
	}

	@Test
	public void aSwapWithoutALineGoesBack() {
		play(GameView.classicMode);
		board(LINE);
		// (5,5) holds 2 and (6,5) holds 3 in DEAD; with no line they swap back to those types.
		table.twoTouch(5, 5, 6, 5);
		frames(GemTable.SWAP_FRAMES);
		assertTrue(GemTable.musicArray[SoundConstants.sound_swap_back]);
		rest();
		assertEquals(2, type(5, 5));
		assertEquals(3, type(6, 5));
		assertEquals(0, Gem.score);
	}

	@Test
	public void timeModeDrainsWithTheClockAndChargesWithClearedGems() {
		play(GameView.timeMode);
		assertEquals(1500, Gem.timeOrient);
		board(LINE);
		int t = Gem.timeOrient;
		// 20 frames of 35 ms make 700 ms, and at 10 units per 200 ms that drains 35.
		frames(20); // 700 ms at 10 units / 200 ms
		assertEquals(t - 35, Gem.timeOrient);
		t = Gem.timeOrient;
		table.twoTouch(3, 7, 3, 8);
		frames(GemTable.SWAP_FRAMES);
		// Three cleared gems charge 3 * CHARGE_PER_GEM; the 20 units of slack cover the drain
		// during the swap frames.
		assertTrue(Gem.timeOrient > t + 3 * GemTable.CHARGE_PER_GEM - 20);
	}

	@Test
	public void timeOutEndsTheGameAndTheSignStopsAt280ForAgainAndMenu() {
		play(GameView.timeMode);
		board(LINE);
		table.twoTouch(3, 7, 3, 8);
		rest();
		// Putting this score in rank 1 makes updateScore place the equal score below it, at rank
		// 2.
		GamePreference.score[2][1] = Gem.score;
		// One unit left, so the next frame runs the clock out.
		Gem.timeOrient = 1;
		frames(1);
		assertTrue(Gem.GameOver);
		// 30 frames are enough for the sign to settle at y 280.
		frames(30);
		assertEquals(280, table.loseLogoY);
		// menu: the score goes below the equal one already there
		assertEquals(2, table.updateScore());
		assertEquals(Gem.score, GamePreference.score[2][2]);
		// Dates are (year - 1900) * 10000 + month * 100 + day, so any day from 2000 on exceeds
		// 1000000.
		assertTrue(GamePreference.date[2][2] > 1000000);
		// again: GameView's calls start the mode afresh
		table.ini();
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.setFulltime();
		table.resetTimeOrient();
		Gem.GameOver = false;
		table.resetLoseLogoY();
		frames(2);
		assertFalse(Gem.GameOver);
		assertEquals(1500, Gem.timeOrient, 5);
		assertNotEquals(0, Gem.hintX);
	}

	@Test
	public void newModeLevelIsUpWhenItsMarkedCellsAreCleared() {
		play(GameView.newMode);
		assertEquals(3000, Gem.timeOrient);
		// a power gem in the line of 6s clears the 3x3 over the four middle cells of level 1
		board(rows(DEAD, 4, "346f7123", 5, "56716345"));
		table.twoTouch(5, 5, 5, 4);
		frames(GemTable.SWAP_FRAMES);
		assertEquals(90, Gem.score);
		rest();
		assertTrue(table.levelupFlag);
		frames(GemTable.LEVELUP_FRAMES);
		assertFalse(table.levelupFlag);
		assertEquals(2, Gem.level);
		// Level 2 uses background 1, and new mode refills the bar to fullTime.
		assertEquals(1, Textures.bgNum);
		assertEquals(Gem.fullTime, Gem.timeOrient);
	}

	@Test
	public void endlessDealsAnewWhereClassicEnds() {
		play(GameView.endlessMode);
		// In endless a dead board is dealt anew at once: no game over, a different layout, no
		// score and a move.
		board(DEAD);
		assertFalse(Gem.GameOver);
		assertNotEquals(Arrays.toString(DEAD), Arrays.toString(current()));
		frames(1);
		assertEquals(0, Gem.score);
		assertNotEquals(0, Gem.hintX);

		play(GameView.classicMode);
		board(DEAD);
		// The same dead board in classic ends the game.
		assertTrue(Gem.GameOver);
	}

	/**
	 * Reads the board back as digit strings in the format board takes, types only, so specials are
	 * not shown.
	 */
	String[] current() {
		String[] r = new String[8];
		for (int j = 1; j <= 8; j++) {
			r[j - 1] = "";
			for (int i = 1; i <= 8; i++) {
				r[j - 1] += type(i, j);
			}
		}
		return r;
	}

	@Test
	public void hintNamesTheMoveAndComesByItselfAfterSixIdleSeconds() {
		play(GameView.classicMode);
		GamePreference.hint = true;
		board(LINE);
		// The hint points at (3,7), the upper gem of LINE's only move.
		assertEquals(3, Gem.hintX);
		assertEquals(7, Gem.hintY);
		// Counting board's first frame, 166 frames are 5810 ms, just under six idle seconds; 10
		// more make 6160 ms, past them.
		frames(165);
		assertFalse(table.drawHintArrow);
		frames(10);
		assertTrue(table.drawHintArrow);
	}

	@Test
	public void aNewBoardHasNoLineAndAMove() {
		play(GameView.classicMode);
		// Across 30 seeds a new board must hold no line (score 0 after a frame) and at least one
		// move (hintX set).
		for (int seed = 0; seed < 30; seed++) {
			Gem.RNG = new Random(seed);
			table.ini();
			frames(1);
			assertEquals(0, Gem.score);
			assertNotEquals(0, Gem.hintX);
		}
	}

	@Test
	public void aContinuedBoardIsTheSavedOne() {
		play(GameView.classicMode);
		board(rows(LINE, 1, "H5671234", 2, "6a1D3456"));
		int[][] saved = new int[9][9];
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				// Packs each cell as power * 10 + type: 'H' gives 20, 'D' gives 34, 'a' gives 11.
				saved[i][j] = Gem.simpleTable(i, j).getPowerType() * 10 + type(i, j);
			}
		}
		// ini2 followed by writing the saved cells back, as a continued game does; three frames
		// later the cells must be unchanged and nothing scored.
		table.ini2();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				Gem.simpleTable(i, j).setPower(saved[i][j] / 10).setType(saved[i][j] % 10).setStatus(0);
			}
		}
		frames(3);
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				assertEquals(saved[i][j], Gem.simpleTable(i, j).getPowerType() * 10 + type(i, j));
			}
		}
		assertEquals(0, Gem.score);
	}

	/** swaps and returns the gem the special should be on, after the swap has played */
	Gem swapped(String[] rows, int x0, int y0, int x1, int y1, int x, int y) {
		play(GameView.classicMode);
		board(rows);
		table.twoTouch(x0, y0, x1, y1);
		frames(GemTable.SWAP_FRAMES);
		return Gem.simpleTable(x, y);
	}

	@Test
	public void fourFiveAndLShapeLeaveTheirSpecials() {
		// After the swap, row 8 starts 7 7 7 7: four in a row leave a fire power gem of type 7 at
		// (3,8) while (4,8) clears. Five 7s give a hypergem of type 0.
		Gem g = swapped(rows(DEAD, 7, "23756712", 8, "77671234"), 3, 7, 3, 8, 3, 8);
		assertEquals(GemTable.POWER_FIRE, g.getPowerType());
		assertEquals(7, g.getType());
		assertEquals(0, g.getStatus());
		assertEquals(3, Gem.simpleTable(4, 8).getStatus());

		g = swapped(rows(DEAD, 7, "23756712", 8, "77677234"), 3, 7, 3, 8, 3, 8);
		assertEquals(GemTable.POWER_HYPER, g.getPowerType());
		assertEquals(0, g.getType());

		// Swapping (4,8) and (3,8) makes 2 2 2 in row 8 and, with (3,6) and (3,7), in column 3;
		// the L leaves a lightning gem of type 2 at the corner (3,8).
		g = swapped(rows(DEAD, 7, "23256712", 8, "22621234"), 4, 8, 3, 8, 3, 8);
		assertEquals(GemTable.POWER_LIGHTNING, g.getPowerType());
		assertEquals(2, g.getType());
		assertEquals(3, Gem.simpleTable(3, 6).getStatus());
	}

	@Test
	public void specialsClearTheirAreaRowAndColumnOrType() {
		// power gem: its 3x3, here rows 7..8 of columns 1..3
		swapped(rows(LINE, 7, "23156712", 8, "1a671234"), 3, 7, 3, 8, 0, 0);
		assertEquals(60, Gem.score);
		assertEquals(3, Gem.simpleTable(1, 7).getStatus());
		// lightning gem: row 8 and column 2
		swapped(rows(LINE, 7, "23156712", 8, "1A671234"), 3, 7, 3, 8, 0, 0);
		assertEquals(150, Gem.score);
		assertEquals(3, Gem.simpleTable(2, 1).getStatus());
		// hypergem: itself and every gem of the type it is swapped with
		String[] b = rows(LINE, 1, "H5671234", 1, "H5671234");
		int fives = String.join("", b).replaceAll("[^5]", "").length();
		swapped(b, 1, 1, 2, 1, 0, 0);
		assertEquals((fives + 1) * 10, Gem.score);
	}

	@Test
	public void aCascadeRaisesTheCombo() {
		play(GameView.classicMode);
		// after the line, columns 1..3 come down and row 7 reads 7 2 2 2
		board(rows(LINE, 6, "72234567", 7, "23126712"));
		table.twoTouch(3, 7, 3, 8);
		rest();
		assertEquals(30 + 3 * 10 * 2, Gem.score);
		assertTrue(GemTable.musicArray[SoundConstants.sound_combo1]);
	}

	@Test
	public void aFullBarIsALevelUp() {
		play(GameView.classicMode);
		board(LINE);
		// The bar is 10 short, so the 30 from the line fills it.
		Gem.timeOrient = Gem.fullTime - 10;
		table.twoTouch(3, 7, 3, 8);
		rest();
		assertTrue(table.levelupFlag);
		frames(GemTable.LEVELUP_FRAMES);
		assertEquals(2, Gem.level);
		assertEquals(1, Textures.bgNum);
		// A level-up raises fullTime by FILL_STEP and empties classic's bar to 0.
		assertEquals(GemTable.FILL_FULL + GemTable.FILL_STEP, Gem.fullTime);
		assertEquals(0, Gem.timeOrient);
	}

	@Test
	public void drawsTheGemsAndTheGameOverButtons() {
		// The play pictures are loaded on the instance setUp built, so onDraw has bitmaps.
		Textures t = Textures._singleInstance;
		t.loadPlayPicturesPre();
		t.loadPlayPicturesRear();
		play(GameView.timeMode);
		board(LINE);
		Bitmap screen = Bitmap.createBitmap(480, 860, Bitmap.Config.ARGB_8888);
		table.onDraw(new Canvas(screen));
		// Samples the centre of a 60-pixel cell: (1,8) holds a 1 and (1,1) a 4 in LINE.
		assertEquals(t.J1.getPixel(30, 30), screen.getPixel(30, Gem.off_y + 7 * 60 + 30));
		assertEquals(t.J4.getPixel(30, 30), screen.getPixel(30, Gem.off_y + 30));
		Gem.timeOrient = 1;
		frames(30);
		table.againButtonTouched = true;
		table.onDraw(new Canvas(screen));
		// Both game-over buttons have their top at y 400; again starts at x 0 and menu at x 240,
		// and the touched flag swaps in the pressed bitmap.
		assertEquals(t.button_again_touched.getPixel(120, 31), screen.getPixel(120, 431));
		assertEquals(t.button_menu.getPixel(120, 31), screen.getPixel(360, 431));
	}
}
