package com.telneria.candyjewels.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.telneria.candyjewels.GameView;
import com.telneria.candyjewels.Jewelry;
import com.telneria.candyjewels.jewel.Gem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs Jewelry under Robolectric as a device would: the activity's life cycle, a drawing surface
 * for GameView with the SurfaceHolder.Callback calls Android makes, the main looper and the
 * clock kept going in step with real time while the game's own loop thread runs, and touches and
 * keys delivered to the view (or to a dialog while one shows). Must run on Robolectric's main
 * thread.
 */
public class Host {
	/** Real and simulated milliseconds per step while waiting. */
	private static final int STEP = 10;

	public final ActivityController<Jewelry> controller;
	public final Jewelry activity;
	public final GameView view;
	private final HostSurfaceView.Holder holder;

	private Host(ActivityController<Jewelry> controller) {
		this.controller = controller;
		activity = controller.get();
		view = activity.gameview;
		holder = ((HostSurfaceView) Shadow.extract(view)).holder;
	}

	/** Launches Jewelry and gives GameView its surface, as Android does when the window shows. */
	public static Host start() {
		// The device plays any media source (the music and sounds are silent placeholders). Each
		// looping replay of Robolectric's player doubles its pending events, so the track is given
		// an hour: no run reaches its end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Host host = new Host(Robolectric.buildActivity(Jewelry.class).setup());
		host.controller.windowFocusChanged(true);
		host.holder.screen = Bitmap.createBitmap(host.view.getResources().getDisplayMetrics().widthPixels,
				host.view.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
		for (SurfaceHolder.Callback callback : new ArrayList<>(host.holder.callbacks)) {
			callback.surfaceCreated(host.holder);
			callback.surfaceChanged(host.holder, PixelFormat.RGBA_8888, host.holder.screen.getWidth(),
					host.holder.screen.getHeight());
		}
		return host;
	}

	/** Lets ms of real time pass, with the simulated clock and the main looper keeping pace. */
	public void waitMs(long ms) {
		for (long done = 0; done < ms; done += STEP) {
			sleep(STEP);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
		}
	}

	/** Waits until condition holds, at most maxMs; returns whether it held. */
	public boolean waitFor(BooleanSupplier condition, long maxMs) {
		for (long done = 0; done < maxMs; done += STEP) {
			if (condition.getAsBoolean())
				return true;
			waitMs(STEP);
		}
		return condition.getAsBoolean();
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		waitMs(50);
		up(x, y);
		waitMs(50);
	}

	/** A finger moved from one point to another in a quarter of a second, as a swipe. */
	public void drag(float x1, float y1, float x2, float y2) {
		down(x1, y1);
		for (int i = 1; i <= 5; i++) {
			waitMs(50);
			move(x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		up(x2, y2);
		waitMs(50);
	}

	/** The back key, to the dialog that shows or else to the activity. */
	public void back() {
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			Dialog dialog = dialog();
			if (dialog != null)
				dialog.dispatchKeyEvent(key);
			else
				activity.dispatchKeyEvent(key);
			waitMs(STEP);
		}
	}

	/** The dialog that shows, or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The surface as it is now, with a showing dialog drawn over it, centred as Android does. */
	public Bitmap shot() {
		Bitmap copy;
		synchronized (holder) {
			copy = holder.screen.copy(Bitmap.Config.ARGB_8888, true);
		}
		View decor = dialogDecor();
		if (decor != null) {
			Canvas canvas = new Canvas(copy);
			canvas.translate(decor.getLeft(), decor.getTop());
			decor.draw(canvas);
		}
		return copy;
	}

	public void shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** One line of state, and the 8x8 board while playing (type digit, power gems marked). */
	public String state() {
		StringBuilder s = new StringBuilder();
		s.append("GameStatue=").append(GameView.getGameStatue()).append(" playMode=").append(GameView.playMode)
				.append(" paused=").append(GameView.paused).append(" score=").append(Gem.score)
				.append(" level=").append(Gem.level).append(" time=").append(Gem.timeOrient).append('/')
				.append(Gem.fullTime).append(" GameOver=").append(Gem.GameOver);
		if (dialog() != null)
			s.append(" dialog=").append(dialog().getClass().getSimpleName());
		if (GameView.getGameStatue() == GameView.statue_playing)
			s.append(" board=").append(board());
		return s.toString();
	}

	/** Rows top to bottom, '/' between rows; a power gem's digit is followed by its power type. */
	public static String board() {
		List<String> rows = new ArrayList<>();
		for (int j = 1; j <= 8; j++) {
			StringBuilder row = new StringBuilder();
			for (int i = 1; i <= 8; i++) {
				Gem gem = Gem.simpleTable(i, j);
				row.append(gem == null ? "." : String.valueOf(gem.getType()));
				if (gem != null && gem.getPowerType() != 0)
					row.append('(').append(gem.getPowerType()).append(')');
			}
			rows.add(row.toString());
		}
		return String.join("/", rows);
	}

	/** Ends the activity and then the loop thread, the game's own way (quitGame, then the surface goes). */
	public void finish() {
		controller.pause().stop().destroy();
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.callbacks))
			callback.surfaceDestroyed(holder);
		waitMs(200);
	}

	private View dialogDecor() {
		Dialog dialog = dialog();
		if (dialog == null)
			return null;
		View decor = dialog.getWindow().getDecorView();
		int width = holder.screen.getWidth(), height = holder.screen.getHeight();
		decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
		int left = (width - decor.getMeasuredWidth()) / 2, top = (height - decor.getMeasuredHeight()) / 2;
		decor.layout(left, top, left + decor.getMeasuredWidth(), top + decor.getMeasuredHeight());
		return decor;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		View decor = dialogDecor();
		if (decor != null) {
			MotionEvent event = MotionEvent.obtain(downTime, now, action, x - decor.getLeft(), y - decor.getTop(), 0);
			decor.dispatchTouchEvent(event);
			event.recycle();
		} else {
			MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private long downTime;

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
