package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telneria.candyjewels.jewel.Textures;

/**
 * Surface view that receives surface callbacks, runs as a Runnable and takes gestures. In the code
 * shown it draws the help-screen animation frames from animationCount and helpPaperY.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,  
Runnable, GestureDetector.OnGestureListener{
	
	/**
	 * Frame counter for the help animation. Every 3 counts advance one step, and the 14 steps
	 * repeat every 42 counts. A negative value gives a remainder of zero or less, so most negative
	 * counts reach the default case and draw nothing.
	 */
	private int animationCount = 0;	
	
	/**
	 * Vertical offset added to every y coordinate of the help animation, so the jewel grid moves
	 * with the help paper.
	 */
	private int helpPaperY = 0;
	/**
	 * Cast to Jewelry on every draw to reach its textures. A context of any other type throws
	 * ClassCastException at the first bitmap.
	 */
	private Context context;
	
	// Draws one frame of the second help screen animation, choosing the jewels and light effects by the current animation step.
	private void drawHelpAnimation2(Canvas canvas){
		
				// Maps the counter to steps 1..14, each shown for 3 counts. For example, counts
				// 0-2 give step 1, 41 gives 13%14+1 = 14, and 42 wraps back to step 1. Default is
				// reached only when the counter is negative.
				switch(animationCount/3%14+1){
				case 1:					
						
						// The grid is four columns at width/8*2 through width/8*5, in two rows.
						// Row A is at helpPaperY + width*450/480 and row B is one cell (width/8)
						// lower. At width 480 the cells are 60 px and row A starts 450 px below
						// helpPaperY. Integer division rounds each term separately, so at width
						// 500 the columns are 124, 186, 248 and 310.
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
								null);
					
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
					
						// Drawn last so the highlight sits over the J1 at column 3, row B. Steps
						// 1-4 alternate frames 0 and 1, so the highlight blinks twice before the
						// swap.
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
					
					
					break;
				case 2:					
						
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
								null);
					
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
					
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
					
					
					break;
				// Same frame as step 1. The blink is built by repeating cases rather than by a
				// shorter cycle.
				case 3:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
				
					break;
				
				// Same frame as step 2. This is the last highlighted frame before the jewels start
				// moving.
				case 4:					
						
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
								null);
					
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);	
					
						Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
								null);
						
					
						break;
				// Start of the swap. The J2 in column 3 moves down a third of a cell from row A,
				// and the J1 below it moves up by the same amount. The highlight is no longer
				// drawn.
				case 5:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					// One third of a cell. At width 480 this is 60/3 = 20 px.
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8/3, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8/3, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
					break;
				// Second swap step, two thirds of a cell. Step 7 finishes the move with a full
				// cell.
				case 6:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					// Written as width*2/8/3 rather than twice width/8/3, so rounding differs. At
					// width 500 this gives 41 px while step 5 gives 20 px. Both jewels use the
					// same expression, so they stay mirrored.
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width*2/8/3, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width*2/8/3, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
					break;
				// Swap finished. J2 now sits in column 3, row B, and J1 in column 3, row A. The
				// other three cells of row A show V[1] frames 0..4 across steps 7-11 in place of
				// their J1 jewels, so the frame index must stay within V[1]'s length.
				case 7:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					// Subtracting a full cell places J1 exactly at row A. From here on the
					// expression cancels to row A's y, unlike the fractional offsets of steps 5
					// and 6.
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					// The effect is shifted up and left by width*21/480 (21 px at width 480) from
					// the cell origin, so it is positioned around the J1 cell. It is drawn after
					// that J1 so the effect covers it. It steps through forming_light frames 0..4
					// across steps 7-11.
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[0], Textures.width/8*3 - Textures.width*21/480, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8 - Textures.width*21/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
					break;
				case 8:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[1], Textures.width/8*3 - Textures.width*21/480, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8 - Textures.width*21/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
					break;
				case 9:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[2], Textures.width/8*3 - Textures.width*21/480, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8 - Textures.width*21/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
						break;
				case 10:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[3], Textures.width/8*3 - Textures.width*21/480, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8 - Textures.width*21/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				

						break;
				case 11:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[4], Textures.width/8*3 - Textures.width*21/480, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8 - Textures.width*21/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
				
						break;
				// Steps 12-14 drop row A's columns 2, 4 and 5 entirely, leaving those cells empty.
				// Only J1 remains in row A. The row B jewels are drawn as before.
				case 12:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					
					// Star frames 1..3 are used across steps 12-14, offset by width*6/480 (6 px at
					// width 480) right and down from the column 3, row A cell. It is drawn after
					// the jewels so it appears on top of J1.
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[1], Textures.width/8*3 + Textures.width*6/480, this.helpPaperY + Textures.width*6/480 + Textures.width*450/480, 
							null);		
				
						break;
				case 13:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[2], Textures.width/8*3 + Textures.width*6/480, this.helpPaperY + Textures.width*6/480 + Textures.width*450/480, 
							null);		
				
						break;
				case 14:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width/8*4, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width/8*5, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[3], Textures.width/8*3 + Textures.width*6/480, this.helpPaperY + Textures.width*6/480 + Textures.width*450/480, 
							null);		
				
						break;
				// Reached only for a negative counter. Nothing is drawn, so the help paper shows
				// no jewels for that frame.
				default:	
					
					
					break;
				
				}
	}

	
}
