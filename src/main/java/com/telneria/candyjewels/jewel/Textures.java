package com.telneria.candyjewels.jewel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every bitmap of the game, loaded in sets from assets/images (field X from X.png, X[i] from
 * X_i.png, X[i][j] from X_i_j.png). The files are drawn in the 480x860 design space; each bitmap
 * is scaled to the screen as it loads (design size * width / 480, full-screen backgrounds to
 * width x height), so the callers draw them at their own pixel size. Freeing a set recycles its
 * bitmaps and sets the fields to null.
 */
public class Textures {
	/** Screen size in portrait: width is the short side. */
	public static int width;
	public static int height;
	/**
	 * Set when the bitmaps are held at design size and only the drawing scales them. Every
	 * bitmap here is scaled when it loads, so both stay false and GameView takes its pixel-size
	 * branches (source rectangles and centring offsets from getWidth/getHeight as they are).
	 */
	public static boolean isScale;
	public static boolean isScale2;
	/** Picks the play background: bg_play_(bgNum % 4). */
	public static int bgNum;
	public static Font font;
	public static Textures _singleInstance;
	public Context context;

	// loading screen
	public Bitmap bg_loading, loading1;
	// loading progress, made ready one by one by the loading worker
	public Bitmap stars1, stars2, stars3;
	public boolean preStar1, preStar2, preStar3;
	// board pieces
	public Bitmap J1, J2, J3, J4, J5, J6, J7, J8, power_magiccube, stars_shining;
	/** V[type][frame]: type 1..8, frames 0..4. */
	public Bitmap[][] V, power_fire;
	public Bitmap[] targeted, number, forming_light, forming_magiccube, power_light_star;
	// play screen
	public Bitmap bg_play, bg_static, board, pause, pauseTouched, pauseWords, hint_button, hint_arrow,
			bar_frame, bar, levelup, gameover, button_again, button_again_touched, button_menu,
			button_menu_touched;
	// main, choose, quest and continue screens
	public Bitmap logo, button1, button1_touched, button3, buttonTextPlay, buttonTextPlayTouched,
			buttonTextScore, buttonTextScoreTouched, buttonTextHelp, buttonTextHelpTouched,
			buttonTextClassic, buttonTextClassicTouched, buttonTextTime, buttonTextTimeTouched,
			button_new_text, button_new_text_touched, buttonTextEndless, buttonTextEndlessTouched,
			buttonTextAlchemy, buttonTextAlchemyTouched, buttonTextStratamax,
			buttonTextStratamaxTouched, buttonTextComing, lock, leader, rate1, rate2, help1, help2,
			more1, more2, button_continue, button_continue_touched, button_new, button_new_touched,
			button_cancel, button_cancel_touched;
	public Bitmap[] bbyy;
	// options screen
	public Bitmap sound, sound2, music, music2, hint1, hint2;
	// help pages and the first-play help
	public Bitmap help_text1, help_text2, help_hand1, help_hand2, help_pic2, help_normal_text,
			help_normal_pic, help_time_text, help_time_pic, help_arcade_text, help_arcade_pic,
			help_infinite_text, help_continue, button_back1, button_back2, button_next1, button_next2;
	// the help paper (freeHelpPictures)
	public Bitmap help_classic, help_time, help_endless, help_quest, help_alchemy, help_stratamax,
			shell;
	// score screen (loadScorePictures / freeScorePictures)
	public Bitmap score_date, score_score, score_normal, score_time, score_new, score_arrow,
			score_arrow_l, score_frame;
	public Bitmap[] score_numbers;

	public Textures(Context context, DisplayMetrics metrics) {
		this.context = context;
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		font = new Font(width * 28 / 480);
		_singleInstance = this;
	}

	public static void drawBitmap(Canvas c, Bitmap b, float x, float y, Paint p) {
		c.drawBitmap(b, x, y, p);
	}

	public static void drawBitmap(Canvas c, Bitmap b, Rect src, RectF dst, Paint p) {
		c.drawBitmap(b, src, dst, p);
	}

	public static void drawBitmap(Canvas c, Bitmap b, Matrix m, Paint p) {
		c.drawBitmap(b, m, p);
	}

	private Bitmap decode(String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open("images/" + name + ".png");
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("missing image " + name, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** One bitmap at design size * width / 480. */
	private Bitmap load(String name) {
		Bitmap b = decode(name);
		Bitmap s = Bitmap.createScaledBitmap(b, b.getWidth() * width / 480,
				b.getHeight() * width / 480, true);
		if (s != b) {
			b.recycle();
		}
		return s;
	}

	/** name_0 .. name_(n-1). */
	private Bitmap[] load(String name, int n) {
		Bitmap[] a = new Bitmap[n];
		for (int i = 0; i < n; i++) {
			a[i] = load(name + "_" + i);
		}
		return a;
	}

	/** A full-screen background, width x height, in a new mutable bitmap. */
	private Bitmap loadScreen(String name) {
		Bitmap b = decode(name);
		Bitmap s = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setFilterBitmap(true);
		new Canvas(s).drawBitmap(b, null, new Rect(0, 0, width, height), p);
		b.recycle();
		return s;
	}

	private static Bitmap free(Bitmap b) {
		if (b != null) {
			b.recycle();
		}
		return null;
	}

	private static Bitmap[] free(Bitmap[] a) {
		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				a[i] = free(a[i]);
			}
		}
		return null;
	}

	private static Bitmap[][] free(Bitmap[][] a) {
		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				a[i] = free(a[i]);
			}
		}
		return null;
	}

	/** The loading screen, first thing at start-up. */
	public void loadLoadings() {
		bg_loading = loadScreen("bg_loading");
		loading1 = load("loading1");
	}

	/** Gems and their effects. */
	public void loadPlayPicturesPre() {
		J1 = load("J1");
		J2 = load("J2");
		J3 = load("J3");
		J4 = load("J4");
		J5 = load("J5");
		J6 = load("J6");
		J7 = load("J7");
		J8 = load("J8");
		V = new Bitmap[9][];
		for (int t = 1; t <= 8; t++) {
			V[t] = load("V_" + t, 5);
		}
		power_fire = new Bitmap[7][];
		for (int t = 0; t < 7; t++) {
			power_fire[t] = load("power_fire_" + t, 7);
		}
		targeted = load("targeted", 2);
		number = load("number", 11);
		forming_light = load("forming_light", 5);
		forming_magiccube = load("forming_magiccube", 9);
		power_light_star = load("power_light_star", 4);
		power_magiccube = load("power_magiccube");
		stars_shining = load("stars_shining");
	}

	/** The play screen around the board: background, buttons, bar, signs and the pause screen. */
	public void loadPlayPicturesRear() {
		changeBackground();
		bg_static = loadScreen("bg_static");
		board = load("board");
		pause = load("pause");
		pauseTouched = load("pauseTouched");
		pauseWords = load("pauseWords");
		hint_button = load("hint_button");
		hint_arrow = load("hint_arrow");
		bar_frame = load("bar_frame");
		bar = load("bar");
		levelup = load("levelup");
		gameover = load("gameover");
		button_again = load("button_again");
		button_again_touched = load("button_again_touched");
		button_menu = load("button_menu");
		button_menu_touched = load("button_menu_touched");
	}

	/**
	 * Everything else, on the loading worker's thread: the menus, the options screen, the help
	 * pages and the help paper. Each of stars1..3 is marked ready as soon as it is loaded.
	 */
	public void loadBitmaps() {
		stars1 = load("stars1");
		preStar1 = true;
		logo = load("logo");
		button1 = load("button1");
		button1_touched = load("button1_touched");
		button3 = load("button3");
		buttonTextPlay = load("buttonTextPlay");
		buttonTextPlayTouched = load("buttonTextPlayTouched");
		buttonTextScore = load("buttonTextScore");
		buttonTextScoreTouched = load("buttonTextScoreTouched");
		buttonTextHelp = load("buttonTextHelp");
		buttonTextHelpTouched = load("buttonTextHelpTouched");
		buttonTextClassic = load("buttonTextClassic");
		buttonTextClassicTouched = load("buttonTextClassicTouched");
		buttonTextTime = load("buttonTextTime");
		buttonTextTimeTouched = load("buttonTextTimeTouched");
		button_new_text = load("button_new_text");
		button_new_text_touched = load("button_new_text_touched");
		buttonTextEndless = load("buttonTextEndless");
		buttonTextEndlessTouched = load("buttonTextEndlessTouched");
		buttonTextAlchemy = load("buttonTextAlchemy");
		buttonTextAlchemyTouched = load("buttonTextAlchemyTouched");
		buttonTextStratamax = load("buttonTextStratamax");
		buttonTextStratamaxTouched = load("buttonTextStratamaxTouched");
		buttonTextComing = load("buttonTextComing");
		lock = load("lock");
		leader = load("leader");
		rate1 = load("rate1");
		rate2 = load("rate2");
		help1 = load("help1");
		help2 = load("help2");
		more1 = load("more1");
		more2 = load("more2");
		bbyy = load("bbyy", 2);
		button_continue = load("button_continue");
		button_continue_touched = load("button_continue_touched");
		button_new = load("button_new");
		button_new_touched = load("button_new_touched");
		button_cancel = load("button_cancel");
		button_cancel_touched = load("button_cancel_touched");
		stars2 = load("stars2");
		preStar2 = true;
		sound = load("sound");
		sound2 = load("sound2");
		music = load("music");
		music2 = load("music2");
		hint1 = load("hint1");
		hint2 = load("hint2");
		help_text1 = load("help_text1");
		help_text2 = load("help_text2");
		help_hand1 = load("help_hand1");
		help_hand2 = load("help_hand2");
		help_pic2 = load("help_pic2");
		help_normal_text = load("help_normal_text");
		help_normal_pic = load("help_normal_pic");
		help_time_text = load("help_time_text");
		help_time_pic = load("help_time_pic");
		help_arcade_text = load("help_arcade_text");
		help_arcade_pic = load("help_arcade_pic");
		help_infinite_text = load("help_infinite_text");
		help_continue = load("help_continue");
		button_back1 = load("button_back1");
		button_back2 = load("button_back2");
		button_next1 = load("button_next1");
		button_next2 = load("button_next2");
		help_classic = load("help_classic");
		help_time = load("help_time");
		help_endless = load("help_endless");
		help_quest = load("help_quest");
		help_alchemy = load("help_alchemy");
		help_stratamax = load("help_stratamax");
		shell = load("shell");
		stars3 = load("stars3");
		preStar3 = true;
	}

	public void loadScorePictures() {
		score_date = load("score_date");
		score_score = load("score_score");
		score_normal = load("score_normal");
		score_time = load("score_time");
		score_new = load("score_new");
		score_arrow = load("score_arrow");
		score_arrow_l = load("score_arrow_l");
		score_frame = load("score_frame");
		score_numbers = load("score_numbers", 8);
	}

	public void freeScorePictures() {
		score_date = free(score_date);
		score_score = free(score_score);
		score_normal = free(score_normal);
		score_time = free(score_time);
		score_new = free(score_new);
		score_arrow = free(score_arrow);
		score_arrow_l = free(score_arrow_l);
		score_frame = free(score_frame);
		score_numbers = free(score_numbers);
	}

	/**
	 * The help paper's pictures. Nothing loads them again, so the help pages and the first-play
	 * help draw from the set loadBitmaps keeps.
	 */
	public void freeHelpPictures() {
		help_classic = free(help_classic);
		help_time = free(help_time);
		help_endless = free(help_endless);
		help_quest = free(help_quest);
		help_alchemy = free(help_alchemy);
		help_stratamax = free(help_stratamax);
		shell = free(shell);
	}

	public void freePlayPicturesRear() {
		bg_play = free(bg_play);
		bg_static = free(bg_static);
		board = free(board);
		pause = free(pause);
		pauseTouched = free(pauseTouched);
		pauseWords = free(pauseWords);
		hint_button = free(hint_button);
		hint_arrow = free(hint_arrow);
		bar_frame = free(bar_frame);
		bar = free(bar);
		levelup = free(levelup);
		gameover = free(gameover);
		button_again = free(button_again);
		button_again_touched = free(button_again_touched);
		button_menu = free(button_menu);
		button_menu_touched = free(button_menu_touched);
	}

	public void freeStars() {
		stars1 = free(stars1);
		stars2 = free(stars2);
		stars3 = free(stars3);
	}

	/** Every set, including the ones the other free methods leave. */
	public void freeAll() {
		freeScorePictures();
		freeHelpPictures();
		freePlayPicturesRear();
		freeStars();
		bg_loading = free(bg_loading);
		loading1 = free(loading1);
		J1 = free(J1);
		J2 = free(J2);
		J3 = free(J3);
		J4 = free(J4);
		J5 = free(J5);
		J6 = free(J6);
		J7 = free(J7);
		J8 = free(J8);
		V = free(V);
		power_fire = free(power_fire);
		targeted = free(targeted);
		number = free(number);
		forming_light = free(forming_light);
		forming_magiccube = free(forming_magiccube);
		power_light_star = free(power_light_star);
		power_magiccube = free(power_magiccube);
		stars_shining = free(stars_shining);
		logo = free(logo);
		button1 = free(button1);
		button1_touched = free(button1_touched);
		button3 = free(button3);
		buttonTextPlay = free(buttonTextPlay);
		buttonTextPlayTouched = free(buttonTextPlayTouched);
		buttonTextScore = free(buttonTextScore);
		buttonTextScoreTouched = free(buttonTextScoreTouched);
		buttonTextHelp = free(buttonTextHelp);
		buttonTextHelpTouched = free(buttonTextHelpTouched);
		buttonTextClassic = free(buttonTextClassic);
		buttonTextClassicTouched = free(buttonTextClassicTouched);
		buttonTextTime = free(buttonTextTime);
		buttonTextTimeTouched = free(buttonTextTimeTouched);
		button_new_text = free(button_new_text);
		button_new_text_touched = free(button_new_text_touched);
		buttonTextEndless = free(buttonTextEndless);
		buttonTextEndlessTouched = free(buttonTextEndlessTouched);
		buttonTextAlchemy = free(buttonTextAlchemy);
		buttonTextAlchemyTouched = free(buttonTextAlchemyTouched);
		buttonTextStratamax = free(buttonTextStratamax);
		buttonTextStratamaxTouched = free(buttonTextStratamaxTouched);
		buttonTextComing = free(buttonTextComing);
		lock = free(lock);
		leader = free(leader);
		rate1 = free(rate1);
		rate2 = free(rate2);
		help1 = free(help1);
		help2 = free(help2);
		more1 = free(more1);
		more2 = free(more2);
		bbyy = free(bbyy);
		button_continue = free(button_continue);
		button_continue_touched = free(button_continue_touched);
		button_new = free(button_new);
		button_new_touched = free(button_new_touched);
		button_cancel = free(button_cancel);
		button_cancel_touched = free(button_cancel_touched);
		sound = free(sound);
		sound2 = free(sound2);
		music = free(music);
		music2 = free(music2);
		hint1 = free(hint1);
		hint2 = free(hint2);
		help_text1 = free(help_text1);
		help_text2 = free(help_text2);
		help_hand1 = free(help_hand1);
		help_hand2 = free(help_hand2);
		help_pic2 = free(help_pic2);
		help_normal_text = free(help_normal_text);
		help_normal_pic = free(help_normal_pic);
		help_time_text = free(help_time_text);
		help_time_pic = free(help_time_pic);
		help_arcade_text = free(help_arcade_text);
		help_arcade_pic = free(help_arcade_pic);
		help_infinite_text = free(help_infinite_text);
		help_continue = free(help_continue);
		button_back1 = free(button_back1);
		button_back2 = free(button_back2);
		button_next1 = free(button_next1);
		button_next2 = free(button_next2);
	}

	/**
	 * Loads bg_play_(bgNum % 4) into bg_play. The old background is not recycled: the loop thread
	 * may still be drawing it, so it is left to the collector.
	 */
	public void changeBackground() {
		bg_play = loadScreen("bg_play_" + bgNum % 4);
	}
}
