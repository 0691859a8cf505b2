package com.telneria.candyjewels.jewel;

import android.graphics.Canvas;

/**
 * A spark thrown from a gem a special gem cleared: it flies off and fades in LIFE frames.
 */
public class Star {
	static final int LIFE = 14;

	private float x, y, vx, vy;
	private int life;

	/** starts a spark at pixel x, y */
	Star(float x, float y) {
		this.x = x;
		this.y = y;
		vx = (Gem.RNG.nextInt(21) - 10) * Textures.width / 480f;
		vy = (Gem.RNG.nextInt(21) - 14) * Textures.width / 480f;
		life = LIFE;
	}

	/** ends the spark at once */
	public void setOver() {
		life = 0;
	}

	boolean isOver() {
		return life <= 0;
	}

	void update() {
		if (life > 0) {
			x += vx;
			y += vy;
			vy += Textures.width / 480f;
			life--;
		}
	}

	void draw(Canvas c) {
		if (life > 0) {
			Gem.p.reset();
			Gem.p.setAlpha(255 * life / LIFE);
			Textures.drawBitmap(c, Textures._singleInstance.stars_shining, x, y, Gem.p);
			Gem.p.reset();
		}
	}
}
