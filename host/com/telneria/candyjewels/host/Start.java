package com.telneria.candyjewels.host;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game in Robolectric and replays the script named by -Dscript, one
 * event a line (tap X Y, down X Y, move X Y, up X Y, drag X1 Y1 X2 Y2, back, wait MS,
 * shot FILE.png; X and Y in screen pixels), printing the game's state after each line.
 * Run: mvn -q test -Dtest=Start -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		Host host = Host.start();
		System.out.println("start: " + host.state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			switch (w[0]) {
			case "tap":
				host.tap(f(w[1]), f(w[2]));
				break;
			case "down":
				host.down(f(w[1]), f(w[2]));
				break;
			case "move":
				host.move(f(w[1]), f(w[2]));
				break;
			case "up":
				host.up(f(w[1]), f(w[2]));
				break;
			case "drag":
				host.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
				break;
			case "back":
				host.back();
				break;
			case "wait":
				host.waitMs(Long.parseLong(w[1]));
				break;
			case "shot":
				host.shot(w[1]);
				break;
			default:
				throw new IllegalArgumentException("unknown script line: " + line);
			}
			System.out.println(line.trim() + ": " + host.state());
		}
		host.finish();
		System.out.println("end: " + host.state());
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}
}
