package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telneria.candyjewels.jewel.Textures;

/**
 * Surface-backed view that also runs as a Runnable and takes gestures. Its help animation draws a
 * fixed 4 by 3 board where a swap lines up five J1. The matched cells then clear, and the column 3
 * top cell keeps its J1 with an effect drawn over it.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener{

	/**
	 * Every draw casts this to Jewelry to reach its texture set. It must be a Jewelry instance, or
	 * drawing throws ClassCastException.
	 */
	private Context context;

	/**
	 * Tick counter read by the help animation; 3 ticks make one step.
	 */
	private int animationCount;
	/**
	 * Top of the help sheet. Every y in this animation is offset by it, so moving the sheet moves
	 * the whole board with it.
	 */
	private int helpPaperY;
	
	/* 도움말 애니메이션 4 그리기 ( Draw help animation 4.)*/
	private void drawHelpAnimation4(Canvas canvas) {
		// 3 frames per step, 14 steps per loop
		switch (animationCount/3 % 14 + 1) {
		// The selector animationCount/3 % 14 + 1 holds each step for 3 ticks and loops every 42
		// ticks. Steps run 1 to 14, and the cases are listed from last to first. Java's % keeps
		// the sign of the dividend, so an animationCount of -3 or lower gives a step of 0 or less,
		// falls to default and draws nothing.
		case 14:
			// Cells sit on a grid one eighth of the width wide. Columns 2 to 5 are at x =
			// width/8*col, and rows are at helpPaperY + width*1050/480 plus 0, width/8 or width/4.
			// At width 480 that gives x 120, 180, 240, 300 and y offsets 1050, 1110, 1170.
			// Dividing before multiplying truncates first: at width 500, width/8*3 is 186, not
			// 187.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][6],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 13:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][4],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 12:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][2],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		// From this step on, the four cells that played V frames are not drawn and stay empty. J1
		// is back at column 3 of the top row.
		case 11:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			// Drawn last so it sits on top of that J1. It is shifted up and left by width*5/480 (5
			// px at width 480). Steps 11 to 14 use power_fire[6][0], [6][2], [6][4] and [6][6].
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][0],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 10:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			// Shifted up and left by width*28/480 (28 px at width 480) from the column 3 top cell.
			// Across steps 6 to 10 the forming_magiccube index runs 0, 2, 4, 5, 6 in that order.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[6],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480 + Textures.width*1050/480,null);
			break;

		case 9:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[5],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480+Textures.width*1050/480,null);
			break;
				
		case 8:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[4],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY-Textures.width*28/480+Textures.width*1050/480,null);
			break;
			
		case 7:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[2],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480 + Textures.width*1050/480,null);
			break;
			
		// Steps 6 to 10 play V[1][0] to V[1][4] on four of the matched cells: columns 4 and 5 of
		// the top row and column 3 of the lower rows. The column 3 top cell gets no base piece
		// here, only the forming_magiccube sprite drawn last.
		case 6:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[0],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY-Textures.width*28/480 + Textures.width*1050/480,null);
			break;

		// Swap finished: J2 is now at column 2 and J1 at column 3 of the top row. This lines J1 up
		// with the two J1 to its right and the two below it, five cells in all.
		case 5:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY + Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
							Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
							helpPaperY+Textures.width*1050/480+Textures.width/4,null);
							Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
							helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;
			
		// Second slide frame: each moves two thirds of a cell, width/4/3 (40 px at width 480). At
		// that width J1 is at x 160 and J2 at x 140. Their positions have crossed, so the J2 drawn
		// second covers J1 where they overlap.
		case 4:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,
					Textures.width/8*2+Textures.width/4/3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,
					Textures.width/8*3-Textures.width/4/3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;			

		// First slide frame: J1 and J2 each move a third of a cell toward the other, width/8/3 (20
		// px at width 480). The rest of the board is unchanged from step 1.
		case 3:				
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,
					Textures.width/8*2 + Textures.width/8/3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,
					Textures.width/8*3-Textures.width/8/3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;
			
		case 2:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.targeted[1],Textures.width/8*2,
						helpPaperY+Textures.width*1050/480,null);
			break;

		// Starting board, 4 columns by 3 rows. Top row is J1 J2 J1 J1, middle row is J4 J1 J5 J6,
		// bottom row is J7 J1 J3 J2. Swapping the first two top cells puts five J1 in an L through
		// column 3.
		case 1:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			// Drawn after the J1 at the same spot so the targeted frame covers it. Steps 1 and 2
			// alternate targeted[0] and targeted[1] over the column 2 top cell before the swap
			// starts.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.targeted[0],Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			break;
			
		default:
			break;
		}
	}

	/**
	 * Always throws and never returns. The cast to T is erased at run time, so any Throwable,
	 * checked or not, leaves through here without the caller declaring it. When the caller gives
	 * no type, Java infers T as RuntimeException, so no throws clause is needed. The
	 * RuntimeException return type only lets a caller write "throw rethrow$(e);" so the compiler
	 * sees that path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
