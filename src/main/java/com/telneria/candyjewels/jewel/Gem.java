package com.telneria.candyjewels.jewel;

import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * One gem of the board, and the board's shared state. The table is logicTable[col][row] with
 * columns 1..8; rows 8..15 are the board (row 8 at the top) and rows 0..7 above it hold the gems
 * falling in. simpleTable(i, j) names board cell column i, row j (1..8).
 */
public class Gem {
	/** the board and the rows above it, [column 1..8][row 0..15] */
	public static Gem[][] logicTable = new Gem[9][16];
	public static boolean GameOver;
	public static Random RNG = new Random();
	/** score, and the score shown, which counts up to it */
	public static long score, scoreD;
	public static int level;
	/** the bar, 0..fullTime, and the bar shown, which follows it */
	public static int timeOrient, timeRest, fullTime;
	/** a gem of a possible move, (0,0) when none is known */
	public static int hintX, hintY;
	/** top of the board, and top of the row of buttons above it */
	public static int off_y, off_hint;
	public static Paint p = new Paint();
	public static Matrix matrix = new Matrix();
	public static Star[] stars = new Star[64];

	/** 1..7 for J1..J7, 0 for a hypergem */
	int type;
	/** 0 plain, POWER_FIRE, POWER_HYPER, POWER_LIGHTNING */
	int powerType;
	/** 0 at rest, or one of GemTable's moving states */
	int status;
	/** drawing offset from its cell in pixels, while it swaps or falls */
	int ox, oy;
	/** falling speed in pixels a frame */
	int speed;
	/** frames of the vanishing */
	int count;
	/** frames of the forming animation still to show */
	int form;

	Gem(int type) {
		this.type = type;
	}

	public static Gem simpleTable(int i, int j) {
		return logicTable[i][j + 7];
	}

	public static void registerSound(int id) {
		GemTable.musicArray[id] = true;
	}

	public int getType() {
		return type;
	}

	public int getPowerType() {
		return powerType;
	}

	public int getStatus() {
		return status;
	}

	public Gem setPower(int p) {
		powerType = p;
		return this;
	}

	public Gem setType(int t) {
		type = t;
		return this;
	}

	public Gem setStatus(int s) {
		status = s;
		if (s == 0) {
			ox = 0;
			oy = 0;
			speed = 0;
		}
		return this;
	}
}
