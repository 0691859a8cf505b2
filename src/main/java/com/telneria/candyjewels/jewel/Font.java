package com.telneria.candyjewels.jewel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Writes a line of text with one Paint at the location set last. The location's y is the baseline.
 */
public class Font {
	private Paint paint = new Paint();
	private float x;
	private float y;

	public Font(float size) {
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(size);
	}

	public void setCurrentLocation(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void writeString(Canvas c, String text) {
		c.drawText(text, x, y, paint);
	}
}
