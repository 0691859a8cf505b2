/*
 * Starts the app and checks that it reaches the pre-main status within 20 s, then the main menu
 * within 10 s, and that 200 ms later the drawn frame is not one flat colour: the corner pixel must
 * differ from the centre pixel.
 */
package com.telneria.candyjewels;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.telneria.candyjewels.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsThroughTheTitleToTheMainMenu() {
		Host host = Host.start();
		assertTrue(host.waitFor(() -> GameView.getGameStatue() == GameView.statue_premain, 20000));
		assertTrue(host.waitFor(() -> GameView.getGameStatue() == GameView.statue_main, 10000));
		host.waitMs(200);
		Bitmap menu = host.shot();
		// the menu is drawn: the background's corner differs from the buttons' middle
		assertNotEquals(menu.getPixel(2, 2), menu.getPixel(menu.getWidth() / 2, menu.getHeight() / 2));
		host.finish();
	}
}
