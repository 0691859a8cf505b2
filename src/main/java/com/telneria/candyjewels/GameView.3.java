package com.telneria.candyjewels;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.GemTable;
import com.telneria.candyjewels.jewel.Textures;
import com.telneria.candyjewels.music.SoundConstants;
import com.telneria.candyjewels.music.SoundManager;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable,GestureDetector.OnGestureListener {
	private static boolean pauseGame=false;
	private static int	GameStatue;
	public static int playMode ;
	public static boolean paused = false;  
	
	public GemTable table;
	private Context context;
	
	private boolean hintTouched = false;
	public static boolean hintButtonTouched = false;
	private boolean backButtonTouched;
	private boolean nextButtonTouched;
	private boolean playButtonTouched;
	private boolean scoreButtonTouched;
	private boolean newModeButtonTouched;
	private boolean classicButtonTouched;
	private boolean timeButtonTouched;
	private boolean endlessButtonTouched;
	private boolean featureButtonTouched;
	private boolean alchemyButtonTouched;
	public boolean helpButtonTouched;
	private boolean questButtonTouched;
	private boolean stratamaxButtonTouched;
	private boolean newButtonTouched;
	private boolean continueButtonTouched;
	private boolean cancelButtonTouched;
	public boolean loaded;
	
	private boolean isNewGame;
	
	public int newModeBeginLevel = 0;
	private boolean logic = false;
	
	private int w;
	private int helpplayMode;
	int j;
	GestureDetector gestureDector;

	/**
	 * Every game-over button follows one press rule. ACTION_DOWN inside the button plays the touch
	 * sound and sets its flag. ACTION_UP inside with the flag set runs the action, and any other
	 * UP just clears it. Any event outside both buttons clears both flags, so sliding off a button
	 * cancels the press.
	 */
	private void touchGameOverReaction(MotionEvent event) {
		if (againButtonTouched(event)) {
		    if (event.getAction() == MotionEvent.ACTION_DOWN){
		    	Gem.registerSound(SoundConstants.sound_touch);
		    	table.againButtonTouched = true;
		    } else if(event.getAction() == MotionEvent.ACTION_UP && table.againButtonTouched){
  				table.againButtonTouched = false;
		    	setoffFeatureView();
	            // Clearing the continue flag means the finished game can no longer be resumed.
	            GamePreference.continueFlag[playMode] = false;
	            // updateScore runs before the table and counters are reinitialised below, so it
	            // sees the finished game's values.
	            table.updateScore();
				table.ini();
				table.iniLevelScoreComboAndTime(1,0,0);
				if (playMode == 6){
					table.stratamaxInitialization();
				}
				if (playMode == 3){
					GemTable.iniNewModeMatrix(0);
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				Textures.bgNum = Gem.level -1;
				((Jewelry)context).texture.changeBackground();
				table.timeForAutoHint = SystemClock.uptimeMillis();
				Gem.GameOver = false;
				table.resetLoseLogoY();
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (menuButtonTouched(event)) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				table.menuButtonTouched = true;	
				Gem.registerSound(SoundConstants.sound_touch);
			} else if(event.getAction() == MotionEvent.ACTION_UP && table.menuButtonTouched){
				table.menuButtonTouched = false;
				GamePreference.continueFlag[playMode] = false;
				int ii  = table.updateScore();
				// The score screen is shown only when scoreD is non-zero.
				if (Gem.scoreD != 0){
					setScoreShow(ii);
				}
				table.iniLevelScoreComboAndTime(1,0,0);
				table.loseCount= 0;
				setGameStatue(3);
				Gem.GameOver = false;
				table.resetLoseLogoY();
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
	    } else {
	    	if(event.getAction() == MotionEvent.ACTION_UP){
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
	    	} else {
	    		table.againButtonTouched = false;
				table.menuButtonTouched = false;
	    	}
	    }
	}

	private boolean pauseTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		// This box is sized from the cell size w rather than the screen. With w = 60 it spans x
		// 30..86, starting 10/860 of the height below off_hint.
		return x > w*30/60 && x < w*30/60+w*56/60 && y > Gem.off_hint + Textures.height*10/860 && y < Gem.off_hint + Textures.height*10/860 + w*56/60;
	}
	
	private boolean pauseTouched2(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > 0 && x < Textures.width && y > Gem.off_y && y < Gem.off_y + Textures.width;
	}

	private boolean touchPlayingReaction(MotionEvent event) {
		GemTable.littleMoveConut = 0;
		GemTable.shiningTime = 0;
		// While paused, a touch anywhere inside the board square (off_y to off_y + width) resumes
		// the game, and that touch does nothing else.
		if(GameView.paused && pauseTouched2(event)){
			GameView.paused = false;
			GameView.resumeGame();
		} else {
			if (GemTable.isZumaStyle() && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
					&& event.getY() > Gem.off_hint){
				// Maps the touch to one of 7 columns. For example, with width 480 and x = 300 it
				// gives column 4. The range check drops m = 7 when x equals the full width.
				int m =(int) (event.getX()*7/Textures.width);
				if(m < 7 && m >= 0){
					try{
					if(GemTable.zumaTableStatus[GemTable.zumaMap[m+1]]){
						GemTable.zumaHintCount = 100;
					}
					}catch(Exception e){}
				}
			}
			if ((playMode == 2 || playMode == 3 || playMode==4)&& pauseTouched(event) && event.getAction()==MotionEvent.ACTION_DOWN  && !GemTable.isZumaStyle()){
				// pausing is only allowed while every gem on the board is at rest
				boolean r =false;
				for (int i = 1; i < 9; i++){
					for ( int j = 1; j < 9; j++){
						if (Gem.simpleTable(i,j) == null || Gem.simpleTable(i,j).getStatus() != 0){
							r = true;
							break;
						}
						if (r){
							break;
						}
					}
				}
				// Toggles the pause state. Pausing calls pauseGame and unpausing calls resumeGame.
				if(!r){
					GameView.paused = !GameView.paused;
					if(GameView.paused){
						GameView.pauseGame();
					}else{
						GameView.resumeGame();
					}
				}
			}
			if (!GameView.paused){
				if (event.getAction() == MotionEvent.ACTION_DOWN && hintTouched(event) && !GemTable.isZumaStyle()) {
					hintButtonTouched = true;
					// A hint position of (0,0) is treated as no hint. No arrow is shown and
					// nothing is charged.
					if((Gem.hintX != 0)||(Gem.hintY!=0)){
						// The arrow and the penalty apply only when the gem at the hint cell
						// exists and is at rest (status 0).
						if(Gem.logicTable[Gem.hintX][Gem.hintY + 7] != null &&
								Gem.logicTable[Gem.hintX][Gem.hintY + 7].getStatus() == 0){
							table.drawHintArrow = true;
							int jj;
							// The hint costs score/100 points, but never less than 100. For
							// example, a score of 25000 costs 250 and a score of 5000 costs 100.
							// If paying would leave zero or less, both score and scoreD are set to
							// 0.
							if (Gem.score/100 < 100){
								jj = 100;
							} else {
								jj = (int)(Gem.score/100);
							}
							if (Gem.score - jj > 0 ){
								Gem.score -= jj;
								Gem.scoreD -= jj;
							} else {
								Gem.score = 0;
								Gem.scoreD = 0;
							}
							if (playMode == 4 || playMode == 2 || playMode == 3){
								// Timed modes 2, 3 and 4 also lose fullTime/30 of their clock,
								// floored at 0. For example, a fullTime of 3000 removes 100.
								if (Gem.timeOrient > Gem.fullTime/30){
									Gem.timeOrient -= Gem.fullTime/30;
								}else{
									Gem.timeOrient = 0;
								}
							}
						}
					}
				} else if (hintButtonTouched && (event.getAction() == MotionEvent.ACTION_UP || !hintTouched(event))) {
					hintButtonTouched = false;
				}
				// The gesture detector is fed only while not paused, so board taps through onDown
				// never happen during a pause.
				gestureDector.onTouchEvent(event);
			}
		}
		return true;
	}

	private void touchLoadingReaction(MotionEvent event) {
		// Touches are ignored until loading has finished. The first touch after that applies the
		// saved music setting and moves to state 5.
		if(loaded){
			SoundManager.setMusicOn(GamePreference.music);
			Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(5);
		}
	}
	
	/**
	 * Dispatches on GameStatue, and every branch returns true, so the view keeps receiving the
	 * rest of each gesture. While the level-up flag is set, touches during play are ignored.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event){
		switch(GameStatue){
		case 0:
			touchLoadingReaction(event);
			break;
		case 1:
			touchMainReaction(event);
			break;
		case 3:
			touchScoreReaction(event);
			break;
		case 4:
			if (Gem.GameOver){
				// Game-over buttons respond only when loseLogoY is exactly 280. At any other value
				// the touch is dropped.
				if (table != null && table.loseLogoY == 280){
					touchGameOverReaction(event);
				}
			}
			else if (!table.levelupFlag){
				return touchPlayingReaction(event);
			}
			break;
		case 8:
			touchHelpReaction(event);
			break;
		case 9:
			touch3Reaction(event);
			break;
			
		case 6:
			touchChooseReaction(event);
			break;
		case 7:
			touchQuestReaction(event);
			break;
		case 10:
			touch3Reaction(event);
			break;
		case 11:
			touchSmallHelpReaction(event);
			break;
		case 12:
			touchSmallHelpPreReaction(event);
			break;
		default:
			break;
		}
        return true;
    }

	private void touchSmallHelpPreReaction(MotionEvent event) {
		// Any lift returns to the play state.
		if(event.getAction() == MotionEvent.ACTION_UP){
			setGameStatue(4);
		}
	}


	/**
	 * Hit boxes are laid out on a 480x860 reference and scaled by Textures.width and height.
	 * Heights scaled by width keep the button's shape. At 480x860 this box spans x 30..200 and y
	 * 680..742.
	 */
	private boolean backButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*30/480 && x < Textures.width*200/480
				&& y > Textures.height*680/860 && y < Textures.height*680/860+Textures.width*62/480;
	}
	
	private void touchSmallHelpReaction(MotionEvent event) {
		if(backButtonTouched(event)){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				Gem.registerSound(SoundConstants.sound_touch);
				backButtonTouched = true;
			} else if(event.getAction() == MotionEvent.ACTION_UP && backButtonTouched){
				backButtonTouched = false;
				setGameStatue(5);
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				backButtonTouched = false;
			}
		} else if (nextButtonTouched(event)){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				Gem.registerSound(SoundConstants.sound_touch);
				nextButtonTouched = true;
			} else if(event.getAction() == MotionEvent.ACTION_UP && nextButtonTouched){
				nextButtonTouched = false;
				// Help pages cycle 0, 1, 2, 3, 5 and then back to 0. Page 4 is always skipped.
				helpplayMode ++;
				if (helpplayMode == 4){
					helpplayMode ++;
				}
				if (helpplayMode > 5){
					helpplayMode = 0;
				}
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				nextButtonTouched = false;
			}
		} else {
			if(event.getAction() == MotionEvent.ACTION_UP){
				backButtonTouched = false;
				nextButtonTouched = false;
			} else {
				backButtonTouched = false;
				nextButtonTouched = false;
			}
		}
	}
	
	private boolean nextButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*400/480 && x < Textures.width*480/480
				&& y > Textures.height*10/860 && y < Textures.height*10/860+Textures.width*62/480;
	}
	
	private boolean menuButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*240/480 && x < Textures.width*480/480
				&& y > Textures.height*400/860 && y < Textures.height*400/860+Textures.width*62/480;
	}

	private boolean againButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*0/480 && x < Textures.width*240/480
				&& y > Textures.height*400/860 && y < Textures.height*400/860+Textures.width*62/480;
	}
	
	private boolean rightButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*400/480 && x < Textures.width*460/480
				&& y > Textures.height*50/860 && y < Textures.height*110/860;
	}
	
	private boolean leftButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*20/480 && x < Textures.width*80/480
				&& y > Textures.height*50/860 && y < Textures.height*110/860;
	}
	
	private void continueGame() {
		Jewelry activity = (Jewelry) context;
		if(table==null){
			table=new GemTable(w,context);
		}
        Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++){
			for(int j = 1; j <= 8; j ++){
				// A saved value packs power in the tens and type in the units, so 23 restores
				// power 2 and type 3. A 0 means nothing was saved, and the cell gets power 0 and a
				// random type from 1 to 7.
				int g = GamePreference.gemSaved[i][j][getPlayMode()];
				if (g != 0){
					Gem.simpleTable(i, j).setPower(g/10).setType(g%10).setStatus(0);
				} else {
					Gem.simpleTable(i, j).setPower(0).setType(Gem.RNG.nextInt(7) + 1).setStatus(0);
				}
			}
		}
		// All 64 star slots are ended so no effect from earlier play carries into the restored
		// board.
		for (int i = 0; i < 64; i ++){
			if (Gem.stars[i] != null){
				Gem.stars[i].setOver();
			}
		}
		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		// scoreD starts equal to the restored score.
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		Gem.timeRest = Gem.timeOrient;
		table.setFulltime();
		if (playMode == 6){
			// stratamax
			table.stratamaxContinue();
		}
		// The background index is level - 1, so Gem.level must already be restored at this point.
		Textures.bgNum = Gem.level -1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(4);
	}
	
	public void playNewGame() {
		Jewelry activity = (Jewelry) context;
		GamePreference.continueFlag[playMode] = false;
		if (this.table == null) this.table = new GemTable(w, context);
		table.iniLevelScoreComboAndTime(1,0,0);
		table.ini();
		table.resetLoseLogoY();
		table.setStarsOver();
		// Mode 3 starts at newModeBeginLevel + 1, overriding the level 1 set above. Its matrix is
		// seeded from the same index. The value is then reset so a later new game starts from
		// level 1 unless it is set again.
		if(playMode == 3){
			Gem.level = newModeBeginLevel + 1;
			GemTable.iniNewModeMatrix(newModeBeginLevel);
			newModeBeginLevel = 0;
		}
        Gem.GameOver = false;
        table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		// Mode 5 also starts at newModeBeginLevel + 1, but the value is not reset here.
		if (playMode == 5){
			Gem.level = newModeBeginLevel + 1;
		}
		if (playMode == 6){
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level -1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
        isNewGame = true;
		setGameStatue(4);
	}

	private void playNewGame2(){
		((Jewelry)context).showDialog(10002);
	}

	
	private boolean continueButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		// Continue sits one 70/480-width step above the new-game row, and cancel (445) sits one
		// step below it.
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*350/860 - Textures.width*70/480 && y < Textures.height*350/860+Textures.width*65/480 - Textures.width*70/480;
	}

	private boolean newButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*370/860 && y < Textures.height*370/860+Textures.width*65/480;
	}

	private boolean cancelButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*390/860+Textures.width*70/480 && y < Textures.height*390/860+Textures.width*65/480+Textures.width*70/480;
	}

	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*390/860 && y < Textures.height*494/860;
	}

	private boolean stratamaxButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*270/860 && y < Textures.height*374/860;
	}

	private boolean alchemyButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*150/860 && y < Textures.height*254/860;
	}
	
	private boolean questButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*510/860 && y < Textures.height*614/860;
	}

	private boolean endlessButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*490/860 && y < Textures.height*594/860;
	}

	private boolean timeButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*370/860 && y < Textures.height*474/860;
	}

	private boolean classicButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*250/860 && y < Textures.height*354/860;
	}

	private boolean newModeButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*130/860 && y < Textures.height*234/860;
	}
	
	private boolean musicButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 270/480 && x < Textures.width*370/480
				&& y > Textures.height*280/860-Textures.width*10/480 && y < Textures.height*280/860+Textures.width*90/480;
	}

	private boolean leaderButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		if (x > Textures.width* 50/480 && x < Textures.width* 50/480 + ((Jewelry)context).texture.sound.getWidth()&&
				y > Textures.height*710/860 && y < Textures.height*710/860 + ((Jewelry)context).texture.sound.getHeight()/2){
			return true;
		} else{
			return false;
		}
	}
	
	private boolean featureButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*590/860 && y < Textures.height*694/860;
	}

	private boolean soundButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 110/480 && x < Textures.width*220/480
				&& y > Textures.height*280/860-Textures.width*10/480 && y < Textures.height*280/860+Textures.width*90/480;
	}
	
	private boolean helpButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*530/860 && y < Textures.height*634/860;
	}
	
	private boolean scoreButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*420/860 && y < Textures.height*524/860;
	}
	
	private boolean playButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*310/860 && y < Textures.height*414/860;
	}

	private boolean rateButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 30/480 && x < Textures.width*100/480
				&& y > Textures.height*665/860 && y < Textures.height*735/860;
	}
	
	private boolean helpSmallButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 130/480 && x < Textures.width*200/480
				&& y > Textures.height*665/860 && y < Textures.height*735/860;
	}
	

	@Override
	public boolean onDown(MotionEvent e) {
		if(e != null){
			// Converts the touch to a 1-based cell. For example, with w = 60 and x = 130 the
			// column is 3. Rows are measured from off_y, and only cells 1..8 reach the table.
			int x  = (int)(e.getX()/w)+1;
			int y  = (int)((e.getY() - Gem.off_y)/w)+1;
			if (((x > 0)&&(x<9)&&(y>0)&&(y<9)))
			{
				// wait up to 3 seconds for the running logic pass before handling the touch
				long now = SystemClock.uptimeMillis();
				do {
					if (!logic){
						table.oneTouch(x,y);
						return false;
					}
				} while ((SystemClock.uptimeMillis()-now) <= 3000);
			}
		}
		return false;
	}
}
