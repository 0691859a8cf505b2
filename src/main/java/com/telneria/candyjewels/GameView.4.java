package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.GemTable;
import com.telneria.candyjewels.jewel.Textures;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {
	private static int GameStatue;

	private boolean newModeButtonTouched;
	private boolean stratamaxButtonTouched;
	private boolean timeButtonTouched;
	private boolean alchemyButtonTouched;
	private boolean endlessButtonTouched;
	private boolean classicButtonTouched;

	private boolean moreTouched;
	private boolean rateTouched;
	private boolean helpTouched;

	private int buttonX1;
	private int buttonX2;

	private boolean hintTouched = false;

	public boolean helpButtonTouched;
	private boolean playButtonTouched;
	private boolean scoreButtonTouched;

	private int w;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (e1 == null || e2 == null) {
			return false;
		}

		// A touch maps to a 1-based board cell of w pixels, shifted down by Gem.off_y. For
		// example, with w = 60, x = 130 gives 130 / 60 = 2, plus 1, so column 3. Valid cells are
		// 1..8 on both axes.
		int x0 = (int)(e1.getX() / w) + 1;
		int y0 = (int)((e1.getY() - Gem.off_y) / w) + 1;

		int x1 = x0;
		int y1 = y0;
		// When the two speeds are equal, the swap goes horizontal. Only one neighbour is chosen,
		// so a swap is never diagonal.
		if (Math.abs(velocityX) >= Math.abs(velocityY)){
			if (velocityX >= 0){
				x1 += 1;
			}else{
				x1 -= 1;
			}
		}else{
			if (velocityY >= 0){
				y1 += 1;
			}else{
				y1 -= 1;
			}
		}

		if (x0 > 0 && x0 < 9 && y0 > 0 && y0 < 9
				 && x1 > 0 && x1 < 9 && y1 > 0 && y1 < 9){
			// wait up to 3 seconds for the logic pass to finish
			long start = SystemClock.uptimeMillis();
			// This busy-waits on the calling thread for up to 3000 ms while a logic pass runs. If
			// the wait times out, the swap is dropped without notice.
			while (true){
				if (!logic){
					table.twoTouch(x0, y0, x1, y1);
					break;
				}
				if (SystemClock.uptimeMillis() - start > 3000){
					break;
				}
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		if (e1 == null || e2 == null) {
			return false;
		}

		int x0 = (int)(e1.getX() / w) + 1;
		int y0 = (int)((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = x0;
		int y1 = y0;

		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();

		float D = dx * dx + dy * dy;
		// Squared lengths are compared so no square root is needed. The drag must cover at least
		// one cell width before it counts as a swap.
		if (D < w * w){
			return false;
		}
		if (Math.abs(dx) >= Math.abs(dy)){
			if (dx >= 0){
				x1 += 1;
			}else{
				x1 -= 1;
			}
		}else{
			if (dy >= 0){
				y1 += 1;
			}else{
				y1 -= 1;
			}
		}

		if (x0 > 0 && x0 < 9 && y0 > 0 && y0 < 9){
			if (x1 > 0 && x1 < 9 && y1 > 0 && y1 < 9){
				long start = SystemClock.uptimeMillis();
				while (true){
					if (!logic){
						table.twoTouch(x0, y0, x1, y1);
						// move the start point away so the same scroll does not swap again
						e1.setLocation(-100, -100);
						break;
					}
					if (SystemClock.uptimeMillis() - start > 3000){
						break;
					}
				}
			}
		}

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returning true consumes the tap. The fling and scroll handlers always return false.
		return true;
	}

	private boolean hintTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// The hint area is given in 1/60ths of a cell. With w = 60 it spans x 153..376 and 80
		// pixels down from Gem.off_hint. Edge pixels do not count.
		int hx = w * 153 / 60;
		int hy = Gem.off_hint;
		if (x > hx && x < hx + w * 223 / 60
				&& y > hy && y < hy + w * 80 / 60){
			return true;
		}else{
			return false;
		}
	}

	public void iniGameView(int mode){
		// An existing table is reinitialised rather than recreated.
		if (table == null) table = new GemTable(mode, context);
		else table.reIni(mode);

	}

	/*
	 * 游戏逻辑
	 */
	private boolean mainLogic(){
		boolean repaint = false;
		// The logo falls from -60 at vLogo per frame, then climbs back at two thirds of that speed
		// each time it passes 60. It snaps to 60 once inside 57..63 exclusive. Integer speed runs
		// 19, 12, 8, 5, 3, 2, 1, 0. Once the speed reaches 0, this branch is skipped.
		if (vLogo != 0 && logoY != 60){
			if (logoY > 57 && logoY < 63){
				logoY = 60;
				repaint = true;
			}else if (logoY < 60){
				logoY += vLogo;
				repaint = true;
			}else if (logoY > 60){
				logoY -= vLogo;
				vLogo = vLogo * 2 / 3;
				repaint = true;
			}
		}else{
			// The buttons accelerate by 2 each frame. The top and bottom buttons slide left from
			// 480, the others right from -321, and both clamp at 80 so they never overshoot. The
			// method returns true only while something moved.
			buttonVX += 2;
			if (frameY < 0){
				frameY += 4;
				repaint = true;
			}else{
				frameY = 0;
			}
			if (buttonX1 - buttonVX > 80){
				buttonX1 -= buttonVX;
				repaint = true;
			}else{
				buttonX1 = 80;
			}
			if (buttonX2 + buttonVX < 80){
				buttonX2 += buttonVX;
				repaint = true;
			}else{
				buttonX2 = 80;
			}
		}

		return repaint;
	}

	/*
	 * draw animations
	 */
	public void drawLogoAnimation(Canvas c){
		Textures.drawBitmap(c, ((Jewelry)context).texture.logo, 12 * Textures.width / 480, logoY * Textures.height / 860, null);
	}
	public void drawFrameAnimation(Canvas c){
	}
	private void resetButtonXPosition(){
		// buttons start off-screen and slide in
		buttonX1 = 480;
		buttonX2 = -321;
		buttonVX = 30;
	}
	private void chooseAndQuestLogic(){
		// This is the same slide-in as mainLogic but accelerates by 3 per frame and reports no
		// repaint.
		buttonVX += 3;

		if (buttonX1 - buttonVX > 80){
			buttonX1 -= buttonVX;
		}else{
			buttonX1 = 80;
		}
		if (buttonX2 + buttonVX < 80){
			buttonX2 += buttonVX;
		}else{
			buttonX2 = 80;
		}
	}
	/**
	 * Positions here use a 480 x 860 design space that Textures.width and Textures.height scale.
	 * When isScale2 is set, the centring offset is scaled the same way; otherwise raw bitmap pixel
	 * sizes are used.
	 */
	public static void drawButtonText(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint pain) {
		Textures.drawBitmap(c, button, x, y, pain);
		if (Textures.isScale2){
			Textures.drawBitmap(c, text, x + (button.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480
					, y + (button.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 860, pain);
		}else{
			Textures.drawBitmap(c, text, x + button.getWidth() / 2 - text.getWidth() / 2
					, y + button.getHeight() / 2 - text.getHeight() / 2, pain);
		}
	}

	public static void drawButtonText3(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint pain) {
		Textures.drawBitmap(c, button, x, y, pain);
		if (Textures.isScale2){
			Textures.drawBitmap(c, text, x + (button.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480
					, y + (button.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 860, pain);
		}else{
			Textures.drawBitmap(c, text, x + button.getWidth() / 2 - text.getWidth() / 2
					, y + button.getHeight() / 2 - text.getHeight() / 2, pain);
		}
	}
	/**
	 * This draws straight on the canvas with no Textures scaling. The text is shifted right by
	 * 3/32 of the button width from centre.
	 */
	public static void drawButtonText2(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint pain) {
		c.drawBitmap(button, x, y, pain);
		c.drawBitmap(text, x + button.getWidth() / 2 - text.getWidth() / 2
				+ button.getWidth() * 3 / 32, y + button.getHeight() / 2 - text.getHeight() / 2, pain);
	}
	private Jewelry getJewelryActivity(){
		return context != null ? ((Jewelry)context) : null;
	}
	public void drawButtonAnimation(Canvas c){
		if (GameStatue == 1 || GameStatue == 5){
			if (playButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlayTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 350 * Textures.height / 860 - 40 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlay, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 350 * Textures.height / 860 - 40 * Textures.height / 860, null);
			}
			if (scoreButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScoreTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480,  470 * Textures.height / 860 - 50 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScore, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 470 * Textures.height / 860 - 50 * Textures.height / 860, null);
			}
			if (helpButtonTouched){
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelpTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 590 * Textures.height / 860 - 60 * Textures.height / 860, null);
			}else{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 590 * Textures.height / 860 - 60 * Textures.height / 860, null);
			}
		}else if (GameStatue == 6 || GameStatue == 9){

			if (newModeButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextClassicTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 130 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextClassic, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 130 * Textures.height / 860, null);
			}
			if (classicButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextTimeTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 250 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextTime, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 250 * Textures.height / 860, null);
			}
			if (timeButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.button_new_text_touched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 370 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.button_new_text, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 370 * Textures.height / 860, null);
			}
			if (endlessButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextEndlessTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 490 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextEndless, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 490 * Textures.height / 860, null);
			}
		}else if (GameStatue == 7 || GameStatue == 10){
			// A locked mode draws button3 with its lock icon 55 design units left of the button,
			// and no touched state.
			if (GamePreference.alchemyLocked){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, ((Jewelry)context).texture.button3
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
				Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX1 - 55) * Textures.width / 480
						, 175 * Textures.height / 860, null);
			}else if (alchemyButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemy, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
			}
			if (GamePreference.stratamaxLocked){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, ((Jewelry)context).texture.button3
						, buttonX2 * Textures.width / 480,  270 * Textures.height / 860, null);
				Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX2 - 55) * Textures.width / 480
						, 295 * Textures.height / 860, null);
			}else if (stratamaxButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 270 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamax, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 270 * Textures.height / 860, null);
			}
			drawButtonText(c, ((Jewelry)context).texture.buttonTextComing, ((Jewelry)context).texture.button3
					, 80 * Textures.width / 480, 390 * Textures.height / 860, null);

		}
		
	}
	/*
	 * draw rate, help and more buttons
	 */
	public void drawMusicAndSound(Canvas c){

		// All three buttons take rate1's size as the source rectangle and rate2's size for the
		// destination. They are centred on design height 710 at x 30, 130 and 230.
		r1.set(0, 0, ((Jewelry)context).texture.rate1.getWidth(), ((Jewelry)context).texture.rate1.getHeight());
		r2f.set(30 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 30 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (rateTouched){
			c.drawBitmap(((Jewelry)context).texture.rate2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.rate1, r1, r2f, null);
		}
		r2f.set(130 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 130 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (helpTouched){
			c.drawBitmap(((Jewelry)context).texture.help2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.help1, r1, r2f, null);
		}
		r2f.set(230 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 230 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (moreTouched){
			c.drawBitmap(((Jewelry)context).texture.more2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.more1, r1, r2f, null);
		}
		
	}


	private Rect r1 = new Rect();
	private RectF r2f = new RectF();

	private SurfaceHolder mSurfaceHolder;
	private Canvas canvas;
	private Context context;
	private boolean logic = false;
	private int frameY;

	public GemTable table;
	private int logoY = -60;
	private int vLogo = 19;

	private int buttonVX;


	public void runMain(){
		try {

			canvas = mSurfaceHolder.lockCanvas();
			if (((Jewelry)context).texture.bg_loading != null){
				if (!((Jewelry)context).texture.bg_loading.isRecycled()){
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.bg_loading, 0, 0, null);
				}
			}

			// Any animation still in progress is forced to its final position, so this path always
			// draws the menu static.
			if (buttonX1 != 80 || buttonX2 != 80 || frameY != 0 || logoY != 60){
				logoY = 60;
				frameY = 0;
				buttonX1 = 80;
				buttonX2 = 80;
			}

				/*欢迎动画*/
				if (((Jewelry)context).texture.bg_loading != null){
					if (!((Jewelry)context).texture.bg_loading.isRecycled()){
						starAnimation(canvas);
						drawLogoAnimation(canvas);
						drawFrameAnimation(canvas);
						drawButtonAnimation(canvas);
						drawMusicAndSound(canvas);
					}
				}

		} catch (Exception e) {
			
			e.printStackTrace();
		}finally{
			// The canvas is posted only if lockCanvas returned one. Exceptions while drawing are
			// printed and swallowed, so the frame is still released.
			if (canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);

			}
		}
	}



	private void drawLeaderAnimation(Canvas c) {
		// leaderX swings around 50. Each time it crosses, the direction flips and the speed halves
		// under integer division, so it settles once leaderVX reaches 0.
		if ((leaderX < 50 && leaderL) || (leaderX > 50 && !leaderL)){
			leaderL = !leaderL;
			leaderVX = -leaderVX / 2;
		}
		leaderX += leaderVX;
		// Only the top half of the leader bitmap is drawn. Its destination size comes from the
		// sound bitmap.
		r1.set(0, 0, ((Jewelry)context).texture.leader.getWidth()
				, ((Jewelry)context).texture.leader.getHeight() / 2);
		r2f.set(leaderX * Textures.width / 480, 700 * Textures.height / 860
				, leaderX * Textures.width / 480 + ((Jewelry)context).texture.sound.getWidth()
				, 700 * Textures.height / 860 + ((Jewelry)context).texture.sound.getHeight() / 2);
		c.drawBitmap(((Jewelry)context).texture.leader, r1, r2f, null);
	}
	private int leaderX;
	private boolean leaderL;
	private int leaderVX;
}
