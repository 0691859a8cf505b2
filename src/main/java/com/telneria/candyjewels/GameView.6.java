package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.Textures;

/**
 * All layout numbers are in a 480x860 design space, scaled by Textures.width / 480 and
 * Textures.height / 860. Multiplying before dividing keeps integer precision: on a 720-pixel-wide
 * screen, 285 * 720 / 480 = 427.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, 
GestureDetector.OnGestureListener{

	public static int playMode;
	private Canvas canvas;
	int jcount;
	private Context context;
	private SurfaceHolder mSurfaceHolder;

	private void drawScoreMenuContent(Canvas c) {
		Bitmap b = null;
		switch(GameView.playMode) {
		case 1:
			b = ((Jewelry) context).texture.score_normal;
			break;
			
		case 2:
			b = ((Jewelry) context).texture.score_time;
			break;
			
			
		case 3:
			b = ((Jewelry) context).texture.score_new;
			break;
			
		case 4:
			r2f.set(scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					- (87 * Textures.width / 480),
					(100 * Textures.height / 860) + (28 * Textures.width / 480),
					scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					+ (83 * Textures.width / 480),
					(100 * Textures.height / 860) + (58 * Textures.width / 480));
			Textures.drawBitmap(c, ((Jewelry) context).texture.buttonTextAlchemyTouched, null, r2f, null);
			break;
			
		case 6:
			r2f.set(scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					- (88 * Textures.width / 480),
					(100 * Textures.height / 860) + (28 * Textures.width / 480),
					scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					+ (83 * Textures.width / 480),
					(100 * Textures.height / 860) + (58 * Textures.width / 480));
			Textures.drawBitmap(c, ((Jewelry) context).texture.buttonTextStratamaxTouched, null, r2f, null);
			break;
		}
		// The title is centred on design point (240, 80): half the bitmap size is subtracted and
		// added around that point.
		r2f.set(240 * Textures.width / 480 - b.getWidth() / 2,
				80 * Textures.height / 860 - b.getHeight() / 2,
				240 * Textures.width / 480 + b.getWidth() / 2,
				80 * Textures.height / 860 + b.getHeight() / 2);
		Textures.drawBitmap(c, b, null, r2f, null);
		
		b = ((Jewelry) context).texture.score_arrow_l;
		// arrowBoolean moves each arrow 5 design units per step toward the centre, the left arrow
		// to the right and the right arrow to the left.
		r2f.set((50 + arrowBoolean * 5) * Textures.width / 480 - b.getWidth() / 2,
				80 * Textures.height / 860 - b.getHeight() / 2,
				(50 + arrowBoolean * 5) * Textures.width / 480 + b.getWidth() / 2,
				80 * Textures.height / 860 + b.getHeight() / 2);
		Textures.drawBitmap(c, b, null, r2f, null);
		
		b = ((Jewelry) context).texture.score_arrow;
		r2f.set((430 - arrowBoolean * 5) * Textures.width / 480 - b.getWidth() / 2,
				80 * Textures.height / 860 - b.getHeight() / 2,
				(430 - arrowBoolean * 5) * Textures.width / 480 + b.getWidth() / 2,
				80 * Textures.height / 860 + b.getHeight() / 2);
		Textures.drawBitmap(c, b, null, r2f, null);
		
		drawScoreRankDateByPreferences(canvas);
	}

	int j;
	private static int scoreOffY;
	/**
	 * Picks the row that blinks in the rank list; a value outside 1..7 makes no row blink.
	 */
	public void setScoreShow(int u) {
		j = u;
	}
	// The selected row (j) blinks: it is skipped for half of every 10 frames.
	private void drawScoreRankDateByPreferences(Canvas c) {
		for(int i = 1; i < 8; i++) {
			if(j != i || jcount % 10 <= 4)
			drawScoreAndRank(c, i);
			
		}
	}
	/**
	 * Each row is drawn three times: once for the current mode (slide 0) and once for each
	 * neighbouring mode, shifted a full 480-unit screen left or right, so the neighbouring tables
	 * are already in place while the panel slides. Rank and date are drawn only when drawScore
	 * finds a stored score.
	 */
	private void drawScoreAndRank(Canvas c, int index) {
		if(drawScore(c, index, 0)) {
			drawRank(c, index, 0);
			drawDate(c, index, 0);
		}
		
		if(drawScore(c, index, -1)) {
			drawRank(c, index, -1);
			drawDate(c, index, -1);
		}
		
		if(drawScore(c, index, 1)) {
			drawRank(c, index, 1);
			drawDate(c, index, 1);
		}		
	}
	private void drawRank(Canvas c, int index, int slide) {
		// Index 10 has no single rank bitmap, so it is built from the glyphs 1 and 0 placed 12
		// design units apart.
		if(index == 10) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[1],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ 44 * Textures.width / 480,
					scoreOffY + (distanceY * (index) + 0) * Textures.width / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[0],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ (44 + 12) * Textures.width / 480,
					scoreOffY + (distanceY * (index) + 0) * Textures.width / 480, null);	
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.score_numbers[index],
					(scoreMenuX2 + slide * 480 - 20) * Textures.width / 480
					+ 50 * Textures.width / 480,
					scoreOffY + (distanceY * (index) - 60) * Textures.width / 480, null);
		
		}
	}
	// Dates are stored as (year - 1900) * 10000 + month * 100 + day.
	public void drawDate(Canvas c, int index, int slide) {
		// Neighbour slides wrap around the three modes. With playMode 3 and slide -1 the mode
		// becomes 4 and wraps to 1; with playMode 1 and slide 1 it becomes 0 and wraps to 3.
		int mode = GameView.playMode - slide;
		if(mode < 1) {
			mode = 3;
		}
		if(mode > 3) {
			mode = 1;
		}
		// Example: a stored 1230415 gives year 123 + 1900 = 2023, month (1230415 - 1230000) / 100
		// = 4 and day 15. Month and day are drawn without leading zeros.
		int yearTemp = (int)(GamePreference.date[mode][index] / 10000 + 1900);
		int monthTemp = (int)((GamePreference.date[mode][index]
				- (yearTemp - 1900) * 10000) / 100);
		int dayTemp = (int)(GamePreference.date[mode][index] % 100);
		// A day of 0 marks an empty slot, so no date is drawn.
		if(dayTemp != 0) {
			long temp = yearTemp;
			int leng = getIntLength(temp);
			// s starts at 10^(leng - 1), so each pass peels off the leading digit. For 2023, s =
			// 1000 yields 2, then 0, 2 and 3.
			int s = 1;
			for(int i = 0; i < leng - 1; i++) {
				s *= 10;
			}
			int nx = 120 * Textures.width / 480;
			int ny = scoreOffY + (distanceY * (index) - 20) * Textures.width / 480;
			for(int i = 0; i < leng; i++) {
				int scale = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[scale],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				// Each glyph advances the pen 15 design units.
				nx += 15 * Textures.width / 480;
			}
			// Glyph 10 goes between year and month, and again between month and day.
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[10],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
			
			temp = monthTemp;
			leng = getIntLength(temp);
			s = 1;
			for(int i = 0; i < leng - 1; i++) {
				s *= 10;
			}
			for(int i = 0; i < leng; i++) {
				int scale = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[scale],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				nx += 15 * Textures.width / 480;
			}					
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[10],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
			
			temp = dayTemp;
			leng = getIntLength(temp);
			s = 1;
			for(int i = 0; i < leng - 1; i++) {
				s *= 10;
			}
			for(int i = 0; i < leng; i++) {
				int scale = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[scale],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				nx += 15 * Textures.width / 480;
			}					
		}
	}
	public boolean drawScore(Canvas c, int index, int slide) {
		int nx = (285) * Textures.width / 480;
		int ny = scoreOffY + (distanceY * (index) - 20) * Textures.width / 480;
		// The frame is drawn before the empty check, so empty rows still show their frame.
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_frame,
				(scoreMenuX2 + slide * 480 - 230) * Textures.width / 480
				+ Textures.width / 2, ny - (20 * Textures.width / 480), null);
		int mode = GameView.playMode - slide;
		if(mode < 1) {
			mode = 3;
		}
		if(mode > 3) {
			mode = 1;
		}
		long temp = GamePreference.score[mode][index];
		// A score of 0 marks an empty slot. Returning false tells the caller to skip rank and
		// date.
		if(temp == 0) {
			return false;
		}
		int leng = getIntLength(temp);
		int s = 1;
		for(int i = 0; i < leng - 1; i++) {
			s *= 10;
		}
		for(int i = 0; i < leng; i++) {
			int scale = (int)(temp / s);
			temp = temp % s;
			s /= 10;
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[scale],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
		}
		return true;
	}
	/**
	 * Counts decimal digits. Zero and negative values count as one digit, so a zero still draws a
	 * single glyph.
	 */
	public int getIntLength(long v) {
		int i = 0;
		int s = 1;
		while(v >= s) {
			i++;
			s *= 10;
		}
		if(i == 0) {
			i = 1;
		}
		return i;
	}

	private int scoreMenuX1;
	private int scoreMenuX2;
	private int arrowBoolean;
	private int animationCount;
	private int distanceY;
	private int hintHeight;
	private Rect r1 = new Rect();
	private RectF r2f = new RectF();
	private Rect r2 = new Rect();
	private RectF r3f = new RectF();
	private RectF r4f = new RectF();
	private boolean soundTouched = false;
	private boolean musicTouched = false;
	private boolean hintTouched = false;
	private int helpPaperY;
	/**
	 * Draws one frame of the options screen straight onto the surface. lockCanvas can return null,
	 * so the canvas is unlocked only when it is non-null. An exception while drawing is printed,
	 * and the locked canvas is still posted.
	 */
	public void runHelp() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0.0F, 0.0F, null);
			// These are the source rectangles. When Textures.isScale is set, the bitmap size is
			// also scaled by the screen width.
			if(Textures.isScale) {
				r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth() * Textures.width / 480,
						((Jewelry) context).texture.sound.getHeight() * Textures.width / 480);
				r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth() * Textures.width / 480,
						((Jewelry) context).texture.hint1.getHeight() * Textures.width / 480);
			} else {
				r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
						((Jewelry) context).texture.sound.getHeight());
				r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth(),
						((Jewelry) context).texture.hint1.getHeight());				
			}
			// A touched button is inset 5 design units on every side, so it looks pressed. Sizes
			// use the width scale on both axes, so the 80-unit buttons stay square while their top
			// edge follows the height scale.
			if(soundTouched == false) {
				r2f.set(120 * Textures.width / 480, 310 * Textures.height / 860,
						120 * Textures.width / 480 + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480));
			} else {
				r2f.set(120 * Textures.width / 480 + (5 * Textures.width / 480),
						310 * Textures.height / 860 + (5 * Textures.width / 480),
						120 * Textures.width / 480
						- (5 * Textures.width / 480) + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			}
			if(musicTouched == true) {
				r3f.set(280 * Textures.width / 480 + (5 * Textures.width / 480),
						310 * Textures.height / 860 + (5 * Textures.width / 480),
						280 * Textures.width / 480
						+ (80 * Textures.width / 480) - (5 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			} else {
				r3f.set(280 * Textures.width / 480, 310 * Textures.height / 860,
						280 * Textures.width / 480 + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480));
			}
			// hintHeight is the hint button's top edge in design units; the button is 270 by 80
			// units.
			if(hintTouched == true) {
				r4f.set(105 * Textures.width / 480 + (5 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (5 * Textures.width / 480),
						105 * Textures.width / 480
						+ (270 * Textures.width / 480) - (5 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			} else {
				r4f.set(105 * Textures.width / 480, hintHeight * Textures.height / 860,
						105 * Textures.width / 480
						+ (270 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (80 * Textures.width / 480));
			}
			// Each icon follows the stored preference. Sound and music use their first bitmap when
			// on, while the hint shows hint2 when on.
			if(GamePreference.getSound()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound, r1, r2f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound2, r1, r2f, null);
			}
			if(GamePreference.getMusic()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.music, r1, r3f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.music2, r1, r3f, null);
			}
			if(GamePreference.getHint()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint2, r2, r4f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint1, r2, r4f, null);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * animationCount advances once per call, before the four animation steps draw. helpPaperY is
	 * added to every y position on the page.
	 */
	private void drawHelpPaper(Canvas c) {
		animationCount++;
		drawHelpAnimation1(c);
		drawHelpAnimation2(c);
		drawHelpAnimation3(c);
		drawHelpAnimation4(c);
		
		Textures.font.setCurrentLocation(80 * Textures.width / 480,
				helpPaperY + (300 * Textures.width / 480));
		Textures.font.writeString(c, "SWAP ADJACENT GEMS TO");
		Textures.font.setCurrentLocation(125 * Textures.width / 480,
				helpPaperY + (340 * Textures.width / 480));
		Textures.font.writeString(c, "MAKE SETS OF 3");
		Textures.font.setCurrentLocation(95 * Textures.width / 480,
				helpPaperY + (600 * Textures.width / 480));
		Textures.font.writeString(c, "4 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(175 * Textures.width / 480,
				helpPaperY + (640 * Textures.width / 480));
		Textures.font.writeString(c, "POWER GEM");
		Textures.font.setCurrentLocation(96 * Textures.width / 480,
				helpPaperY + (900 * Textures.width / 480));
		Textures.font.writeString(c, "5 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(180 * Textures.width / 480,
				helpPaperY + (940 * Textures.width / 480));
		Textures.font.writeString(c, "HYPERGEM");
		Textures.font.setCurrentLocation(71 * Textures.width / 480,
				helpPaperY + (860 * Textures.width / 480));
		Textures.font.writeString(c, "MAKE AN L OR T MATCH TO");
		Textures.font.setCurrentLocation(63 * Textures.width / 480,
				helpPaperY + (1300 * Textures.width / 480));
		Textures.font.writeString(c, "CREATE A LIGHTENING GEM");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_classic,
				21 * Textures.width / 480,
				helpPaperY + (1400 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1450 * Textures.width / 480));
		Textures.font.writeString(c, "THE ORIGINAL MODE THAT ENDS");
		Textures.font.setCurrentLocation(34 * Textures.width / 480,
				helpPaperY + (1490 * Textures.width / 480));
		Textures.font.writeString(c, "WHEN NO MORE MOVES.");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_time,
				21 * Textures.width / 480,
				helpPaperY + (1550 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1600 * Textures.width / 480));
		Textures.font.writeString(c, "THE TIMED MODE REQUIRES YOU");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1640 * Textures.width / 480));
		Textures.font.writeString(c, "TO CHARGE UP THE TIME BAR.");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_endless,
				21 * Textures.width / 480,
				helpPaperY + (1700 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1750 * Textures.width / 480));
		Textures.font.writeString(c, "THE UNTIME AND ENDLESS MODE");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1790 * Textures.width / 480));
		Textures.font.writeString(c, "FOR RELAXING!");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_quest,
				21 * Textures.width / 480,
				helpPaperY + (1850 * Textures.width / 480), null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_alchemy,
				21 * Textures.width / 480,
				helpPaperY + (1900 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1950 * Textures.width / 480));
		Textures.font.writeString(c, "CHANGE BACKGROUND TO MITHRIL");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1990 * Textures.width / 480));
		Textures.font.writeString(c, "BY YOUR LINE MATCHES!");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_stratamax,
				21 * Textures.width / 480,
				helpPaperY + (2050 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (2100 * Textures.width / 480));
		Textures.font.writeString(c, "YOU HAVE ONLY 20 MOVES LEFT");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (2140 * Textures.width / 480));
		Textures.font.writeString(c, "TO COMPLETE THE LEVEL.");
		// The shell is drawn once just below design y 573. It is then drawn again rotated 180
		// degrees about its own centre, which places it upside down at the top-left.
		Textures.drawBitmap(c, ((Jewelry) context).texture.shell, 0.0F, 573 * Textures.height / 860 + 1, null);

		// Draw the shell a second time, rotated upside down.
		Gem.matrix.reset();
		Gem.matrix.postRotate(180.0F, ((Jewelry) context).texture.shell.getWidth() / 2,
				((Jewelry) context).texture.shell.getHeight() / 2);
		Gem.matrix.postTranslate(0.0F, 0.0F);
		Textures.drawBitmap(c, ((Jewelry) context).texture.shell, Gem.matrix, null);
	}

}
