package com.telneria.candyjewels;

import java.util.Calendar;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored settings, score table and saved games, all static. init loads everything into
 * the fields below; the fields are then the working copy the game reads and writes, and
 * insertBufferToScoreMenu stores the score table and the saved games back.
 */
public class GamePreference {

	private static final String PREFS_NAME = "candyjewels";

	/** play modes are 1..6; index 0 is kept so every mode indexes directly */
	private static final int MODES = 7;
	/** ranks 1..7, best first; index 0 unused */
	private static final int RANKS = 7;

	public static boolean sound, music, hint, rate, alchemyLocked, stratamaxLocked;
	private static boolean[] help = new boolean[MODES];

	/** Set by init; GameView commits its option changes through it. */
	public static SharedPreferences.Editor editor;

	/**
	 * score[mode][rank] with its date[mode][rank]; a score of 0 is an empty row. Dates are
	 * (year - 1900) * 10000 + month * 100 + day, month 1..12.
	 */
	public static long[][] score = new long[MODES][RANKS + 1];
	public static long[][] date = new long[MODES][RANKS + 1];

	/** The game left by the menu, per playMode; gemSaved[col][row][mode] holds power * 10 + type. */
	public static boolean[] continueFlag = new boolean[MODES];
	public static int[][][] gemSaved = new int[9][9][MODES];
	public static long[] scoreSaved = new long[MODES];
	public static int[] levelSaved = new int[MODES];
	public static int[] timeSaved = new int[MODES];
	/** the moves left in stratamax's saved game */
	public static int stratamaxMoves;

	/** Loads every stored value; runs on the loading worker. */
	public static synchronized void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		sound = sp.getBoolean("sound", true);
		music = sp.getBoolean("music", true);
		hint = sp.getBoolean("hint", true);
		rate = sp.getBoolean("rate", true);
		alchemyLocked = sp.getBoolean("alchemyLocked", false);
		stratamaxLocked = sp.getBoolean("stratamaxLocked", false);
		for (int m = 0; m < MODES; m++) {
			help[m] = sp.getBoolean("help" + m, false);
			for (int r = 1; r <= RANKS; r++) {
				score[m][r] = sp.getLong("score" + m + "_" + r, 0);
				date[m][r] = sp.getLong("date" + m + "_" + r, 0);
			}
			continueFlag[m] = sp.getBoolean("continue" + m, false);
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					gemSaved[i][j][m] = sp.getInt("gem" + m + "_" + i + "_" + j, 0);
				}
			}
			scoreSaved[m] = sp.getLong("scoreSaved" + m, 0);
			levelSaved[m] = sp.getInt("levelSaved" + m, 0);
			timeSaved[m] = sp.getInt("timeSaved" + m, 0);
		}
		stratamaxMoves = sp.getInt("stratamaxMoves", 0);
		editor = sp.edit();
	}

	public static boolean getSound() {
		return sound;
	}

	public static boolean getMusic() {
		return music;
	}

	public static boolean getHint() {
		return hint;
	}

	/** Whether the first game of this mode still shows its help page. */
	public static boolean getHelp(int mode) {
		return help[mode];
	}

	public static void setHelp(boolean b, int mode) {
		help[mode] = b;
		editor.putBoolean("help" + mode, b).commit();
	}

	/** The first-run check is done once; these four run from onCreate, before init. */
	public static boolean getFlurrySet(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean("flurrySet", false);
	}

	public static void setFlurrySet(Context context, boolean b) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("flurrySet", b).commit();
	}

	public static void setHint(Context context, boolean b) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("hint", b).commit();
	}

	/** Sets the first-play help of every mode. */
	public static void setHelpOn(Context context, boolean b) {
		SharedPreferences.Editor e = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		for (int m = 0; m < MODES; m++) {
			e.putBoolean("help" + m, b);
		}
		e.commit();
	}

	/**
	 * Puts newScore with today's date into the mode's table and returns its rank, 1 the best. A
	 * score equal to a stored one goes below it; rows below move down one and the 7th drops out. A
	 * score that does not beat the 7th (or is 0) is not placed and RANKS + 1 is returned.
	 */
	public static synchronized int insertScore(int mode, long newScore) {
		int rank = 1;
		while (rank <= RANKS && newScore <= score[mode][rank]) {
			rank++;
		}
		if (rank > RANKS) {
			return rank;
		}
		for (int r = RANKS; r > rank; r--) {
			score[mode][r] = score[mode][r - 1];
			date[mode][r] = date[mode][r - 1];
		}
		Calendar today = Calendar.getInstance();
		score[mode][rank] = newScore;
		date[mode][rank] = (today.get(Calendar.YEAR) - 1900) * 10000
				+ (today.get(Calendar.MONTH) + 1) * 100
				+ today.get(Calendar.DAY_OF_MONTH);
		return rank;
	}

	/**
	 * Stores the score table and the saved games. Before init nothing is loaded, so nothing is
	 * stored (that would overwrite the stored table with empty rows).
	 */
	public static synchronized void insertBufferToScoreMenu() {
		if (editor == null) {
			return;
		}
		for (int m = 0; m < MODES; m++) {
			for (int r = 1; r <= RANKS; r++) {
				editor.putLong("score" + m + "_" + r, score[m][r]);
				editor.putLong("date" + m + "_" + r, date[m][r]);
			}
			editor.putBoolean("continue" + m, continueFlag[m]);
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					editor.putInt("gem" + m + "_" + i + "_" + j, gemSaved[i][j][m]);
				}
			}
			editor.putLong("scoreSaved" + m, scoreSaved[m]);
			editor.putInt("levelSaved" + m, levelSaved[m]);
			editor.putInt("timeSaved" + m, timeSaved[m]);
		}
		editor.putInt("stratamaxMoves", stratamaxMoves);
		editor.commit();
	}
}
