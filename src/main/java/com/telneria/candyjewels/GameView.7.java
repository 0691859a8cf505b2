package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.telneria.candyjewels.jewel.Textures;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener {
    private int animationCount;
    private int helpPaperY;
    private Context context;

    // Help page animation: two jewels swap, three in a row light up and vanish.
    // 12 frames, each shown for 3 ticks of animationCount.
    private void drawHelpAnimation1(Canvas c) {
        // Jewels sit on an 8-column grid scaled to Textures.width, and this demo uses columns 2 to
        // 5 only.
        int unit = Textures.width / 8;
        // The row's offset below helpPaperY scales with the width. For example, a width of 480
        // gives a unit of 60 and puts the top row 150 px below the paper.
        int topY = helpPaperY + Textures.width * 150 / 480;
        int bottomY = topY + unit;
        // This maps animationCount to 1..12, so one full cycle takes 36 ticks. A count below -2
        // yields 0 or less and falls through to default, which draws nothing.
        switch (animationCount / 3 % 12 + 1) {
            case 1:
                // Every draw casts context to Jewelry, so this view must be created with a Jewelry
                // context or the cast throws.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                // The cursor is drawn after the jewels so it lies on top of the J1 at column 3 of
                // the lower row.
                Textures.drawBitmap(c, ((Jewelry) context).texture.targeted[0], unit * 3, bottomY, null);
                break;
            case 2:
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                // Frames 1 to 4 differ only in the cursor image, so alternating targeted[0] and
                // targeted[1] every 3 ticks makes it blink.
                Textures.drawBitmap(c, ((Jewelry) context).texture.targeted[1], unit * 3, bottomY, null);
                break;
            case 3:
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.targeted[0], unit * 3, bottomY, null);
                break;
            case 4:
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.targeted[1], unit * 3, bottomY, null);
                break;
            case 5:
                // the two jewels start moving towards each other
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                // J2 and the lower J1 move a third of a unit towards each other. For example, a
                // unit of 60 moves each one 20 px.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY + unit / 3, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY - unit / 3, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 6:
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                // This is about two thirds of a unit, so together with frame 5 the two jewels
                // nearly meet. For example, a width of 480 gives 40 px.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY + Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY - Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 7:
                // swap done: the matched row plays its vanish frames V[1][0..4]
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][0], unit * 2, topY, null);
                // J2 has now taken the lower-row slot that J1 left.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][0], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                // bottomY - unit equals topY, so this is the top-row slot J1 moved into. With it,
                // the top row holds three J1 at columns 2 to 4.
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][0], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 8:
                // Frames 7 to 11 step through V[1][0] to V[1][4] with the same layout, so V[1]
                // must hold at least 5 frames.
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][1], unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][1], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][1], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 9:
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][2], unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][2], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][2], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 10:
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][3], unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][3], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][3], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 11:
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][4], unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][4], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][4], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 12:
                // matched jewels are gone
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                // J3 stays, because only columns 2 to 4 of the top row matched.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            default:
                break;
        }
    }
}
