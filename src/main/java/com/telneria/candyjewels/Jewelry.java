/*
 * Hosts the whole game in one activity. On creation it frees any textures left in the static
 * staticTexture by an earlier instance, loads new ones sized for portrait, installs a GameView and
 * starts ImageLoadingWorker, which loads preferences, bitmaps and sounds off the UI thread and
 * then sets backOver. The back key moves between screens according to GameView's static statue.
 * Leaving a running game saves the 8x8 board, score, level and time into GamePreference arrays
 * indexed by play mode. Lifecycle callbacks and focus changes turn music on or off through
 * SoundManager, tracked by the static musicType.
 */
package com.telneria.candyjewels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.Textures;
import com.telneria.candyjewels.music.SoundConstants;
import com.telneria.candyjewels.music.SoundManager;
import com.telneria.sdk.SDKUtil;
import com.telneria.sdk.util.TestLine;
import com.topgame.sdk.ad.LoopFullAd;
import com.umeng.analytics.MobclickAgent;

public class Jewelry extends Activity {

	/**
	 * Dialog IDs handled by onCreateDialog: the first two build the pause and menu dialogs, LOCK1
	 * to LOCK3 build an alert showing the matching lock text, and LOCK4 builds the rate prompt.
	 */
	public static final int DIALOG_EXIT_THE_APPLICATION = 10001;
	public static final int DIALOG_BEGIN_A_NEW_GAME = 10002;
	public static final int DIALOG_QUEST_LOCK1 = 10003;
	public static final int DIALOG_QUEST_LOCK2 = 10004;
	public static final int DIALOG_QUEST_LOCK3 = 10005;
	public static final int DIALOG_QUEST_LOCK4 = 10006;

	public static final int HANDLER_ADS_SHOW = 20;
	public static final int HANDLER_ADS_HIDE = 21;

	public GameView gameview = null;

	/**
	 * musicType is static, so it keeps its value across activity instances; setMainMusic and
	 * setPlayMusic compare against mainType, and onWindowFocusChanged leaves music alone while it
	 * is nullType.
	 */
	public static final int mainType = 1;
	public static final int nullType = 0;
	public static final int playType = 2;
	public static int musicType = nullType;

	/**
	 * Holds the Textures of the most recent onCreate, so a new instance can release the previous
	 * one's pictures before loading its own.
	 */
	public static Textures staticTexture = null;

	/**
	 * False while ImageLoadingWorker runs and true after its onPostExecute; the main-screen back
	 * key and onDestroy act only when this and gameview.loaded are both true.
	 */
	public boolean backOver;
	/**
	 * Sent to the handler one second after onCreate starts loading.
	 */
	public static int GAME_LOADING_MESSAGE = 1;
	public static int GAME_CLEAR = 2;
	public static int GAME_UNCLEAR = 3;
	public static int GAME_QUEST_LOCK1 = 4;
	public static int GAME_QUEST_LOCK2 = 5;
	public static int GAME_QUEST_LOCK3 = 6;
	public static int GAME_QUEST_LOCK4 = 7;
	public static int GAME_QUEST_LOCK5 = 8;
	public static int GAME_QUEST_LOCK6 = 9;
	public static int GAME_QUEST_LOCK7 = 10;
	public static int GAME_QUEST_LOCK8 = 11;

	public static int GAME_QUEST_LOCK9 = 12;
	public static int GAME_ICON_OPEN = 13;
	public static int GAME_ICOM_CLOSE = 14;

	public static int GAME_RATE = 15;
	public static int GAME_MORE = 16;

	private RelativeLayout feature = null;
	View featureGames;
	View featureGames_icon;
	View adviewFrame = null;


	public Textures texture = null;

	/**
	 * Filled from the default display in onCreate, then swapped to portrait before being passed to
	 * Textures.
	 */
	DisplayMetrics metrics = new DisplayMetrics();
	public void setFeatureIcon(boolean next_visible) {}

	View dialogView2;

	private static boolean ADSON = false;
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {

			
			}
		}
	};

	View dialogView;

	int ii = 0;

	/**
	 * Runs GamePreference.insertBufferToScoreMenu on a background thread; a new instance is
	 * started on every onPause, since an AsyncTask can run only once.
	 */
	public class SaveTask extends AsyncTask<Void, Void, Void> {
        
    	@Override
    	protected Void doInBackground(Void... params) {        	
    		GamePreference.insertBufferToScoreMenu();
            return null;
        }        
    }
	
	@Override
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		SDKUtil.onCreate(this);
 
		// Keeps the display awake while this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Android requires window features to be requested before setContentView, which follows
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Log.w("x y 1", " h = " + metrics.heightPixels + " w = "
				+ metrics.widthPixels);

		// Runs before any texture loading, so its preference writes are done before the game view
		// is built.
		MakeNewUserHintOffandHelpOn();

		// always work in portrait dimensions
		if (metrics.heightPixels < metrics.widthPixels) {

			// Swap example: a 1280x720 landscape reading becomes width 720, height 1280.
			int temp = metrics.widthPixels;
			metrics.widthPixels = metrics.heightPixels;
			metrics.heightPixels = temp;
		}

		// staticTexture is static and outlives the activity, so textures from an earlier instance
		// are freed before new ones are loaded.
		if (staticTexture != null) {
			staticTexture.freeHelpPictures();
			staticTexture.freePlayPicturesRear();
			staticTexture.freeScorePictures();
			staticTexture.freeStars();
			staticTexture.freeAll();
			staticTexture._singleInstance = null;
			staticTexture.context = null;
		}

		System.gc();

		// Built from the application context and the portrait metrics; the loading pictures are
		// loaded first, then the play pictures.
		texture = new Textures(getApplication(), metrics);
		staticTexture = texture;
		texture.loadLoadings();

		texture.loadPlayPicturesPre();
		texture.loadPlayPicturesRear();

		// insert GameView
		if (gameview == null)
			gameview = new GameView(this);

		setContentView(gameview);
		// initializer for all
		gameview.setW(Textures.width / 8);
		gameview.iniGameView(Textures.width / 8);
		// While the statue is statue_loading, onKeyDown swallows the back key.
		gameview.setGameStatue(GameView.statue_loading);
		// Both dialog views are inflated once here and handed out by getView and getView2.
		dialogView = getLayoutInflater().inflate(R.layout.alert_content, null);
		dialogView2 = getLayoutInflater().inflate(R.layout.alert_content2, null);

		// The worker field is set once per instance and executed once; loadingStuffs then runs off
		// the UI thread while the view shows the loading state.
		LoopFullAd.loadingLoopInterstitialAd(this);
		if (loadingWorker == null)
			loadingWorker = new ImageLoadingWorker();
		loadingWorker.execute();
		handler.sendEmptyMessageDelayed(GAME_LOADING_MESSAGE, 1 * 1000);
	}

	/**
	 * Runs its body only while the FlurrySet preference is false. If no app file name contains
	 * "flurry", hints are turned off and help on; the flag is then set so later launches skip all
	 * of this. Any exception is printed and swallowed, and if it happens before the flag is
	 * written the check runs again on the next launch.
	 */
	private void MakeNewUserHintOffandHelpOn() {
		try {
			Log.w("hintcheck", "" + GamePreference.getFlurrySet(this));

			if (!GamePreference.getFlurrySet(this)) {
				boolean isOld = false;
				String[] docList = this.fileList();
				for (String s : docList) {
					Log.w("hintcheck", s);
					if (s.toLowerCase().contains("flurry")) {
						isOld = true;
						break;
					}
				}
				if (!isOld) {
					GamePreference.setHint(this, false);
					GamePreference.setHelpOn(this, true);
				}
				GamePreference.setFlurrySet(this, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Banner spans the full width at its own height, anchored top-centre; addBannerBottom differs
	 * only in anchoring to the bottom.
	 */
	private void addBanner() {
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
	}

	private void addBannerBottom() {
		FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		SDKUtil.addBanner(this, mLayoutParams);
	}

	public View getView() {
		return dialogView;
	}

	public View getView2() {
		return dialogView2;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// When TestLine reports its state key, every key press is consumed here.
		if (TestLine.getStateKey())
			return true;

		// Each known screen consumes the back key and moves to an earlier screen. A statue not
		// listed falls through to the default Activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// back key steps back through the game's screens by statue
			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_loading)
				return true;

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_premain)
				return true;

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_playing) {
				// A paused game resumes on back. Otherwise the pause dialog is shown, created on
				// first use and reused after that, together with the looping interstitial.
				if (GameView.paused) {
					GameView.paused = false;
					GameView.resumeGame();
					return true;
				} else {

					if (pauseGameDialog == null) {
						pauseGameDialog = new PauseGameDialog(this,
								R.style.dialog_splash);
						pauseGameDialog.show();
						LoopFullAd.showLoopInterstitialAd();
						return true;

					} else {
						pauseGameDialog.show();
						LoopFullAd.showLoopInterstitialAd();
						return true;
					}
				}
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_choose) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_quest) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_score) {
				// Resets the rank blink state before leaving the score screen.
				gameview.blinkRank = 11;
				gameview.blinkCount = 0;
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_help) {
				// newModeBeginLevel is reset to 0 when sound is off, music is off or hints are on.
				if (!GamePreference.sound || !GamePreference.music
						|| GamePreference.hint) {

					gameview.newModeBeginLevel = 0;
				}
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_choose_3) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_quest_3) {
				gameview.setGameStatue(GameView.statue_quest);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_small_help) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_small_help_pre) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}

			if (gameview != null
					&& GameView.getGameStatue() == GameView.statue_main) {
				// Back on the main screen never leaves the activity; it only shows the promote
				// dialog once loading has finished.
				if (backOver && gameview.loaded) {
					SDKUtil.sendShowPromoteDialogMessage();
				}
				return true;
			}

			return super.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Saves the board only while the game is not over. It busy-waits until all 64 cells from (1,1)
	 * to (8,8) hold a gem; after 15000 ms it goes to the main screen without saving. Each gem is
	 * stored as powerType*10 + type, so power type 2 with type 5 is saved as 25. positiveOnClick
	 * repeats these steps, so changes must be made in both places.
	 */
	public void exitPlaying() {
		if (!Gem.GameOver) {
			int count = 0;
			long time = SystemClock.uptimeMillis();
			// wait until the board is full, giving up after 15 seconds
			while (count != 64) {
				// The count restarts on every pass, so the loop ends only when a single scan finds
				// all 64 cells filled.
				count = 0;
				for (int i = 1; i <= 8; i++) {
					for (int j = 1; j <= 8; j++) {
						if (Gem.simpleTable(i, j) != null)
							count++;
					}
				}
				if ((SystemClock.uptimeMillis() - time) > 15000) {
					gameview.setGameStatue(GameView.statue_main);
					return;
				}
			}
			for (int i = 1; i <= 8; i++) {
				for (int j = 1; j <= 8; j++) {
					Gem gem = Gem.simpleTable(i, j);
					GamePreference.gemSaved[i][j][GameView.getPlayMode()] = gem
							.getPowerType() * 10 + gem.getType();
				}
			}
			GamePreference.scoreSaved[GameView.getPlayMode()] = Gem.score;
			GamePreference.levelSaved[GameView.getPlayMode()] = Gem.level;
			GamePreference.timeSaved[GameView.getPlayMode()] = Gem.timeOrient;
			// continueFlag tells the mode that a saved game exists for it; the stratamax mode also
			// stores extra data of its own.
			GamePreference.continueFlag[GameView.getPlayMode()] = true;
			if (GameView.playMode == GameView.stratamaxMode) {
				gameview.table.saveStratamaxDataToPreference();
			}
			gameview.setGameStatue(GameView.statue_main);
		} else {
			// clear data
			gameview.table.menuButtonTouched = false;
			// A finished game clears the continue flag for its mode, updates the score and
			// reinitialises the table with the arguments 1, 0, 0.
			GamePreference.continueFlag[GameView.getPlayMode()] = false;
			gameview.table.updateScore();
			gameview.table.iniLevelScoreComboAndTime(1, 0, 0);

			gameview.setGameStatue(GameView.statue_main);
			// Reset last, so the next exit from a new game saves its board again.
			Gem.GameOver = false;
		}
	}

	/**
	 * An ID not listed here yields a null dialog.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_EXIT_THE_APPLICATION:
			dialog =  new PauseGameDialog(Jewelry.this, R.style.dialog_splash);
			break;
		case DIALOG_BEGIN_A_NEW_GAME:
			dialog = new MenuDialog(Jewelry.this, R.style.dialog_splash);
			break;
		case DIALOG_QUEST_LOCK1:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock1)
					.setNegativeButton(
							R.string.common_google_play_services_update_text,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK2:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock2)
					.setNegativeButton(
							R.string.common_google_play_services_update_text,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK3:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock3)
					.setNegativeButton(
							R.string.common_google_play_services_update_text,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK4:
			dialog=new AlertDialog.Builder(Jewelry.this)
			.setMessage(" Please rate us, if you like it !")
			.setPositiveButton(" Rate it now ", rateOnClick)
			.setNegativeButton(" No, Thanks ", noThanksOnClick)
			.create();
			break;
		default:
			dialog = null;
			break;
		}
		return dialog;

	}

	DialogInterface.OnClickListener cancelOnClick = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {

		}
	};

	PauseGameDialog pauseGameDialog;
	DialogInterface.OnClickListener cancelOnClick2 = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {

		}
	};

	/**
	 * Same save-or-clear steps as exitPlaying, and it logs on each pass of the wait loop.
	 */
	DialogInterface.OnClickListener positiveOnClick = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			if (!Gem.GameOver) {
				int count = 0;
				long time = SystemClock.uptimeMillis();
				// wait until the board is full, giving up after 15 seconds
				while (count != 64) {
					Log.d("possible dead loop", "in save gem statistics");
					count = 0;
					for (int i = 1; i <= 8; i++) {
						for (int j = 1; j <= 8; j++) {
							if (Gem.simpleTable(i, j) != null)
								count++;
						}
					}
					if ((SystemClock.uptimeMillis() - time) > 15000) {
						gameview.setGameStatue(GameView.statue_main);
						return;
					}
				}
				for (int i = 1; i <= 8; i++) {
					for (int j = 1; j <= 8; j++) {
						Gem gem = Gem.simpleTable(i, j);
						GamePreference.gemSaved[i][j][GameView.getPlayMode()] = gem
								.getPowerType() * 10 + gem.getType();
					}
				}
				GamePreference.scoreSaved[GameView.getPlayMode()] = Gem.score;
				GamePreference.levelSaved[GameView.getPlayMode()] = Gem.level;
				GamePreference.timeSaved[GameView.getPlayMode()] = Gem.timeOrient;
				GamePreference.continueFlag[GameView.getPlayMode()] = true;
				if (GameView.playMode == GameView.stratamaxMode) {
					gameview.table.saveStratamaxDataToPreference();
				}
				gameview.setGameStatue(GameView.statue_main);
			} else {
				// clear data
				gameview.table.menuButtonTouched = false;
				GamePreference.continueFlag[GameView.getPlayMode()] = false;
				gameview.table.updateScore();
				gameview.table.iniLevelScoreComboAndTime(1, 0, 0);

				gameview.setGameStatue(GameView.statue_main);
				Gem.GameOver = false;
			}
		}
	};

	DialogInterface.OnClickListener positiveOnClick2 = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			gameview.playNewGame();
		}
	};
	/**
	 * Dismisses the dialog on cancel; a null dialog is ignored.
	 */
	DialogInterface.OnCancelListener cancelClick2 = new DialogInterface.OnCancelListener() {

		public void onCancel(DialogInterface dialog) {
			if (dialog != null)
				dialog.dismiss();
		}
	};

	/**
	 * Called from loadingStuffs on the worker thread; it reads GamePreference.sound, so
	 * GamePreference.init must run first.
	 */
	private void initAudioController() {
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SoundManager.prepareSounds(getApplicationContext(),
				SoundConstants.SOUND_IDS, SoundConstants.SOUND_PATH);
		SoundManager.setSoundOn(GamePreference.sound);

	}

	// music function

	public void setMainMusic() {
		// Sets the track only when another type is recorded or no player exists, so repeated calls
		// do not restart the music.
		if (musicType != mainType || SoundManager.bgm == null) {
			SoundManager.setBgMusic(this, R.raw.bgm2mono);
			musicType = mainType;
		}
	}

	/**
	 * Mutes by setting the volume to zero rather than stopping the player, and records nullType.
	 */
	public void setNullMusic() {
		if (musicType != nullType) {
			SoundManager.setMusicVolume(0.0f);
			musicType = nullType;
		}
	}

	/**
	 * Sets the same track and type as setMainMusic.
	 */
	public void setPlayMusic() {
		if (musicType != mainType || SoundManager.bgm == null) {
			SoundManager.setBgMusic(this, R.raw.bgm2mono);
			musicType = mainType;
		}
	}

	DialogInterface.OnClickListener rateOnClick = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			// Both buttons write false to the in-memory flag and to the "rate" preference,
			// committing it at once.
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false).commit();
			try {
				// If no activity can open the store link, the exception is caught and a short
				// toast is shown.
				Uri uri = Uri
						.parse("https://play.google.com/store/apps/details?id=com.telneria.candyjewels");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);

			} catch (Exception e) {
				Toast.makeText(Jewelry.this, "Open Android Market Failed ... ",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	};
	
	DialogInterface.OnClickListener noThanksOnClick = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false).commit();
		}
	};

	// activity function

	@Override
	protected void onPause() {
		// Music stops first, scores are saved in the background, and the game is paused. Analytics
		// is told only when a game view exists.
		SoundManager.setMusicOn(false);
		new SaveTask().execute();
		Log.d("onPause", " onPause ! ");
		if (gameview != null) {
			GameView.pauseGame();
			gameview.helpButtonTouched = false;
			MobclickAgent.onPause(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.d("onDestroy", " onDestroy ! ");
		if( gameview != null ) {
			// Only after loading has finished does destruction mute music and set
			// GameView.quitGame.
			if( backOver && gameview.loaded) {
				setNullMusic();
				GameView.quitGame = true;
			}
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasfocus) {

		// Once focus returns, the player is switched back on, and the music preference chooses
		// between full and zero volume, so the player keeps running even when music is off.
		if (hasfocus) {
			if (musicType != nullType) {
				if (GamePreference.music) {
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(1.0f);
				} else {
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0.0f);
				}
			}
		} else {
			SoundManager.setMusicOn(false);
		}
	}

	@Override
	protected void onResume() {
		Log.d("onResume", " onResume ! ");
		// The game is not resumed while GameView.paused is set; the back key clears it and
		// resumes.
		if (gameview != null && !GameView.paused) {
			GameView.resumeGame();
			gameview.helpButtonTouched = false;
		}
		if (gameview != null)
			MobclickAgent.onResume(this);
		
		
		super.onResume();
	}

	public void sendMoreGamesMessage() {

		SDKUtil.moreGame(this);
	}

	public void sendGameRateMessage() {

		SDKUtil.rateMe(this);
	}

	public void sendGameLockMessage(int messageType) {
		
		}
	/**
	 * Runs on the worker thread. Preferences load before bitmaps and audio, which read them, and
	 * loaded is set last, so checks of gameview.loaded see true only after everything is ready.
	 */
	public void loadingStuffs() {
		GamePreference.init(this);
		texture.loadBitmaps();
		initAudioController();
		gameview.loaded = true;
	}

	public ImageLoadingWorker loadingWorker;
	/**
	 * onPreExecute and onPostExecute run on the UI thread and bracket the loading with backOver
	 * false, then true.
	 */
	private class ImageLoadingWorker extends AsyncTask<Void, Void, Void> {
		public void onPreExecute() {
			Jewelry.this.backOver = false;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Jewelry.this.loadingStuffs();
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			
		}

		public void onPostExecute(Void result) {
			Jewelry.this.backOver = true;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		Log.w("onstop", "onstop");
		super.onStop();
	}

	/**
	 * Score passed to submitScoreAndOpenLeaderBoards.
	 */
	long hs;

	boolean bShowLeaderboardsAfterSubmit;
 
	ProgressDialog progressDialog;
	/**
	 * Sets bShowLeaderboardsAfterSubmit, so onSuccess calls _openLeaderBoards instead of showing
	 * the success toast.
	 */
	public void submitScoreAndOpenLeaderBoards(long score) {
		hs = score;
		sendGameLockMessage(7);
		bShowLeaderboardsAfterSubmit = true;
	}

	private void _openLeaderBoards() {
		
	}

	/**
	 * Dismisses and clears any progress dialog before reporting the result.
	 */
	public void onSuccess() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (bShowLeaderboardsAfterSubmit) {

			_openLeaderBoards();
		} else {
			Toast.makeText(getBaseContext(),
					"Submit Score Success.",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Every failure shows the same toast after the progress dialog is dismissed.
	 */
	public void onFailed(int errorCode) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;

		}

		Toast.makeText(getBaseContext(),
				"Submit Score Failed..", Toast.LENGTH_SHORT).show();

	}

	private void _internalShowAds() {
	}
	
	private void _internalHideAds() {
	}

}
