package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telneria.candyjewels.jewel.Textures;

/*
 * GameView is the view that runs the game's screen.
 */
public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener {

	/** 实际游戏绘制面板的Context*/
	private Context context;

	/**
	 * Every y position below is offset from this value, so moving the paper moves the animation
	 * vertically. x positions do not use it; they depend only on Textures.width.
	 */
	private int helpPaperY;
	/**
	 * Drives drawHelpAnimation3 through animationCount / 3 % 14. It starts at 0, which is step 1.
	 */
	private int animationCount = 0;

	/*
	 * Draws the third help animation: jewel bitmaps are placed on the help paper
	 * according to the current animation step (14 steps, each held for 3 counts).
	 */
	private void drawHelpAnimation3(Canvas canvas) {
		// The step is 1 to 14 and each step lasts 3 counts, so the whole cycle takes 42 counts and
		// then repeats. For example, a count of 7 gives 7/3 = 2, which is step 3, and a count of
		// 45 gives 15 % 14 = 1, which is step 2. A negative count leaves a negative remainder in
		// Java, matches no case and draws nothing.
		switch (animationCount / 3 % 14 + 1) {
		case 1:
			// The context must be a Jewelry instance, or every cast here throws
			// ClassCastException. Cells are Textures.width / 8 wide. Column c is drawn at
			// width/8*c - width/8/2, and row 1 at helpPaperY + width*750/480. With a width of 480,
			// the cell is 60, column 2 is at x 90, column 4 at x 210, and row 1 is 750 below
			// helpPaperY.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			// Row 2 is exactly one cell (width / 8) below row 1, so row 2 in the 480 example is
			// 810 below helpPaperY.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// The marker is drawn after the row-2 column-4 jewel so it appears on top of it. Steps
			// 1 to 4 switch between targeted[0] and targeted[1], so the marker changes image every
			// 3 counts over that cell.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 3:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		// Steps 5 and 6 drop the marker and move the two column-4 jewels toward each other. J2 in
		// row 1 moves down while J1 in row 2 moves up by the same amount.
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			// Step 5 moves by a third of a cell, which is 60 / 3 = 20 at a width of 480.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			// Step 6 moves by two thirds of a cell, computed as width*2/8/3. At 480 that is 40. At
			// a width of 500 it gives 41, while twice the step-5 value would be 40, because
			// integer division rounds at different points.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width * 2 / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		// From step 7 onward, J2 sits in row 2 column 4 and J8 sits in row 1 column 4. The four
		// other row-1 cells show V[1][n], where n goes from 0 to 4 over steps 7 to 11.
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// This sprite is shifted 140/480 of the width to the left and 20/480 down from the
			// row-1 column-4 cell. At a width of 480 it lands at x 70, 770 below the paper top.
			// Only steps 7 and 8 draw it, using frames 7 and 8.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[7], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 140 / 480,
					helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);
			// J8 is drawn between the two forming sprites. It covers the wide one and is covered
			// by the smaller one drawn next.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			// This sprite is shifted 28/480 of the width up and to the left of the row-1 column-4
			// cell. At a width of 480 it is at x 182, 722 below the paper top. Steps 7 to 11 use
			// frames 0, 2, 4, 5 and 6, in that order.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[0], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			break;
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[8], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 140 / 480,
					helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[2], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			break;
		// From step 9 the wide sprite is no longer drawn. J8 is drawn before the remaining forming
		// frame, which therefore lies on top of it.
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// J6 and J7 are drawn after this frame. Any part of the frame that reaches into their
			// row-2 cells is painted over.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[4], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[5], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 11:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[6], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		// Steps 12, 13 and 14 draw the same picture, so this final frame stays on screen for 9
		// counts before the cycle returns to step 1. Row 1 keeps only J8 in column 4, and row 2
		// has no jewel in column 4 other than J2.
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// This sprite is offset 18/480 of the width up and to the left of the row-1 column-4
			// cell. At a width of 480 it lands at x 192, 732 below the paper top.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		case 13:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		case 14:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		}
	}
}
