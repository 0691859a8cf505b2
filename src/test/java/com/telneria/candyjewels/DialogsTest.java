/*
 * Drives the whole app from the main menu into play and then exercises the back key, the pause
 * dialog and the new-game dialog, checking the game status, the timer (Gem.timeOrient), score,
 * level and board. play starts a fresh Host and taps through the choose screen and the first-play
 * help to status 4; to waits for a status; click presses a button of the dialog now shown. Each
 * test must call play first, because end finishes host after every test without a null check.
 */
package com.telneria.candyjewels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;

import com.telneria.candyjewels.host.Host;
import com.telneria.candyjewels.jewel.Gem;

/** Through Jewelry's back key and the dialogs' buttons; the screen is the 480x860 design space. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private Host host;

	@After
	public void end() {
		host.finish();
	}

	private void to(int statue) {
		// host.state() is the failure message, and the wait is capped at 5000 ms.
		assertTrue(host.state(), host.waitFor(() -> GameView.getGameStatue() == statue, 5000));
	}

	/** The main menu's play, then the choose screen's button at y (y 180: playMode 1, 300: playMode 2). */
	private void choose(int y) {
		host.tap(240, 360);
		to(6);
		host.tap(240, y);
	}

	/** A fresh start to play, past the first-play help page. */
	private void play(int y) {
		host = Host.start();
		to(1);
		choose(y);
		to(12);
		// Tapping (240, 430) on the first-play help page (status 12) leads into play (status 4).
		host.tap(240, 430);
		to(4);
	}

	private void click(int id) {
		host.dialog().findViewById(id).performClick();
		// The 100 ms wait lets the click's effect land before the caller asserts on dialog or
		// status.
		host.waitMs(100);
	}

	@Test
	public void backInPlayPausesAndResumePlaysOn() {
		play(300); // timed: the bar drains while playing
		host.back();
		Dialog pause = host.dialog();
		assertTrue(pause instanceof PauseGameDialog);
		// The timer is sampled and compared 600 ms later; an equal value shows that the clock
		// stops while the pause dialog is up.
		int time = Gem.timeOrient;
		host.waitMs(600);
		assertEquals(time, Gem.timeOrient);
		click(R.id.pause_resume);
		assertNull(host.dialog());
		assertEquals(4, GameView.getGameStatue());
		// After resume the bar must drain below the earlier sample within 2 s, so play has really
		// restarted.
		assertTrue(host.state(), host.waitFor(() -> Gem.timeOrient < time, 2000));
		host.back();
		// A second back shows the very same dialog object, so the pause dialog is reused, not
		// rebuilt.
		assertSame(pause, host.dialog());
	}

	@Test
	public void menuLeavesSavedAndContinueRestoresAfterRestart() {
		play(180);
		host.back();
		String board = Host.board();
		long score = Gem.score;
		int level = Gem.level, time = Gem.timeOrient;
		click(R.id.pause_menu);
		to(1);
		// A restarted activity must still offer the continue prompt (status 9) and bring back the
		// board, score, level and time taken before the menu was pressed.
		host.finish();
		host = Host.start();
		to(1);
		choose(180);
		to(9);
		host.tap(240, 310); // continue
		to(4);
		assertEquals(board, Host.board());
		assertEquals(score, Gem.score);
		assertEquals(level, Gem.level);
		assertEquals(time, Gem.timeOrient);
	}

	@Test
	public void newGameDialogNoStaysAndYesStartsAfresh() {
		play(180);
		host.back();
		String board = Host.board();
		click(R.id.pause_menu);
		to(1);
		choose(180);
		to(9);
		host.tap(240, 400); // new
		assertTrue(host.dialog() instanceof MenuDialog);
		click(R.id.new_game_no);
		assertNull(host.dialog());
		host.tap(240, 400);
		// Back cancels the new-game dialog and leaves the continue prompt (status 9) in place.
		host.back(); // cancel
		assertNull(host.dialog());
		assertEquals(9, GameView.getGameStatue());
		host.tap(240, 400);
		click(R.id.new_game_yes);
		to(4);
		// Confirming a new game clears playMode 1's continue flag and restarts at score 0, level 1
		// with a different board.
		assertFalse(GamePreference.continueFlag[1]);
		assertEquals(0, Gem.score);
		assertEquals(1, Gem.level);
		assertNotEquals(board, Host.board());
	}

	@Test
	public void backWhilePausedResumes() {
		play(300);
		// The on-screen pause button sets GameView.paused without a dialog; back then resumes
		// instead of opening the pause dialog.
		host.tap(58, Gem.off_hint + 38); // the pause button
		assertTrue(GameView.paused);
		host.back();
		assertFalse(GameView.paused);
		assertNull(host.dialog());
		assertEquals(4, GameView.getGameStatue());
	}
}
