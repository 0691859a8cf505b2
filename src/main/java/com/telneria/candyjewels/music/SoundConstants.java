package com.telneria.candyjewels.music;

/**
 * The sound slots GemTable and GameView flag (GemTable.musicArray[slot]), and the effect file of
 * each: slot SOUND_IDS[k] plays the raw resource named SOUND_PATH[k] (res/raw/SOUND_PATH[k].wav).
 * Slots 0, 12 and 13 have no sound; 14..18 are the combo sounds onMusic counts.
 */
public class SoundConstants {
	public static final int sound_touch = 1;
	public static final int sound_drop = 2;
	public static final int sound_rotate = 3;
	public static final int sound_swap = 4;
	public static final int sound_swap_back = 5;
	public static final int sound_line = 6;
	public static final int sound_power = 7;
	public static final int sound_hyper = 8;
	public static final int sound_lightning = 9;
	public static final int sound_levelup = 10;
	public static final int sound_gameover = 11;
	public static final int sound_combo1 = 14;
	public static final int sound_combo2 = 15;
	public static final int sound_combo3 = 16;
	public static final int sound_combo4 = 17;
	public static final int sound_combo5 = 18;

	/** Number of slots. */
	public static final int amount = 19;

	public static final int[] SOUND_IDS = { sound_touch, sound_drop, sound_rotate,
			sound_swap, sound_swap_back, sound_line, sound_power, sound_hyper,
			sound_lightning, sound_levelup, sound_gameover, sound_combo1,
			sound_combo2, sound_combo3, sound_combo4, sound_combo5 };

	public static final String[] SOUND_PATH = { "sound_touch", "sound_drop",
			"sound_rotate", "sound_swap", "sound_swap_back", "sound_line",
			"sound_power", "sound_hyper", "sound_lightning", "sound_levelup",
			"sound_gameover", "sound_combo1", "sound_combo2", "sound_combo3",
			"sound_combo4", "sound_combo5" };
}
