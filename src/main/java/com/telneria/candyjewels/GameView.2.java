package com.telneria.candyjewels;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.GemTable;
import com.telneria.candyjewels.jewel.Textures;
import com.telneria.candyjewels.music.SoundConstants;
import com.telneria.candyjewels.music.SoundManager;

/**
 * Every touch handler here follows one pattern: a DOWN inside a button sets its flag, and the
 * action fires only on a later UP inside the same button while the flag is still set. Any other
 * event clears the flags, so sliding off a button cancels it.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	private static boolean running;
	private SurfaceHolder mSurfaceHolder;
	private Context context;
	/**
	 * Zero-length array used only as a monitor. It is static, so all instances share one pause and
	 * stop state.
	 */
	private static byte[] pauseLock = new byte[0];
	private static boolean pauseGame = false;

	public static void pauseGame() {
		synchronized (pauseLock) {
			pauseGame = true;
		}
	}

	public static void resumeGame() {
		synchronized (pauseLock) {
			pauseGame = false;
			// Wakes every thread waiting on pauseLock. pauseGame() only sets the flag and has
			// nothing to wake.
			pauseLock.notifyAll();
		}
	}

	/**
	 * Clears the pause as well as running, and notifies. A thread waiting on pauseLock is woken
	 * and sees running false instead of staying parked.
	 */
	public static void stopThread() {
		synchronized (pauseLock) {
			pauseGame = false;
			running = false;
			pauseLock.notifyAll();
		}
	}

	private boolean surfaceReady;

	private boolean isCreated;

	/**
	 * Width and height are ignored. Only the first call marks the surface ready, and later calls
	 * do nothing.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (mSurfaceHolder) {
			if (!isCreated) {
				setSurfaceReady(true); // surface drawing is ready
				isCreated = true;
			}
		}
	}

	/**
	 * Sets isCreated even when ready is false, so a later setSurfaceSize will not set ready back
	 * to true.
	 */
	private void setSurfaceReady(boolean ready) {
		synchronized (mSurfaceHolder) {
			surfaceReady = ready;
			isCreated = true;
		}
	}

	public GemTable table;
	public static int playMode;
	public static boolean hintButtonTouched = false;
	public boolean helpButtonTouched;
	private boolean playButtonTouched, scoreButtonTouched,
			continueButtonTouched, newButtonTouched, cancelButtonTouched,
			newModeButtonTouched, classicButtonTouched, timeButtonTouched,
			endlessButtonTouched, advanceButtonTouched, classiccButtonTouched,
			soundTouched = false, musicTouched = false, hintTouched = false,
			alchemyButtonTouched, stratamaxButtonTouched, rateTouched, leaderTouched,
			questButtonTouched, helpTouched, moreTouched, featureButtonTouched;
	public int newModeBeginLevel = 0;
	private static int GameStatue;

	int j;
	int jcount;
	private int scoreMenuX2;
	private boolean scoreStickTouched;
	private float scoreStickX;

	private void touchHelpReaction(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// Counts UPs in the top-left 100x100 raw pixels, not scaled coordinates, but only while
		// sound and music are off and hint is on.
		if (!GamePreference.sound && !GamePreference.music && GamePreference.hint) {
			if (x < 100 && y < 100 && event.getAction() == MotionEvent.ACTION_UP) {
				newModeBeginLevel++;
			}
		}
		if (soundButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				soundTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (soundTouched) {
					soundTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.sound = !GamePreference.sound;
					// commit() writes the preference synchronously before the sound state is
					// applied.
					GamePreference.editor.putBoolean("sound", GamePreference.sound)
							.commit();
					SoundManager.setSoundOn(GamePreference.sound);
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else if (musicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				musicTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (musicTouched) {
					musicTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.music = !GamePreference.music;
					GamePreference.editor.putBoolean("music", GamePreference.music)
							.commit();
					// Music is muted by volume 0 rather than stopped. setMainMusic then runs in
					// both cases.
					if (GamePreference.music) {
						SoundManager.setMusicVolume(1f);
					} else {
						SoundManager.setMusicVolume(0f);
					}
					((Jewelry) context).setMainMusic();
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else if (hintButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				hintTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (hintTouched) {
					hintTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.hint = !GamePreference.hint;
					GamePreference.editor.putBoolean("hint", GamePreference.hint)
							.commit();
				} else {
					soundTouched = false;
					musicTouched = false;
					hintTouched = false;
				}
			}
		} else {
			soundTouched = false;
			musicTouched = false;
			hintTouched = false;
		}
	}

	private int hintHeight;

	/**
	 * Hit box in a 480x860 reference layout. x spans 105..375/480 of the width. y spans hintHeight
	 * scaled by height, minus 10 and plus 90 scaled by width. Example: width 960, height 1720,
	 * hintHeight 500 gives x 210..750 and y 980..1180. Multiplying before dividing keeps integer
	 * division from truncating to 0.
	 */
	private boolean hintButtonTouched(MotionEvent event) {
		float x = event.getX(0), y = event.getY(0);
		return x > Textures.width * 105 / 480 && x < Textures.width * 375 / 480
				&& y > hintHeight * Textures.height / 860 - Textures.width * 10
						/ 480
				&& y < hintHeight * Textures.height / 860 + Textures.width * 90 / 480;
	}

	/**
	 * Reacts only to DOWN. playMode cycles through 1..3 with wraparound, so 1 goes to 3 on left
	 * and 3 goes to 1 on right. Returns true if the event was consumed.
	 */
	private boolean leftAndRightTouched(MotionEvent event) {
		boolean touched = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN && leftButtonTouched(event)) {
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode--;
			if (playMode < 1) {
				playMode = 3;
			}
			resetScoreMenuPositionLeft();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& rightButtonTouched(event)) {
			j = 11;
			jcount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			playMode++;
			if (playMode > 3) {
				playMode = 1;
			}
			resetScoreMenuPositionRight();
		} else {
			touched = false;
		}
		return touched;
	}

	// area of the score menu that can be dragged sideways
	private boolean scoreFrameTouched(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// Full screen width. Starts 100/860 of the height plus 90/480 of the width down, and is
		// 440/480 of the width tall.
		return x > Textures.width * 0 / 480 && x < Textures.width * 480 / 480
				&& y > Textures.height * 100 / 860 + Textures.width * 90 / 480
				&& y < Textures.height * 100 / 860 + Textures.width * 90 / 480
						+ Textures.width * 440 / 480;
	}

	/**
	 * Drag positions are kept in 480-wide reference units. DOWN in the frame records the start,
	 * and MOVE sets scoreMenuX2 to 30 plus the distance dragged. Example: width 960, DOWN at 300px
	 * (150) and UP at 500px (250) is a drag of 100. That is over 80, so playMode goes up by one
	 * and scoreMenuX2 drops by 480.
	 */
	private void touchScoreReaction(MotionEvent event) {
		resetScoreMenuV();
		// The arrow buttons take priority. When one consumes the event, drag handling is skipped.
		if (!leftAndRightTouched(event)) {
			if (scoreStickTouched) {
				// A drag stays live only while events stay inside the frame. Leaving the frame
				// ends it exactly like an UP.
				if (event.getAction() != MotionEvent.ACTION_UP
						&& scoreFrameTouched(event)) {
					if (scoreFrameTouched(event)
							&& event.getAction() == MotionEvent.ACTION_MOVE) {
						j = 11;
						jcount = 0;
						scoreMenuX2 = (int) (30f + event.getX() * 480f
								/ Textures.width - scoreStickX);
					}
				} else {
					// a drag of more than 80 switches to the next or previous mode
					if ((int) (event.getX() * 480f / Textures.width - scoreStickX) > 80) {
						j = 11;
						jcount = 0;
						playMode++;
						if (playMode > 3) {
							playMode = 1;
						}
						scoreMenuX2 -= 480;
						Gem.registerSound(SoundConstants.sound_rotate);
					} else if ((int) (event.getX() * 480f / Textures.width - scoreStickX) < -80) {
						j = 11;
						jcount = 0;
						playMode--;
						if (playMode < 1) {
							playMode = 3;
						}
						scoreMenuX2 += 480;
						Gem.registerSound(SoundConstants.sound_rotate);
					}
					// Cleared whether or not the threshold was passed, so each drag needs a fresh
					// DOWN inside the frame.
					scoreStickTouched = false;
				}
			} else if (scoreFrameTouched(event)
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				scoreStickTouched = true;
				scoreStickX = event.getX() * 480f / Textures.width;
			}
		}
	}
	
	private int helpPaperY;
	private float stickY2;

	private boolean moreButtonTouched(MotionEvent event) {
		float x = event.getX(0), y = event.getY(0);
		return x > Textures.width * 230 / 480 && x < Textures.width * 300 / 480
				&& y > Textures.height * 665 / 860 && y < Textures.height * 735 / 860;
	}

	/**
	 * Checked as an else-if chain, so the first matching region wins. Here the touch sound plays
	 * on DOWN, while the settings toggles play it on UP.
	 */
	private void touchMainReaction(MotionEvent event) {

		if (moreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				moreTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (moreTouched) {
					moreTouched = false;
					((Jewelry) context).sendMoreGamesMessage();
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else if (helpSmallButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				helpTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (helpTouched) {
					helpTouched = false;
					setGameStatue(11);
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else if (rateButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				rateTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (rateTouched) {
					rateTouched = false;
					((Jewelry) context).sendGameRateMessage();
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else if (playButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				playButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (playButtonTouched) {
					playButtonTouched = false;
					setGameStatue(6);
					Jewelry jewelry = (Jewelry) this.context;
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else if (scoreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				scoreButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (scoreButtonTouched) {
					scoreButtonTouched = false;
					setGameStatue(3);
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else if (helpButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				helpButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (helpButtonTouched) {
					helpButtonTouched = false;
					leaderTouched = false;
					// Resets the help page scroll before entering state 8, so help always opens at
					// the top.
					helpPaperY = 0;
					stickY2 = 0;
					setGameStatue(8);
					Jewelry jewelry = (Jewelry) this.context;
				} else {
					playButtonTouched = false;
					scoreButtonTouched = false;
					helpButtonTouched = false;
					leaderTouched = false;
					rateTouched = false;
					featureButtonTouched = false;
					helpTouched = false;
					moreTouched = false;
				}
			}
		} else {
			// Both branches clear every flag, so any event outside the buttons cancels a pending
			// press.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			} else {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
				helpTouched = false;
				moreTouched = false;
			}
		}
	}

	private void setoffFeatureView() {
		((Jewelry) context).sendGameLockMessage(9);
	}

	private boolean advanceButtonTouched(MotionEvent event) {
		return false;
	}

	private boolean classiccButtonTouched(MotionEvent event) {
		return false;
	}

	private void touch3Reaction(MotionEvent event) {
		if (continueButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				continueButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& continueButtonTouched) {
				continueButtonTouched = false;
				continueGame();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}

		} else if (newButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newButtonTouched) {
				newButtonTouched = false;
				// updateScore sees the current table before playNewGame2 starts over.
				table.updateScore(getPlayMode());
				playNewGame2();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}
		} else if (cancelButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				cancelButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& cancelButtonTouched) {
				cancelButtonTouched = false;

				// Cancel returns to 6 from 9 and to 7 from 10. In any other state it leaves
				// GameStatue unchanged.
				if (GameStatue == 9) {
					setGameStatue(6);
				} else if (GameStatue == 10) {
					setGameStatue(7);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				continueButtonTouched = false;
				newButtonTouched = false;
				cancelButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			continueButtonTouched = false;
			newButtonTouched = false;
			cancelButtonTouched = false;
		} else {
			continueButtonTouched = false;
			newButtonTouched = false;
			cancelButtonTouched = false;
		}
	}

	/**
	 * The buttons set playMode to 1, 2, 3 or 5 before indexing continueFlag. When a flag is set,
	 * state 9 asks whether to continue instead of starting a new game.
	 */
	private void touchChooseReaction(MotionEvent event) {
		if (newModeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newModeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newModeButtonTouched) {
				newModeButtonTouched = false;
				playMode = 1;
				// continueFlag is indexed by playMode, and the quest screen uses index 6, so the
				// array must hold at least 7 entries.
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(9);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (classicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = 2;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(9);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (timeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				timeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& timeButtonTouched) {
				timeButtonTouched = false;
				playMode = 3;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(9);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (endlessButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				endlessButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& endlessButtonTouched) {
				endlessButtonTouched = false;
				playMode = 5;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(9);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				newModeButtonTouched = false;
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			newModeButtonTouched = false;
			classicButtonTouched = false;
			timeButtonTouched = false;
			endlessButtonTouched = false;
			advanceButtonTouched = false;
			classiccButtonTouched = false;
			questButtonTouched = false;
		} else {
			newModeButtonTouched = false;
			classicButtonTouched = false;
			timeButtonTouched = false;
			endlessButtonTouched = false;
			advanceButtonTouched = false;
			classiccButtonTouched = false;
			questButtonTouched = false;
		}
	}

	/**
	 * Locked modes send their lock message on every event inside the button (DOWN, MOVE and UP),
	 * not once per tap. Unlocked modes use playMode 4 and 6, and their continue prompt is state 10
	 * rather than 9.
	 */
	private void touchQuestReaction(MotionEvent event) {
		if (alchemyButtonTouched(event)) {
			if (GamePreference.alchemyLocked) {
				((Jewelry) context).sendGameLockMessage(1);
			} else {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					alchemyButtonTouched = true;
					Gem.registerSound(SoundConstants.sound_touch);
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& alchemyButtonTouched) {
					alchemyButtonTouched = false;
					playMode = 4;
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(10);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					alchemyButtonTouched = false;
					stratamaxButtonTouched = false;
				}
			}
		} else if (stratamaxButtonTouched(event)) {
			if (GamePreference.stratamaxLocked) {
				((Jewelry) context).sendGameLockMessage(2);
			} else {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Gem.registerSound(SoundConstants.sound_touch);
					stratamaxButtonTouched = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& stratamaxButtonTouched) {
					stratamaxButtonTouched = false;
					playMode = 6;
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(10);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					alchemyButtonTouched = false;
					stratamaxButtonTouched = false;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			alchemyButtonTouched = false;
			stratamaxButtonTouched = false;
		} else {
			alchemyButtonTouched = false;
			stratamaxButtonTouched = false;
		}
		// Runs after and apart from the chain above, for every action type, so one touch can send
		// this message several times.
		if (comingsoonButtonTouched(event)) {
			((Jewelry) context).sendGameLockMessage(3);
		}
	}

}
