package com.telneria.candyjewels.jewel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.telneria.candyjewels.GamePreference;
import com.telneria.candyjewels.GameView;
import com.telneria.candyjewels.music.SoundConstants;

/**
 * The board's rules and animation. GameView steps it with update() once a frame (about 35 ms)
 * and draws it with onDraw(). Cells are column i, row j, both 1..8, row 1 at the top.
 */
public class GemTable {
	/** gem states (Gem.status) */
	static final int ST_FALL = 1, ST_SWAP = 2, ST_VANISH = 3;
	/** special gems (Gem.powerType) */
	static final int POWER_FIRE = 1, POWER_HYPER = 2, POWER_LIGHTNING = 3;

	/** what the board is doing */
	private static final int IDLE = 0, SWAP = 1, SWAP_BACK = 2, VANISH = 3, FALL = 4;

	/** frames of one swap, of the vanishing, of the level-up sign, of a special forming */
	static final int SWAP_FRAMES = 5, VANISH_FRAMES = 10, LEVELUP_FRAMES = 45, FORM_FRAMES = 18;
	/** the game-over sign starts at LOSE_START and comes down LOSE_STEP a frame to 280 */
	static final int LOSE_START = -200, LOSE_STEP = 20, LOSE_END = 280;
	/** a cleared gem scores POINTS * level * combo */
	static final int POINTS = 10;
	/** untimed modes: a cleared gem fills the bar by FILL_PER_GEM of FILL_FULL + FILL_STEP * (level - 1) */
	static final int FILL_PER_GEM = 10, FILL_FULL = 600, FILL_STEP = 100;
	/**
	 * timed modes: the bar holds TIMED_FULL units; it drains (9 + level) units every 200 ms (50
	 * units a second at level 1, so a full bar lasts 60 s) and a cleared gem charges CHARGE_PER_GEM
	 */
	static final int TIMED_FULL = 3000, CHARGE_PER_GEM = 60, DRAIN_MS = 200;
	/** the clock counts at most MAX_TICK ms between two updates (a pause does not drain it) */
	static final long MAX_TICK = 100;
	/** idle time before the hint arrow comes by itself, with the hint setting on */
	static final long AUTO_HINT_MS = 6000;
	static final int STRATAMAX_MOVES = 20;

	public boolean levelupFlag, againButtonTouched, menuButtonTouched, drawHintArrow;
	public int loseLogoY, loseCount;
	public long timeForAutoHint;
	public static boolean[] zumaTableStatus = new boolean[9];
	public static int[] zumaMap = new int[9];
	/** littleMoveCount and shiningTime count frames since the last touch (GameView zeroes them) */
	public static int zumaHintCount, littleMoveCount, shiningTime, comboSound;
	public static boolean[] musicArray = new boolean[SoundConstants.amount];

	/** the cells iniNewModeMatrix marked that are still to clear (new mode) */
	private static boolean[][] newModeMatrix = new boolean[9][9];

	private int w;
	private int phase;
	/** the board came to rest and is still to be looked at */
	private boolean check;
	private int selX, selY;
	private int sx0, sy0, sx1, sy1, swapCount;
	private int combo;
	private int levelupCount;
	private long lastTick, drainRest;
	private boolean pendingLevelUp;
	private int hintDX, hintDY;
	private int moves = STRATAMAX_MOVES;

	private final boolean[][] clear = new boolean[9][9];
	private final boolean[][] fired = new boolean[9][9];
	private final boolean[][] keep = new boolean[9][9];
	private final int[] spI = new int[32], spJ = new int[32], spPower = new int[32];
	private int spCount;
	private final int[] runI = new int[64], runJ = new int[64], runLen = new int[64];
	private final boolean[] runH = new boolean[64];
	private int runCount;

	public GemTable(int w, Context context) {
		reIni(w);
		ini();
	}

	/**
	 * The row of buttons starts at 150/860 of the height and the board one cell below the HINT
	 * button (80/60 of a cell high): GameView's onDown maps the cell-high strip above the board to
	 * row 1, so no button may reach into it.
	 */
	public void reIni(int w) {
		this.w = w;
		Gem.off_hint = Textures.height * 150 / 860;
		Gem.off_y = Gem.off_hint + w * 140 / 60;
	}

	/** a new board: no line on it and at least one move */
	public void ini() {
		clearTable();
		do {
			for (int j = 1; j <= 8; j++) {
				for (int i = 1; i <= 8; i++) {
					int t;
					do {
						t = Gem.RNG.nextInt(7) + 1;
					} while ((i > 2 && Gem.simpleTable(i - 1, j).type == t && Gem.simpleTable(i - 2, j).type == t)
							|| (j > 2 && Gem.simpleTable(i, j - 1).type == t && Gem.simpleTable(i, j - 2).type == t));
					Gem.logicTable[i][j + 7] = new Gem(t);
				}
			}
		} while (!findMove());
		resetPlay();
	}

	/** a full board of plain gems at rest, for GameView to restore the saved gems into */
	public void ini2() {
		clearTable();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				Gem.logicTable[i][j + 7] = new Gem(Gem.RNG.nextInt(7) + 1);
			}
		}
		resetPlay();
	}

	private void clearTable() {
		for (int i = 0; i < 9; i++) {
			for (int r = 0; r < 16; r++) {
				Gem.logicTable[i][r] = null;
			}
		}
	}

	private void resetPlay() {
		phase = IDLE;
		check = true;
		selX = 0;
		selY = 0;
		drawHintArrow = false;
		Gem.hintX = 0;
		Gem.hintY = 0;
		pendingLevelUp = false;
	}

	private static int mode() {
		return GameView.playMode;
	}

	private static boolean isTimed() {
		return mode() == GameView.timeMode || mode() == GameView.newMode || mode() == GameView.alchemyMode;
	}

	public void iniLevelScoreComboAndTime(int level, long score, int combo) {
		Gem.level = level;
		Gem.score = score;
		Gem.scoreD = score;
		this.combo = combo;
		Gem.timeOrient = 0;
		Gem.timeRest = 0;
		drainRest = 0;
		lastTick = SystemClock.uptimeMillis();
		pendingLevelUp = false;
	}

	/** the bar's size for the mode and level; a new-mode level with nothing marked gets its cells */
	public void setFulltime() {
		if (isTimed()) {
			Gem.fullTime = TIMED_FULL;
		} else {
			Gem.fullTime = FILL_FULL + FILL_STEP * (Gem.level - 1);
		}
		if (mode() == GameView.newMode && marksLeft() == 0) {
			iniNewModeMatrix(Gem.level - 1);
		}
	}

	/** the bar at the start of a level: half in time mode, full in the new mode, else empty */
	public void resetTimeOrient() {
		if (mode() == GameView.timeMode || mode() == GameView.alchemyMode) {
			Gem.timeOrient = Gem.fullTime / 2;
		} else if (mode() == GameView.newMode) {
			Gem.timeOrient = Gem.fullTime;
		} else {
			Gem.timeOrient = 0;
		}
		Gem.timeRest = Gem.timeOrient;
		drainRest = 0;
		lastTick = SystemClock.uptimeMillis();
		pendingLevelUp = false;
	}

	public void resetLoseLogoY() {
		loseLogoY = LOSE_START;
	}

	public void setStarsOver() {
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] != null) {
				Gem.stars[i].setOver();
			}
		}
	}

	public void stratamaxInitialization() {
		moves = STRATAMAX_MOVES;
	}

	public void stratamaxContinue() {
		moves = GamePreference.stratamaxMoves;
	}

	public void saveStratamaxDataToPreference() {
		GamePreference.stratamaxMoves = moves;
	}

	/** marks the cells level n + 1 of the new mode needs cleared: square ring n % 4 of the board */
	public static void iniNewModeMatrix(int n) {
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				newModeMatrix[i][j] = Math.max(Math.abs(2 * i - 9), Math.abs(2 * j - 9)) / 2 == n % 4;
			}
		}
	}

	private static int marksLeft() {
		int n = 0;
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				if (newModeMatrix[i][j]) {
					n++;
				}
			}
		}
		return n;
	}

	public static boolean isZumaStyle() {
		return GameView.playMode == GameView.twistMode;
	}

	public int updateScore() {
		return updateScore(GameView.getPlayMode());
	}

	/**
	 * Puts Gem.score with today's date into the mode's table (ranks 1..7, best first, a tie below
	 * the older score) and returns its rank, 8 when it does not place.
	 */
	public int updateScore(int mode) {
		return GamePreference.insertScore(mode, Gem.score);
	}

	// ---- touches ----

	private boolean acceptsMove() {
		return !Gem.GameOver && !levelupFlag && phase == IDLE && !check;
	}

	/** a tap selects a gem; a tap on a neighbour of the selected gem swaps the two */
	public void oneTouch(int x, int y) {
		if (!acceptsMove()) {
			return;
		}
		if (selX == x && selY == y) {
			selX = 0;
			selY = 0;
		} else if (selX != 0 && Math.abs(selX - x) + Math.abs(selY - y) == 1) {
			int a = selX, b = selY;
			selX = 0;
			selY = 0;
			startSwap(a, b, x, y);
		} else {
			selX = x;
			selY = y;
		}
	}

	/** a fling or drag from cell (x0, y0) to its neighbour (x1, y1) swaps them */
	public void twoTouch(int x0, int y0, int x1, int y1) {
		if (!acceptsMove() || Math.abs(x0 - x1) + Math.abs(y0 - y1) != 1) {
			return;
		}
		selX = 0;
		selY = 0;
		startSwap(x0, y0, x1, y1);
	}

	private void swapCells(int a, int b, int c, int d) {
		Gem g = Gem.logicTable[a][b + 7];
		Gem.logicTable[a][b + 7] = Gem.logicTable[c][d + 7];
		Gem.logicTable[c][d + 7] = g;
	}

	/** swaps the gems in the table; they are drawn sliding from their old cells */
	private void beginSwapAnimation() {
		swapCells(sx0, sy0, sx1, sy1);
		Gem a = Gem.simpleTable(sx1, sy1), b = Gem.simpleTable(sx0, sy0);
		a.status = ST_SWAP;
		b.status = ST_SWAP;
		swapCount = SWAP_FRAMES;
		setSwapOffsets();
	}

	private void setSwapOffsets() {
		Gem a = Gem.simpleTable(sx1, sy1), b = Gem.simpleTable(sx0, sy0);
		a.ox = (sx0 - sx1) * w * swapCount / SWAP_FRAMES;
		a.oy = (sy0 - sy1) * w * swapCount / SWAP_FRAMES;
		b.ox = -a.ox;
		b.oy = -a.oy;
	}

	private void startSwap(int a, int b, int c, int d) {
		sx0 = a;
		sy0 = b;
		sx1 = c;
		sy1 = d;
		combo = 0;
		comboSound = 0;
		drawHintArrow = false;
		Gem.hintX = 0;
		Gem.hintY = 0;
		timeForAutoHint = SystemClock.uptimeMillis();
		beginSwapAnimation();
		phase = SWAP;
		Gem.registerSound(SoundConstants.sound_swap);
	}

	// ---- stepping ----

	public void update(Canvas c) {
		littleMoveCount++;
		shiningTime++;
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] != null) {
				Gem.stars[i].update();
			}
		}
		if (Gem.scoreD < Gem.score) {
			Gem.scoreD += Math.max(1, (Gem.score - Gem.scoreD) / 4);
		} else {
			Gem.scoreD = Gem.score;
		}
		if (Gem.timeRest != Gem.timeOrient) {
			int d = (Gem.timeOrient - Gem.timeRest) / 4;
			if (d == 0) {
				d = Gem.timeOrient > Gem.timeRest ? 1 : -1;
			}
			Gem.timeRest += d;
		}
		long now = SystemClock.uptimeMillis();
		long dt = Math.max(0, Math.min(MAX_TICK, now - lastTick));
		lastTick = now;
		if (Gem.GameOver) {
			loseCount++;
			loseLogoY = Math.min(LOSE_END, LOSE_START + loseCount * LOSE_STEP);
			return;
		}
		if (levelupFlag) {
			levelupCount++;
			if (levelupCount >= LEVELUP_FRAMES) {
				levelUp();
			}
			return;
		}
		if (isTimed()) {
			drainRest += dt * (9 + Gem.level);
			int d = (int) (drainRest / DRAIN_MS);
			drainRest -= d * DRAIN_MS;
			Gem.timeOrient -= d;
			if (Gem.timeOrient <= 0) {
				Gem.timeOrient = 0;
				gameOver();
				return;
			}
		}
		for (int i = 1; i <= 8; i++) {
			for (int r = 0; r < 16; r++) {
				Gem g = Gem.logicTable[i][r];
				if (g != null && g.form > 0) {
					g.form--;
				}
			}
		}
		switch (phase) {
		case IDLE:
			if (check) {
				check = false;
				settle();
			} else if (!drawHintArrow && GamePreference.hint && (Gem.hintX != 0 || Gem.hintY != 0)
					&& now - timeForAutoHint > AUTO_HINT_MS) {
				drawHintArrow = true;
			}
			break;
		case SWAP:
		case SWAP_BACK:
			stepSwap();
			break;
		case VANISH:
			stepVanish();
			break;
		case FALL:
			stepFall();
			break;
		}
	}

	private void stepSwap() {
		swapCount--;
		setSwapOffsets();
		if (swapCount > 0) {
			return;
		}
		Gem a = Gem.simpleTable(sx1, sy1), b = Gem.simpleTable(sx0, sy0);
		a.status = 0;
		b.status = 0;
		if (phase == SWAP_BACK) {
			phase = IDLE;
			check = true;
			return;
		}
		clearMarks();
		if (a.powerType == POWER_HYPER || b.powerType == POWER_HYPER) {
			if (a.powerType == POWER_HYPER && b.powerType == POWER_HYPER) {
				for (int i = 1; i <= 8; i++) {
					for (int j = 1; j <= 8; j++) {
						clear[i][j] = true;
						fired[i][j] = true;
					}
				}
			} else if (a.powerType == POWER_HYPER) {
				fired[sx1][sy1] = true;
				clearType(sx1, sy1, b.type);
			} else {
				fired[sx0][sy0] = true;
				clearType(sx0, sy0, a.type);
			}
			Gem.registerSound(SoundConstants.sound_hyper);
		} else if (!findLines(true)) {
			// no line: the gems go back
			beginSwapAnimation();
			phase = SWAP_BACK;
			Gem.registerSound(SoundConstants.sound_swap_back);
			return;
		}
		moves--;
		combo = 1;
		expandBlasts();
		startVanish();
	}

	/** a hypergem at (i, j) clears itself and every gem of type t */
	private void clearType(int i, int j, int t) {
		clear[i][j] = true;
		for (int x = 1; x <= 8; x++) {
			for (int y = 1; y <= 8; y++) {
				if (Gem.simpleTable(x, y).type == t) {
					clear[x][y] = true;
					addStar(x, y);
				}
			}
		}
	}

	/** the board is at rest: new lines cascade, else the move is over */
	private void settle() {
		clearMarks();
		if (findLines(false)) {
			combo++;
			expandBlasts();
			startVanish();
			return;
		}
		if (mode() == GameView.newMode ? marksLeft() == 0 : pendingLevelUp) {
			levelupFlag = true;
			levelupCount = 0;
			pendingLevelUp = false;
			drawHintArrow = false;
			selX = 0;
			selY = 0;
			Gem.registerSound(SoundConstants.sound_levelup);
			return;
		}
		if (mode() == GameView.stratamaxMode && moves <= 0) {
			gameOver();
			return;
		}
		if (!findMove()) {
			if (mode() == GameView.classicMode || mode() == GameView.stratamaxMode) {
				gameOver();
			} else {
				// no move left: a new deal
				ini();
				Gem.registerSound(SoundConstants.sound_rotate);
			}
			return;
		}
		timeForAutoHint = SystemClock.uptimeMillis();
	}

	private void levelUp() {
		levelupFlag = false;
		Gem.level++;
		Textures.bgNum = Gem.level - 1;
		Textures._singleInstance.changeBackground();
		setFulltime();
		resetTimeOrient();
		timeForAutoHint = SystemClock.uptimeMillis();
		check = true;
	}

	private void gameOver() {
		Gem.GameOver = true;
		loseCount = 0;
		drawHintArrow = false;
		selX = 0;
		selY = 0;
		Gem.registerSound(SoundConstants.sound_gameover);
	}

	// ---- lines and specials ----

	private void clearMarks() {
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 9; j++) {
				clear[i][j] = false;
				fired[i][j] = false;
				keep[i][j] = false;
			}
		}
		spCount = 0;
		runCount = 0;
	}

	private static int typeAt(int i, int j) {
		return Gem.simpleTable(i, j).type;
	}

	/**
	 * Marks every line of 3 or more on the board at rest and the special gems it leaves: 5 in a
	 * line a hypergem, a crossing of two lines (L or T) a lightning gem, 4 in a line a power gem.
	 * With swapped set a special goes on the cell the player moved, if that cell is in the line.
	 */
	private boolean findLines(boolean swapped) {
		for (int h = 0; h < 2; h++) {
			for (int a = 1; a <= 8; a++) {
				int b = 1;
				while (b <= 8) {
					int t = h == 0 ? typeAt(b, a) : typeAt(a, b);
					int len = 1;
					while (b + len <= 8 && (h == 0 ? typeAt(b + len, a) : typeAt(a, b + len)) == t) {
						len++;
					}
					if (t > 0 && len >= 3) {
						runH[runCount] = h == 0;
						runI[runCount] = h == 0 ? b : a;
						runJ[runCount] = h == 0 ? a : b;
						runLen[runCount] = len;
						for (int k = 0; k < len; k++) {
							clear[runX(runCount, k)][runY(runCount, k)] = true;
						}
						runCount++;
					}
					b += len;
				}
			}
		}
		boolean[] used = new boolean[runCount];
		for (int r = 0; r < runCount; r++) {
			if (runLen[r] >= 5) {
				used[r] = true;
				placeSpecial(r, POWER_HYPER, swapped);
			}
		}
		for (int r = 0; r < runCount; r++) {
			for (int s = 0; s < runCount; s++) {
				if (!runH[r] || runH[s] || used[r] || used[s]) {
					continue;
				}
				int x = runI[s], y = runJ[r];
				if (x >= runI[r] && x < runI[r] + runLen[r] && y >= runJ[s] && y < runJ[s] + runLen[s]) {
					used[r] = true;
					used[s] = true;
					if (Gem.simpleTable(x, y).powerType == 0) {
						addSpecial(x, y, POWER_LIGHTNING);
					}
				}
			}
		}
		for (int r = 0; r < runCount; r++) {
			if (runLen[r] == 4 && !used[r]) {
				placeSpecial(r, POWER_FIRE, swapped);
			}
		}
		return runCount > 0;
	}

	private int runX(int r, int k) {
		return runH[r] ? runI[r] + k : runI[r];
	}

	private int runY(int r, int k) {
		return runH[r] ? runJ[r] : runJ[r] + k;
	}

	/** the special of run r goes on the moved cell if it is in the run, else on its second plain cell */
	private void placeSpecial(int r, int power, boolean swapped) {
		for (int k = 0; k < runLen[r]; k++) {
			int x = runX(r, k), y = runY(r, k);
			if (swapped && ((x == sx0 && y == sy0) || (x == sx1 && y == sy1))
					&& Gem.simpleTable(x, y).powerType == 0 && !keep[x][y]) {
				addSpecial(x, y, power);
				return;
			}
		}
		for (int k = 1; k <= runLen[r]; k++) {
			int x = runX(r, k % runLen[r]), y = runY(r, k % runLen[r]);
			if (Gem.simpleTable(x, y).powerType == 0 && !keep[x][y]) {
				addSpecial(x, y, power);
				return;
			}
		}
	}

	private void addSpecial(int x, int y, int power) {
		keep[x][y] = true;
		spI[spCount] = x;
		spJ[spCount] = y;
		spPower[spCount] = power;
		spCount++;
	}

	/** special gems among the cleared ones go off, and those they reach go off in turn */
	private void expandBlasts() {
		boolean more = true;
		while (more) {
			more = false;
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					Gem g = Gem.simpleTable(i, j);
					if (!clear[i][j] || fired[i][j] || g.powerType == 0) {
						continue;
					}
					fired[i][j] = true;
					more = true;
					if (g.powerType == POWER_FIRE) {
						for (int x = i - 1; x <= i + 1; x++) {
							for (int y = j - 1; y <= j + 1; y++) {
								blast(x, y);
							}
						}
						Gem.registerSound(SoundConstants.sound_power);
					} else if (g.powerType == POWER_LIGHTNING) {
						for (int k = 1; k <= 8; k++) {
							blast(k, j);
							blast(i, k);
						}
						Gem.registerSound(SoundConstants.sound_lightning);
					} else {
						clearType(i, j, Gem.RNG.nextInt(7) + 1);
						Gem.registerSound(SoundConstants.sound_hyper);
					}
				}
			}
		}
	}

	private void blast(int x, int y) {
		if (x >= 1 && x <= 8 && y >= 1 && y <= 8) {
			clear[x][y] = true;
			addStar(x, y);
		}
	}

	private void addStar(int x, int y) {
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] == null || Gem.stars[i].isOver()) {
				Gem.stars[i] = new Star((x - 1) * w, Gem.off_y + (y - 1) * w);
				return;
			}
		}
	}

	/** the marked gems start vanishing: score, bar, new-mode marks, the specials left */
	private void startVanish() {
		int n = 0;
		for (int s = 0; s < spCount; s++) {
			clear[spI[s]][spJ[s]] = false;
		}
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				if (clear[i][j]) {
					Gem g = Gem.simpleTable(i, j);
					g.status = ST_VANISH;
					g.count = 0;
					n++;
					if (mode() == GameView.newMode) {
						newModeMatrix[i][j] = false;
					}
				}
			}
		}
		for (int s = 0; s < spCount; s++) {
			Gem g = Gem.simpleTable(spI[s], spJ[s]);
			g.powerType = spPower[s];
			if (spPower[s] == POWER_HYPER) {
				g.type = 0;
			}
			g.form = FORM_FRAMES;
		}
		Gem.score += (long) n * POINTS * Gem.level * combo;
		Gem.timeOrient += n * (isTimed() ? CHARGE_PER_GEM : FILL_PER_GEM);
		if (Gem.timeOrient >= Gem.fullTime) {
			Gem.timeOrient = Gem.fullTime;
			if (mode() != GameView.newMode) {
				pendingLevelUp = true;
			}
		}
		if (combo >= 2) {
			Gem.registerSound(SoundConstants.sound_combo1 + Math.min(comboSound, 4));
		} else {
			Gem.registerSound(SoundConstants.sound_line);
		}
		phase = VANISH;
	}

	private void stepVanish() {
		boolean done = false;
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				Gem g = Gem.simpleTable(i, j);
				if (g.status == ST_VANISH && ++g.count >= VANISH_FRAMES) {
					done = true;
				}
			}
		}
		if (!done) {
			return;
		}
		for (int i = 1; i <= 8; i++) {
			int lowest = 0;
			int holes = 0;
			for (int j = 1; j <= 8; j++) {
				if (Gem.simpleTable(i, j).status == ST_VANISH) {
					Gem.logicTable[i][j + 7] = null;
					lowest = j + 7;
					holes++;
				}
			}
			// new gems wait in the rows above, as many as the column lost
			for (int r = 8 - holes; r < 8; r++) {
				Gem.logicTable[i][r] = new Gem(Gem.RNG.nextInt(7) + 1);
			}
			for (int r = 0; r < lowest; r++) {
				if (Gem.logicTable[i][r] != null) {
					Gem.logicTable[i][r].status = ST_FALL;
				}
			}
		}
		phase = FALL;
	}

	/** falling gems speed up and move down cell by cell until they sit on a gem at rest */
	private void stepFall() {
		boolean moving = false;
		int acc = Math.max(1, w / 24), max = Math.max(1, w / 3);
		for (int i = 1; i <= 8; i++) {
			for (int r = 15; r >= 0; r--) {
				Gem g = Gem.logicTable[i][r];
				if (g == null || g.status != ST_FALL) {
					continue;
				}
				g.speed = Math.min(g.speed + acc, max);
				g.oy += g.speed;
				int rr = r;
				while (g.oy >= w && rr < 15 && Gem.logicTable[i][rr + 1] == null) {
					Gem.logicTable[i][rr + 1] = g;
					Gem.logicTable[i][rr] = null;
					rr++;
					g.oy -= w;
				}
				Gem below = rr < 15 ? Gem.logicTable[i][rr + 1] : null;
				if (rr == 15 || (below != null && below.status != ST_FALL)) {
					g.setStatus(0);
					Gem.registerSound(SoundConstants.sound_drop);
				} else {
					if (below != null && g.oy > below.oy) {
						g.oy = below.oy;
					}
					moving = true;
				}
			}
		}
		if (!moving) {
			phase = IDLE;
			check = true;
		}
	}

	// ---- moves and hint ----

	/** finds a move and names its gem in hintX/hintY; (0,0) when the board has none */
	private boolean findMove() {
		for (int j = 1; j <= 8; j++) {
			for (int i = 1; i <= 8; i++) {
				if ((i < 8 && tryMove(i, j, i + 1, j)) || (j < 8 && tryMove(i, j, i, j + 1))) {
					return true;
				}
			}
		}
		Gem.hintX = 0;
		Gem.hintY = 0;
		return false;
	}

	private boolean tryMove(int a, int b, int c, int d) {
		if (Gem.simpleTable(a, b).powerType == POWER_HYPER) {
			setHint(a, b, c, d);
			return true;
		}
		if (Gem.simpleTable(c, d).powerType == POWER_HYPER) {
			setHint(c, d, a, b);
			return true;
		}
		swapCells(a, b, c, d);
		boolean first = lineAt(c, d), second = lineAt(a, b);
		swapCells(a, b, c, d);
		if (first) {
			setHint(a, b, c, d);
		} else if (second) {
			setHint(c, d, a, b);
		}
		return first || second;
	}

	private void setHint(int x, int y, int tx, int ty) {
		Gem.hintX = x;
		Gem.hintY = y;
		hintDX = tx - x;
		hintDY = ty - y;
	}

	private static boolean lineAt(int i, int j) {
		int t = typeAt(i, j);
		if (t == 0) {
			return false;
		}
		int h = 1, v = 1;
		for (int x = i - 1; x >= 1 && typeAt(x, j) == t; x--) {
			h++;
		}
		for (int x = i + 1; x <= 8 && typeAt(x, j) == t; x++) {
			h++;
		}
		for (int y = j - 1; y >= 1 && typeAt(i, y) == t; y--) {
			v++;
		}
		for (int y = j + 1; y <= 8 && typeAt(i, y) == t; y++) {
			v++;
		}
		return h >= 3 || v >= 3;
	}

	// ---- drawing ----

	public void onDraw(Canvas c) {
		Textures t = Textures._singleInstance;
		int W = Textures.width, H = Textures.height;
		Textures.drawBitmap(c, t.bg_play, 0, 0, null);
		drawScores(c);
		drawLevel(c);
		Textures.drawBitmap(c, t.bar_frame, W * 40 / 480, H * 100 / 860, null);
		if (Gem.fullTime > 0 && Gem.timeRest > 0) {
			int bw = t.bar.getWidth() * Math.min(Gem.timeRest, Gem.fullTime) / Gem.fullTime;
			float bx = W * 42 / 480, by = H * 102 / 860;
			Textures.drawBitmap(c, t.bar, new Rect(0, 0, bw, t.bar.getHeight()),
					new RectF(bx, by, bx + bw, by + t.bar.getHeight()), null);
		}
		if (isTimed()) {
			Textures.drawBitmap(c, t.pause, W * 30 / 480, Gem.off_hint + H * 10 / 860, null);
		}
		Textures.drawBitmap(c, t.hint_button, w * 153 / 60, Gem.off_hint, null);
		Textures.drawBitmap(c, t.board, 0, Gem.off_y, null);

		c.save();
		c.clipRect(0, Gem.off_y, w * 8, Gem.off_y + w * 8);
		if (mode() == GameView.newMode) {
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					if (newModeMatrix[i][j]) {
						Textures.drawBitmap(c, t.J8, (i - 1) * w, Gem.off_y + (j - 1) * w, null);
					}
				}
			}
		}
		for (int i = 1; i <= 8; i++) {
			for (int r = 0; r < 16; r++) {
				Gem g = Gem.logicTable[i][r];
				if (g != null) {
					drawGem(c, t, g, (i - 1) * w + g.ox, Gem.off_y + (r - 8) * w + g.oy);
				}
			}
		}
		if (selX != 0 && !Gem.GameOver) {
			Textures.drawBitmap(c, t.targeted[(shiningTime / 4) % 2], (selX - 1) * w, Gem.off_y + (selY - 1) * w, null);
		}
		if (drawHintArrow && phase == IDLE && (Gem.hintX != 0 || Gem.hintY != 0)) {
			// the arrow (pointing down as drawn) turns to the way the gem should go, and bobs that way
			int bob = (littleMoveCount % 10) * w / 30;
			Gem.matrix.reset();
			Gem.matrix.postRotate(hintDY > 0 ? 0 : hintDX < 0 ? 90 : hintDY < 0 ? 180 : 270,
					t.hint_arrow.getWidth() / 2f, t.hint_arrow.getHeight() / 2f);
			Gem.matrix.postTranslate((Gem.hintX - 1) * w + hintDX * bob, Gem.off_y + (Gem.hintY - 1) * w + hintDY * bob);
			Textures.drawBitmap(c, t.hint_arrow, Gem.matrix, null);
		}
		for (int i = 0; i < 64; i++) {
			if (Gem.stars[i] != null) {
				Gem.stars[i].draw(c);
			}
		}
		c.restore();

		if (levelupFlag) {
			Textures.drawBitmap(c, t.levelup, W * 60 / 480, H * Math.min(300, levelupCount * 40 - 120) / 860, null);
		}
		if (Gem.GameOver) {
			Textures.drawBitmap(c, t.gameover, W * 40 / 480, H * (loseLogoY - 80) / 860, null);
			if (loseLogoY == LOSE_END) {
				Textures.drawBitmap(c, againButtonTouched ? t.button_again_touched : t.button_again, 0, H * 400 / 860, null);
				Textures.drawBitmap(c, menuButtonTouched ? t.button_menu_touched : t.button_menu, W * 240 / 480, H * 400 / 860, null);
			}
		}
	}

	private void drawGem(Canvas c, Textures t, Gem g, int x, int y) {
		if (g.status == ST_VANISH) {
			int f = Math.min(4, g.count * 5 / VANISH_FRAMES);
			if (g.type > 0) {
				Textures.drawBitmap(c, t.V[g.type][f], x, y, null);
			} else {
				Gem.p.reset();
				Gem.p.setAlpha(255 * (VANISH_FRAMES - g.count) / VANISH_FRAMES);
				Textures.drawBitmap(c, t.power_magiccube, x - px(18), y - px(18), Gem.p);
				Gem.p.reset();
			}
			return;
		}
		if (g.powerType == POWER_HYPER) {
			if (g.form > 0) {
				Textures.drawBitmap(c, t.forming_magiccube[(FORM_FRAMES - g.form) * 7 / FORM_FRAMES], x - px(28), y - px(28), null);
			} else {
				Textures.drawBitmap(c, t.power_magiccube, x - px(18), y - px(18), null);
			}
			return;
		}
		Textures.drawBitmap(c, gemBitmap(t, g.type), x, y, null);
		if (g.powerType == POWER_FIRE) {
			Textures.drawBitmap(c, t.power_fire[g.type - 1][shiningTime % 7], x - px(5), y - px(5), null);
		} else if (g.powerType == POWER_LIGHTNING) {
			if (g.form > 0) {
				Textures.drawBitmap(c, t.forming_light[(FORM_FRAMES - g.form) * 5 / FORM_FRAMES], x - px(21), y - px(21), null);
			} else {
				Textures.drawBitmap(c, t.power_light_star[(shiningTime / 2) % 4], x + px(6), y + px(6), null);
			}
		}
	}

	/** n design pixels (of 480) on the screen; the effect sprites sit this far off their cell */
	private static int px(int n) {
		return n * Textures.width / 480;
	}

	private static Bitmap gemBitmap(Textures t, int type) {
		switch (type) {
		case 1:
			return t.J1;
		case 2:
			return t.J2;
		case 3:
			return t.J3;
		case 4:
			return t.J4;
		case 5:
			return t.J5;
		case 6:
			return t.J6;
		default:
			return t.J7;
		}
	}

	/** the level, right-aligned at the top right */
	public void drawLevel(Canvas c) {
		String s = Integer.toString(Gem.level);
		drawDigits(c, s, Textures.width * 450 / 480 - s.length() * 15 * Textures.width / 480);
	}

	/** the shown score at the top left */
	public void drawScores(Canvas c) {
		drawDigits(c, Long.toString(Gem.scoreD), Textures.width * 30 / 480);
	}

	private void drawDigits(Canvas c, String s, int x) {
		for (int k = 0; k < s.length(); k++) {
			Textures.drawBitmap(c, Textures._singleInstance.number[s.charAt(k) - '0'],
					x + k * 15 * Textures.width / 480, Textures.height * 40 / 860, null);
		}
	}
}
