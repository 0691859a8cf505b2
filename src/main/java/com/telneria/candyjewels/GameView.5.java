package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.GemTable;
import com.telneria.candyjewels.jewel.Textures;
import com.telneria.candyjewels.music.SoundConstants;
import com.telneria.candyjewels.music.SoundManager;

public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener {
	private long lastPlayTime;
	private int lastPlayI;
	Canvas can;
	public GemTable table;
	private SurfaceHolder mSurfaceHolder;
	int j;

	private Context context;
	private Rect r1 = new Rect();
	private RectF r2f = new RectF();

	private Canvas canvas;
	private boolean logic = false;

	int jcount;

	private int starAnimationCount;

	private Paint p;
	private boolean loadingAccent;
	private int loadingAlpha2;
	private int loadingAlpha;
	private long loadingCount;

	private int frameY;
	public boolean loaded;
	private boolean newButtonTouched;
	private boolean continueButtonTouched;
	private int buttonX1;
	private int buttonX2;
	private boolean cancelButtonTouched;

	private long timePlaying;

	private int secondShown1;

	private boolean secondShown2;

	private boolean secondShown3;

	private boolean secondShown4;

	public void runPreMain() {

		try {
			canvas = mSurfaceHolder.lockCanvas();

			// bg_loading is null-checked and checked for recycling before each stage, and nothing
			// is drawn without it.
			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			}

			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				if (!mainLogic()) {

					// setGameStatue(1) runs when mainLogic returns false.
					setGameStatue(1);
				}
			}

			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {

				drawLogoAnimation(canvas);

				drawFrameAnimation(canvas);

				drawButtonAnimation(canvas);

				// rate, help and more buttons along the bottom, fading in with the buttons
				r1.set(0, 0, ((Jewelry) context).texture.rate1.getWidth(),
						((Jewelry) context).texture.rate1.getHeight());
				// Positions use a 480 x 860 reference layout. At a width of 720, x = 720 * 30 /
				// 480 = 45.
				r2f.set(Textures.width * 30 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.rate2.getHeight() / 2,
						Textures.width * 30 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.rate2.getHeight() / 2);
				// Integer alpha from buttonX2: 80 gives 255, and -320 gives 255 - 250 = 5.
				int a = 255 - 250 * (80 - buttonX2) / 400;
				p.setAlpha(a);
				canvas.drawBitmap(((Jewelry) context).texture.rate1, r1, r2f, p);

				r2f.set(Textures.width * 130 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.rate2.getHeight() / 2,
						Textures.width * 130 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.rate2.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.help1, r1, r2f, p);

				r2f.set(Textures.width * 230 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.more2.getHeight() / 2,
						Textures.width * 230 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.more2.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.more1, r1, r2f, p);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// lockCanvas can return null when the surface is not ready, so the canvas is posted
			// only if one was obtained.
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runLoading2() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			if (Jewelry.musicType == 2 || Jewelry.musicType == 1) {

				((Jewelry) context).setNullMusic();
			}

			// Redraws the background and loading text for three frames after each reset of
			// secondShown1, and on every frame once loaded.
			if ((secondShown1 < 3) || loaded) {
				long time = SystemClock.uptimeMillis();
				secondShown1++;

				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0,
						null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.loading1, Textures.width
						/ 2 - Textures.width * 125 / 480, Textures.height
						- (Textures.width * 100 / 480), Gem.p);
			}
			if (loaded && ((Jewelry) context).backOver) {
				// Pulses the loading text alpha by 30 every 50 ms. Falling, it flips to rising
				// once below 50, so it can reach 45 or less. Rising, it is clamped to 255 and
				// flips back to falling.
				if (SystemClock.uptimeMillis() - loadingCount > 50) {
					loadingCount = SystemClock.uptimeMillis();
					if (loadingAccent) {
						loadingAlpha2 += 30;
					} else {
						loadingAlpha2 -= 30;
					}
					if (loadingAlpha2 > 255) {
						loadingAlpha2 = 255;
						loadingAccent = false;
					} else if (loadingAlpha2 < 50) {
						loadingAccent = true;
					}
					Gem.p.reset();
					Gem.p.setAlpha(loadingAlpha2);
				}
				// Main music is always started and switched on; the preference only picks volume 1
				// or 0.
				if(GamePreference.music){
					((Jewelry)context).setMainMusic();
					SoundManager.setMusicVolume(1);
					SoundManager.setMusicOn(true);
				}else{
					((Jewelry)context).setMainMusic();
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0);
				}
				setGameStatue(5);
			}

			loadingAlpha--;
			if (loadingAlpha < 0) {
				loadingAlpha = 0;
			}
			if (((Jewelry) context).texture.stars2 != null
					&& !((Jewelry) context).texture.stars2.isRecycled()
					&& ((Jewelry) context).texture.preStar2) {
				// When each star set becomes ready the first time, the three-frame redraw restarts
				// and the can canvas targets bg_loading.
				if (!secondShown2) {
					secondShown1 = 0;
					secondShown2 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				// Each ready star set lowers the cap on loadingAlpha (150, then 100, then 50).
				// loadingAlpha also drops by 1 per frame and never goes below 0.
				loadingAlpha = loadingAlpha < 150 ? loadingAlpha : 150;
			}
			if (((Jewelry) context).texture.stars1 != null
					&& !((Jewelry) context).texture.stars1.isRecycled()
					&& ((Jewelry) context).texture.preStar1) {
				if (!secondShown3) {
					secondShown1 = 0;
					secondShown3 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 100 ? loadingAlpha : 100;
			}
			if (((Jewelry) context).texture.stars3 != null
					&& !((Jewelry) context).texture.stars3.isRecycled()
					&& ((Jewelry) context).texture.preStar3) {
				if (!secondShown4) {
					secondShown1 = 0;
					secondShown4 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 50 ? loadingAlpha : 50;
			}
			frameY = -37;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runPlaying() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			// catch up with a second update when the last frame took too long
			if (((int) (SystemClock.uptimeMillis() - timePlaying)) > 50) {
				timePlaying = SystemClock.uptimeMillis();
				logic = true;
				table.update(canvas);
				table.update(canvas);
				logic = false;

			} else {
				timePlaying = SystemClock.uptimeMillis();
				logic = true;
				table.update(canvas);

				logic = false;
			}

			table.onDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void onMusic() {
		// If any sound is flagged, every sound from index 1 up is paused before the new one
		// starts.
		for (int j = 1; j < SoundConstants.amount; j++) {
			if (GemTable.musicArray[j]) {
				for (int i = 1; i < SoundConstants.amount; i++) {
					SoundManager.pauseSound(i);
				}
				break;
			}
		}
		// Only the first flagged sound plays per call. A repeated drop sound needs 100 ms since
		// the last sound, and any other sound needs 200 ms, otherwise nothing plays this call.
		for (int j = 1; j < SoundConstants.amount; j++) {
			if (GemTable.musicArray[j]) {
				if (lastPlayI == SoundConstants.sound_drop
						&& j == SoundConstants.sound_drop) {
					if ((SystemClock.uptimeMillis() - lastPlayTime) > 100) {
						SoundManager.playSound(j);
						lastPlayTime = SystemClock.uptimeMillis();
						lastPlayI = j;
					} else
						return;
				} else if ((SystemClock.uptimeMillis() - lastPlayTime) > 200) {
					SoundManager.playSound(j);
					lastPlayTime = SystemClock.uptimeMillis();
					lastPlayI = j;
				} else
					return;

				// combo sounds
				if (14 <= j && j <= 18) {
					GemTable.comboSound++;
				}

				break;
			}

		}
		// Clears index 0 as well, although the loops above never play it.
		for (int j = 0; j < SoundConstants.amount; j++)
			GemTable.musicArray[j] = false;
	}

	public void runChoose() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			starAnimation(canvas);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runQuest() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);

			starAnimation(canvas);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}

	}

	private void runQuest3() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			// The 175-alpha black dims everything drawn so far. The buttons are drawn after it, so
			// they stay at full brightness.
			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runChoose3() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	// continue / new / cancel buttons over the dimmed menu
	private void draw3things(Canvas c) {
		// bbyy[1] backs a touched button and bbyy[0] an untouched one. Continue and cancel follow
		// buttonX1, and new follows buttonX2.
		if (continueButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 350 / 860
					- Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue_touched,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 350
							/ 860 - Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 350 / 860
					- Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 350
							/ 860 - Textures.width * 70 / 480, null);
		}
		if (newButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX2 + 60)
					* Textures.width / 480, Textures.height * 370 / 860, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_new_touched,
					(buttonX2 + 60) * Textures.width / 480, Textures.height * 370
							/ 860, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX2 + 60)
					* Textures.width / 480, Textures.height * 370 / 860, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_new,
					(buttonX2 + 60) * Textures.width / 480, Textures.height * 370
							/ 860, null);
		}
		if (cancelButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 390 / 860
					+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel_touched,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 390
							/ 860 + Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 390 / 860
					+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 390
							/ 860 + Textures.width * 70 / 480, null);
		}
	}

	public void runScore() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);

			// jcount reaches 101 after 101 frames; then j becomes 11 and the counting stops.
			if (j != 11) {
				jcount++;
				if (jcount > 100) {
					jcount = 0;
					j = 11;
				}
			}

			starAnimation(canvas);

			scoreMenuLogic();
			drawScoreFrameAndContent(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void resetScoreMenuPosition() {
		scoreMenuVX = 30;
		scoreMenuX1 = 30;
		scoreMenuX2 = 30;
	}

	private void resetScoreMenuV() {
		scoreMenuVX = 30;

	}

	/**
	 * The page starts 450 units left of its rest position of 30 and slides right.
	 */
	private void resetScoreMenuPositionRight() {
		scoreMenuVX = 30;
		scoreMenuX2 = -420;
	}

	/**
	 * The page starts 450 units right of its rest position of 30 and slides left.
	 */
	private void resetScoreMenuPositionLeft() {
		scoreMenuVX = 30;
		scoreMenuX2 = 480;
	}

	private static int scoreOffY;
	private int scoreMenuX2;
	private int scoreMenuX1;
	private int scoreMenuVX;
	private boolean scoreStickTouched;
	private int arrowBoolean;
	long arrowTime;

	// slides the score pages back towards x = 30 while not being dragged
	private void scoreMenuLogic() {
		if (!scoreStickTouched) {
			long time = SystemClock.uptimeMillis();
			// arrowBoolean flips sign every 300 ms. It also flips when arrowTime is ahead of the
			// current time.
			if (time - arrowTime > 300 || arrowTime > time) {
				arrowTime = SystemClock.uptimeMillis();
				arrowBoolean *= -1;
			}
			// The slide speeds up by 3 per frame. Starting from -420 with speed 30, scoreMenuX2
			// becomes -387, then -351. It snaps to 30 once the next step would pass it.
			scoreMenuVX += 3;
			// scoreMenuX1 only moves left towards 30. Any value at or below 30 is set to 30.
			if (scoreMenuX1 - scoreMenuVX > 30) {
				scoreMenuX1 -= scoreMenuVX;
			} else
				scoreMenuX1 = 30;

			if (scoreMenuX2 + scoreMenuVX < 30) {
				scoreMenuX2 += scoreMenuVX;
			} else if (scoreMenuX2 - scoreMenuVX > 30) {
				scoreMenuX2 -= scoreMenuVX;
			} else
				scoreMenuX2 = 30;
		}
	}

	private void starAnimation(Canvas c) {
		starAnimationCount++;
		// One sparkle is drawn every tenth frame, at a random reference x of 0 to 479 and y of 0
		// to 199. Both are scaled by width.
		if ((starAnimationCount % 10) == 1) {
			if (((Jewelry) context).texture.stars_shining != null) {
				Textures.drawBitmap(
						canvas,
						((Jewelry) context).texture.stars_shining,
						Gem.RNG.nextInt(480) * Textures.width / 480,
						Gem.RNG.nextInt(200)
								* Textures.width / 480, null);
			}
		}
		if (starAnimationCount > 160)
			starAnimationCount = 0;
	}

	private void drawScoreFrameAndContent(Canvas c) {
		// This is 140/860 of the screen height. At a height of 1290 that gives 210.
		scoreOffY = Textures.height * 140 / 860;
		// Copies are drawn at scoreMenuX2 and at 480 units either side, so neighbouring pages show
		// while sliding.
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date, (scoreMenuX2 + 150)
				* Textures.width / 480, scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date,
				(scoreMenuX2 + 480 + 150) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date,
				(scoreMenuX2 - 480 + 150) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 300) * Textures.width / 480, scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 480 + 300) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 - 480 + 300) * Textures.width / 480,
				scoreOffY, null);
		drawScoreMenuContent(c);
	}

}
