package com.telneria.candyjewels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telneria.candyjewels.jewel.Gem;
import com.telneria.candyjewels.jewel.GemTable;
import com.telneria.candyjewels.jewel.Textures;
import android.view.MotionEvent;
import com.telneria.candyjewels.music.SoundConstants;
import com.telneria.candyjewels.music.SoundManager;
import com.telneria.sdk.util.TestLine;

/**
 * Implements SurfaceHolder.Callback so that surface creation and destruction start, pause or end
 * the render thread, and Runnable as that thread's body. It also implements
 * GestureDetector.OnGestureListener, so the detector built in each constructor reports swipes on
 * the board back to this view.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,GestureDetector.OnGestureListener{
	public boolean TextureLoaded;
	/**标识游戏当前处于哪一个状态*/
	private static int GameStatue;
	
	/**游玩模式*/
	public static int playMode;
	/**
	 * Mode ids double as indexes into GamePreference's per-mode arrays such as continueFlag,
	 * gemSaved and scoreSaved. The score screen cycles only through 1 to 3, and the help browser
	 * skips 4 because alchemy sits between new mode and endless.
	 */
	public static final int classicMode = 1;
	public static final int timeMode = 2;
	public static final int newMode = 3;
	public static final int endlessMode = 5;
	public static final int alchemyMode = 4;
	public static final int stratamaxMode = 6;
	public static final int twistMode = 7;
	/**
	 * Set from outside once resources are ready. The loading screen moves on to premain only after
	 * it is true, either by itself in runLoading2 or on a touch in touchLoadingReaction.
	 */
	public boolean loaded;
	/**游戏的各个状态*/
	public static final int statue_loading = 0;
	/**
	 * Each state selects one run* method in run() and one touch handler in onTouchEvent. The two
	 * _3 states show the continue, new and cancel overlay on top of the choose and quest menus,
	 * and cancelling returns to the menu below.
	 */
	public static final int statue_main = 1;
	public static final int statue_selecting = 2;
	public static final int statue_score = 3;
	public static final int statue_playing = 4;
	public static final int statue_premain = 5;
	public static final int statue_choose = 6;
	public static final int statue_quest = 7;
	public static final int statue_help = 8;
	public static final int statue_choose_3 = 9;
	public static final int statue_quest_3 = 10;
	/**
	 * statue_small_help is the help browser reached from the main menu. statue_small_help_pre is
	 * shown automatically before the first game of a mode and gives way to statue_playing on any
	 * release.
	 */
	public static final int statue_small_help = 11;
	public static final int statue_small_help_pre = 12;
	
	/**是否退出游戏*/
	public static boolean quitGame;
	
	/**
	 * 实际游戏绘制面板的Context. Cast to Jewelry on every draw to reach its textures. A context of
	 * any other type throws ClassCastException at the first bitmap.
	 */
	private Context context;
	/** 是否创建 */
	private boolean isCreated;
	
	/** 游戏的主循环线程 */
	private Thread mGameThread;
	
	/** 定义SurfaceHolder */
	private SurfaceHolder mSurfaceHolder;
	
	/** 定义Canvas */
	private Canvas canvas;
	/**
	 * Off-screen canvas; runLoading2 binds it to bg_loading the first time each star layer becomes
	 * ready.
	 */
	Canvas can = new Canvas();

	/**Surface是否准备好了*/
	private boolean surfaceReady;
		
	/**
	 * Board model for the current game. The paths in this class that start play create it first,
	 * and the playing-state draw and touch code use it without a null check.
	 */
	public GemTable table;
	
	/** mainRunning 控制运行 */
	private static boolean running;
	
	/*游戏运行时间*/
	private long timePlaying;
	
	/*游戏是否暂停*/
	public static boolean paused;
	/*主循环的帧计时*/
	private long startTime;
	/**
	 * Frame timing for run(). startTime and finishTime give the period between frame starts, while
	 * finalDelta ends up holding the time the frame's drawing took, which decides how long to
	 * sleep.
	 */
	private long finishTime;
	private long deltaTime;
	private long finalDelta;
	
	/*时钟*/
	/**
	 * Tick counter read by the help animations; 3 ticks make one step. A negative value gives a
	 * remainder of zero or less, so most negative counts reach the default case and draw nothing.
	 */
	private int animationCount;
	/**
	 * Frame counter for starAnimation; it wraps after 160.
	 */
	private int starAnimationCount;
	private long endTime;
	/**
	 * True only while runPlaying is inside table.update. onDown, onFling and onScroll run on the
	 * UI thread and spin for up to 3 seconds until it is false before they change the board.
	 */
	private boolean logic = false;
	/**
	 * Frame counter for the blinking continue prompt of the first-game help; only runSmallHelpPre
	 * uses it.
	 */
	int runSmallHelpPreCount = 0;
	/**
	 * blinkRank is the score row (1 to 7) that blinks after a finished game, and 11 means no row.
	 * blinkCount counts score-screen frames since the blink began and stops the blink after 100.
	 */
	int blinkCount;
	int blinkRank = 11;
	/**
	 * Size of one board cell in pixels, given by setW. It converts touch positions into board
	 * columns and rows, and it measures the in-game pause and hint buttons in sixtieths of a cell.
	 */
	private int w;
	
	private final int off_y_3_thing = 20;
	
	/*绘制类*/
	private Paint p = new Paint();
	/**
	 * Scratch drawing objects shared by the draw methods; each use sets them afresh before
	 * drawing.
	 */
	private Paint loadingPaint = new Paint();
	private Rect r1 = new Rect();
	private Rect r2 = new Rect();
	
	/*loading界面的状态*/
	private boolean loadingAccent;
	/*loading界面accent消失的计数器*/
	private long loadingCount;
	/*loading界面的字体透明度*/
	private int loadingAlpha = 200;
	/*loading界面的accent透明度*/
	private int loadingAlpha2 = 150;
	
	/*main界面的状态*/
	private int logoY = -60;
	/**
	 * Logo drop speed in design pixels per frame. mainLogic adds it while the logo is above 60. On
	 * each overshoot it steps the logo back and cuts the speed to two thirds, so the logo settles
	 * on 60.
	 */
	private int vLogo = 19;
	/**
	 * Vertical offset of the frame in design pixels. mainLogic raises it by 4 per frame up to 0,
	 * and runLoading2 puts it back to -37 on every loading frame.
	 */
	private int frameY = -37;
	private Matrix frameMatrix = new Matrix();
	/**
	 * buttonVX is the slide speed of the menu buttons. It restarts at 30 whenever the buttons are
	 * reset and grows every frame, by 2 in mainLogic and by 3 in chooseAndQuestLogic, so the
	 * buttons speed up as they come in.
	 */
	private final int buttonStaticVX = 30;
	private int buttonVX = buttonStaticVX;
	
	
	/*choose界面的状态*/
	private boolean classicButtonTouched;
	/**
	 * Pressed flags for the choose menu. A flag is set on ACTION_DOWN inside its button, which
	 * then draws highlighted. The button fires only on an ACTION_UP inside the same box while the
	 * flag is still set.
	 */
	private boolean timeButtonTouched;
	private boolean newModeButtonTouched;
	private boolean stratamaxButtonTouched;
	private boolean endlessButtonTouched;
	private boolean newButtonTouched;
	
	/**
	 * Design-space x of the two alternating button columns. buttonX1 slides in from 480 on the
	 * right and buttonX2 from -321 on the left, and both stop at 80.
	 */
	private int buttonX1 = 480;
	private int buttonX2 = -321;
	private final int buttonX3 = 80;
	private final int play_off_y = 40;
	private final int score_off_y = 50;
	boolean asd;
	/**
	 * Pressed flags for the main menu; they are cleared together whenever a touch misses every
	 * button.
	 */
	private boolean scoreButtonTouched;
	private boolean advanceButtonTouched = false;
	private boolean classiccButtonTouched = false;
	private boolean questButtonTouched;
	
	private boolean notFirstRunPlaying;
	private int notFirstRunPlayingCount;
	
	/*music*/
	private final int music_off_y = 10;
	private long dropSoundTime;
	
	/**
	 * True from an ACTION_DOWN inside the score frame until the drag ends, either by release or by
	 * leaving the frame. While it is true, scoreMenuLogic stops easing the pages back.
	 */
	private boolean scoreStickTouched;
	/**
	 * Design-space x where the drag began; the centre page follows the finger's distance from it.
	 */
	private float scoreStickX;
	private float stickY;
	private float stickY2;
	private boolean moreTouched;
	private boolean rateTouched;
	private RectF featureBitmapRectf;
	private Bitmap featureBitmap;
	private int featuredgame_off_y;
	
	/**
	 * Page shown by the help browser: 0 is the general page, and 1, 2, 3 and 5 each show one mode.
	 */
	private int helpplayMode;
	private boolean helpTouched;
	/**
	 * Time and index of the last sound onMusic started. A new sound waits 200 ms after it, or 100
	 * ms when both the last sound and the new one are the drop sound.
	 */
	private long lastPlayTime;
	/**
	 * secondShown1 counts loading frames since its last reset; runLoading2 draws the background
	 * and loading bar while it is below 3 or once loading has finished. secondShown2 to 4 record
	 * that each star layer was seen ready, so the reset for that layer happens only once.
	 */
	private int secondShown1;
	private boolean secondShown2;
	private boolean secondShown3;
	private boolean secondShown4;
	/**
	 * Level offset for the next new-mode game. Taps in the top-left corner of the help screen
	 * raise it when a particular sound, music and hint combination is set. playNewGame starts new
	 * mode at this offset plus one and then clears it.
	 */
	public int newModeBeginLevel = 0;
	private int lastPlayI;
	
	private boolean coming1ButtonTouched;
	
	private boolean coming2ButtonTouched;
	/*leaderBoard是否被touched*/
	private boolean leaderTouched;
	/*leaderBoard当前的位置*/
	private int leaderX = -500;
	/*leaderBoard的移动速度*/
	private int leaderVX = 32;
	/*leaderBoard是否在左边*/
	private boolean leaderL = false;
	
	/**是否第一次游玩（用于显示hint与help）*/
	private boolean isNewGame;
	/**
	 * Pressed flags of the help-screen toggles; a toggle flips on release only if its own flag was
	 * set by the press.
	 */
	private boolean soundTouched = false;
	
	private boolean featureButtonTouched;
	private boolean nextButtonTouched;
	private boolean backButtonTouched;
	private RectF r2f = new RectF();
	private RectF r3f = new RectF();
	private RectF r4f = new RectF();
	private long endTime1;
	private long endTime2;
	private long endTime3;
	public boolean helpButtonTouched;
	private boolean musicTouched = false;
	private boolean hintTouched = false;
	/**
	 * Static so that code outside this class can read whether the in-game hint button is held. It
	 * is set on a press inside the hint box and cleared on release or when the finger leaves the
	 * box.
	 */
	public static boolean hintButtonTouched = false;
	private int gamecenter_off_y;
	private boolean cancelButtonTouched;
	private boolean continueButtonTouched;
	private boolean alchemyButtonTouched;
	
	/**
	 * scoreMenuX2 is the design-space x of the centre score page, whose neighbours draw 480 units
	 * to either side. scoreMenuX1 places the alchemy and stratamax titles. scoreMenuLogic eases
	 * both towards 30 at scoreMenuVX, which grows by 3 per frame.
	 */
	private int scoreMenuX1 = 480;
	private int scoreMenuX2 = -420;
	private final int scoreMenuX = 30;
	private int scoreMenuVX = 30;
	/**
	 * Top of the score table in pixels, recomputed each frame in drawScoreFrameAndContent before
	 * any row is drawn.
	 */
	private static int scoreOffY = 0;
	/**
	 * arrowBoolean flips between 1 and -1 every 300 ms, so the two score arrows bob 5 design units
	 * in opposite directions.
	 */
	long arrowTime = 0;
	private int arrowBoolean = 1;
	/**
	 * Vertical pitch of the score rows in design units scaled by width. Row n sits 75·n units
	 * below scoreOffY, adjusted by each item's own offset.
	 */
	private int distanceY = 75;
	/**
	 * Design-space y of the hint toggle on the help screen. Its hit test and its drawing both use
	 * it, so the two stay aligned.
	 */
	private int hintHeight = 450;
	/**
	 * Top of the help sheet. Every y of the help animations is offset by it, so moving the sheet
	 * moves the whole board with it; x positions depend only on Textures.width.
	 */
	private int helpPaperY = 0;
	private boolean playButtonTouched;
	/**暂停时主线程在此锁上等待*/
	private static byte[] pauseLock = new byte[0];
	/**
	 * Guarded by pauseLock; while it is true the render thread waits at the end of its loop. It is
	 * separate from paused, the in-game pause toggle, which reaches this flag only through
	 * pauseGame().
	 */
	private static boolean pauseGame = false;
	
	/**
	 * Fed only from touchPlayingReaction when the game is not paused, so the gesture callbacks
	 * below fire only during play.
	 */
	GestureDetector gestureDetector;

	/**构造方法*/	
	public GameView(Context context){
		// Registering as the holder's callback makes surfaceCreated start the render thread once
		// the surface exists. The screen is kept on while this view is shown.
		super(context);
		this.context = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		// This constructor form sends detected gestures to this view's OnGestureListener methods
		// on the UI thread.
		gestureDetector = new GestureDetector(this);
			this.setKeepScreenOn(true);
	}
	
	/**构造方法*/
	public GameView(Context context,AttributeSet attrs){
		// Same setup as the other constructor, for when the view is inflated from a layout.
		super(context,attrs);
		this.context = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDetector = new GestureDetector(this);
		this.setKeepScreenOn(true);
	}
	
	
	/**得到游戏状态*/
	public static int getGameStatue(){
		return GameStatue;
	}
	public static int getPlayMode(){
		return playMode;
	}
	
	/**设置游戏状态*/
	public void setGameStatue(int i) {
		// Leaving a game for the main menu or the score screen must move the finished game's
		// buffered result into the score tables, so this is noted before GameStatue changes.
		boolean InsertBufferToScoreMenu = false;
		if(GameStatue==statue_playing&&(i==statue_main||i==statue_score)){
			InsertBufferToScoreMenu = true;
		}
		// Buttons start their slide again on premain and on a fresh entry to choose or quest.
		// Returning from the _3 overlay of the same menu keeps them where they are.
		if(i==statue_premain||(i==statue_quest&&GameStatue!=statue_quest_3)||(i==statue_choose&&GameStatue!=statue_choose_3)){
			resetButtonXPosition();
		}
		if(i==statue_premain){
			TestLine.line10();
		}
		// Music follows the target state: play music while playing, and main music for every other
		// state except loading, which leaves the music as it is.
		if(i == statue_playing){
			((Jewelry)context).setPlayMusic();
		}else{
			if(i != statue_playing&&i != statue_loading){
				((Jewelry)context).setMainMusic();
			}
		}
		// The activity's feature icon is shown only on the main menu and the help browser.
		if(i == statue_main || i == statue_small_help){
			((Jewelry)context).setFeatureIcon(true);
		}else{
			((Jewelry)context).setFeatureIcon(false);
		}
		//在第一次进入游戏时跳出help页面
		if(i == statue_playing && GamePreference.getHelp(GameView.playMode) && isNewGame){
			// This is the first game of a mode and its help flag is still set. The flag is cleared
			// so this happens once per mode, and the target becomes the first-game help, whose
			// release handler later asks for statue_playing again. Music and icon were already
			// chosen for playing above, and the texture freeing of the playing case waits for that
			// second call.
			GamePreference.setHelp(false, GameView.playMode);
			i = statue_small_help_pre;
		}
		// Only playNewGame sets isNewGame, so clearing it on every call lets the redirect happen
		// at most once per new game. The second call, from the help page, goes straight to play.
		isNewGame = false;
		// Only four states need extra work here; the assignment after the switch stores every
		// state.
		switch(i){
		case statue_main:
			GameStatue = i;
			if(InsertBufferToScoreMenu){
				GamePreference.insertBufferToScoreMenu();
			}
			break;
		case statue_selecting:
			break;
		case statue_score:
			// Opening the score screen with no mode chosen yet (0) or from endless shows classic
			// instead.
			if(playMode == 0){
				playMode = classicMode;
			}
			if(playMode == endlessMode){
				playMode = classicMode;
			}
			((Jewelry)context).texture.freeScorePictures();
			((Jewelry)context).texture.freeHelpPictures();
		
			((Jewelry)context).texture.loadScorePictures();
			// Pages open already centred, with no slide-in.
			resetScoreMenuPosition();
			// A game paused when leaving for the score screen is unpaused here, so the render
			// thread does not stay parked on pauseLock instead of drawing the scores.
			if(paused){
				paused = false;
				resumeGame();
			}
			GameStatue = i;
			if(InsertBufferToScoreMenu){
				GamePreference.insertBufferToScoreMenu();
			}
			break;
		case statue_playing:
			// Per-game counters restart before the first playing frame.
			notFirstRunPlaying = false;
			notFirstRunPlayingCount = 0;
			((Jewelry)context).texture.freeScorePictures();
			((Jewelry)context).texture.freeHelpPictures();
			GameStatue = i;
			break;
		case statue_help:
			((Jewelry)context).texture.freeScorePictures();
			((Jewelry)context).texture.freeHelpPictures();
			GameStatue = i;
			break;
		}
		// Stores the state for every value, including those the switch ignores.
		GameStatue = i;
		// Every state change clears an in-game pause and wakes the render thread if it is waiting.
		if(paused){
			paused = false;
			resumeGame();
		}
	}
	

	public void setW(int w){
		this.w=w;
	}
	
	/**第一次加载、横竖屏发生变化时调用*/
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Only the first call has any effect; later size changes leave the ready flag alone.
		setSurfaceSize(width, height);
	}

	/** 当SurfaceView图形区域创建时激发 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// The surface is marked drawable before the thread starts or wakes, so its first pass
		// draws.
		setSurfaceReady(true);
		
		// 判断线程是否存在
		if (mGameThread == null) {
			// 实例化线程
			mGameThread = new Thread(this);
			// 循环标志位为true
			running = true;
			// 启动线程
			mGameThread.start();
			Log.d("tag", "surfacecreated1");
		}
		else{
			// The thread survived an earlier surfaceDestroyed that only paused it, so waking it is
			// enough.
			surfaceReady = true;
			resumeGame();
			Log.d("tag", "surfacecreated2");
		}
	}
	
	
	
	/** 当SurfaceView图形区域销毁时激发 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("surfaceDestroyed", "surfaceDestroyed ! ");
		// quitGame decides whether losing the surface ends the thread or only pauses it.
		if(quitGame){
			surfaceReady = false;
			// Setting running to false ends the loop, and resumeGame is still needed so that a
			// thread parked on pauseLock wakes up to see it. Clearing mGameThread lets the next
			// surfaceCreated start a new thread, and quitGame is reset for the next run.
			running = false;
			resumeGame();
			mGameThread = null;
			quitGame = false;
			Log.d("tag", "surfaceDestroyed1");
		}
		else{
			// Keep the thread but stop drawing: it parks on pauseLock after its current frame
			// until surfaceCreated calls resumeGame.
			surfaceReady = false;
			pauseGame();
			Log.d("tag", "surfaceDestroyed2");
		}
	}
	
	
	/**主游戏线程*/
	@Override
	public void run() {
		// Any pause requested before the thread started is dropped.
		pauseGame = false;
		/** 通过一个循环不断重绘游戏画面 */
		while (running) {

			// The frame is timed from its start, and finishTime moves to this start for the next
			// pass.
			startTime = SystemClock.uptimeMillis();
			deltaTime = startTime - finishTime;
			finalDelta = deltaTime;
			finishTime = startTime;
			
			
			// 同步SurfaceHolder
			synchronized (mSurfaceHolder) {
				// setSurfaceSize and setSurfaceReady also take the holder lock. When the surface
				// is not ready the frame draws nothing, but the loop still sleeps and checks for a
				// pause.
				if(surfaceReady){
					
					// In-game pause: instead of drawing, the thread asks to park, and once parked
					// it draws the pause screen below.
					if (paused) {
						pauseGame();
					}
					else{
						// Each state has its own draw-and-update method; a state without a case
						// draws nothing that frame.
						switch (GameStatue) {
						case statue_main:
							runMain(); // 绘制主界面
							break;
						case statue_loading:
							runLoading2(); // 绘制loading 界面
							break;
						case statue_playing:
							runPlaying(); // 绘制游戏界面
							break;
						case statue_score:
							runScore(); // 绘制排行榜界面
							break;
						case statue_quest:
							runQuest();
							break;
						case statue_premain:
							runPreMain();
							break;
						case statue_choose:
							runChoose();
							break;
						case statue_help:
							runHelp();
							break;
						case statue_choose_3:
							runChoose3();
							break;
						case statue_quest_3:
							runQuest3();
							break;
						case statue_small_help:
							runSmallHelp();
							break;
						case statue_small_help_pre:
							runSmallHelpPre();
							break;
						}
						
						// Sounds queued in GemTable.musicArray are started after the frame is
						// drawn.
						onMusic();
					}
				}
			}
			// 控制游戏画面重绘速度
			endTime = SystemClock.uptimeMillis();
			// Sleep out the rest of a 35 ms frame. A 10 ms frame sleeps 25 ms and a 40 ms frame
			// does not sleep, so the loop runs at most about 28 frames per second.
			finalDelta = endTime -startTime;
			if (finalDelta < 35){
				try {
					Thread.sleep(35-finalDelta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Pause point. The flag is checked again after every wake-up, so a stray wake-up, or a
			// pause requested again before the thread runs, keeps it waiting.
			synchronized (pauseLock) {
	            while (pauseGame) {
	            	// 游戏中暂停时绘制暂停画面
	            	if(GameStatue == statue_playing && paused){
	            		synchronized (mSurfaceHolder) {
	            			try {
	            				canvas = mSurfaceHolder.lockCanvas();
	            				Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_static, 0, 0, null);
	            				Textures.drawBitmap(canvas,((Jewelry)context).texture.pauseTouched, Textures.width*30/480, Gem.off_hint+Textures.height*10/860, null);
	            				Textures.drawBitmap(canvas,((Jewelry)context).texture.pauseWords, Textures.width*88/480, (Gem.off_y+Textures.width*210/480), null);
	            				if(table!=null){
	            					table.drawLevel(canvas);
	            					if(playMode!=GameView.stratamaxMode){
	            						table.drawScores(canvas);
	            					}
	            				}
	            			} catch (Exception e) {
	            				e.printStackTrace();
	            			}finally{
	            				if(canvas != null)
	            					mSurfaceHolder.unlockCanvasAndPost(canvas);
	            			}
	            		}
	            	}
					try {
						// wait releases pauseLock, so resumeGame or stopThread can clear pauseGame
						// and notify.
						pauseLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
	        }
			
		}
	}
	
	/**
	 * First-game help for the current playMode, drawn over the loading background. It draws
	 * help_text1 and the hand pictures, then a text and picture for classic, time or new mode, or
	 * a single text for endless; other modes get only the common part. A continue prompt blinks at
	 * the bottom.
	 */
	private void runSmallHelpPre(){
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_loading, 0, 0, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text1, Textures.width*32/480, Textures.height*100/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand2, Textures.width*136/480, Textures.height*200/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand1, Textures.width*146/480, Textures.height*208/860, null);
				switch(playMode){
				case classicMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_normal_text, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_normal_pic, Textures.width*61/480, Textures.height*530/860, null);
					break;
				case timeMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_time_text, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_time_pic, Textures.width*61/480, Textures.height*530/860, null);
					break;
				case newMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_arcade_text, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_arcade_pic, Textures.width*135/480, Textures.height*530/860, null);
					break;
				case endlessMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text2, Textures.width*28/480, Textures.height*400/860, null);
					break;
				}
			// The prompt is hidden for counts 1 to 10 and shown for 11 to 20, after which the
			// count restarts. Alpha keeps its last value on the reset frame, so the cycle is 10
			// frames off and 10 on.
			runSmallHelpPreCount++;
			if(runSmallHelpPreCount<11){
				p.setAlpha(0);
			}else if(runSmallHelpPreCount<20){
				p.setAlpha(255);
			}else{
				runSmallHelpPreCount = 0;
			}

			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_continue, Textures.width*105/480, Textures.height*680/860, p);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// lockCanvas returns null when the surface is not available, and this check keeps
			// unlockCanvasAndPost from being called without a lock. Any drawing error above is
			// only printed.
			if(canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Help browser opened from the main menu. helpplayMode chooses the page: page 0 shows general
	 * help, and pages 1, 2, 3 and 5 show a mode title and its explanation. Back and next are drawn
	 * pressed or normal from their flags.
	 */
	private void runSmallHelp(){
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_loading, 0, 0, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text1, Textures.width*32/480, Textures.height*100/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand2, Textures.width*136/480, Textures.height*200/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand1, Textures.width*146/480, Textures.height*208/860, null);
				switch(helpplayMode){
				case 0:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text2, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_pic2, Textures.width*76/480, Textures.height*530/860, null);
					break;
				case classicMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.buttonTextClassic, Textures.width*160/480, Textures.height*35/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_normal_text, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_normal_pic, Textures.width*61/480, Textures.height*530/860, null);
					break;
				case timeMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.buttonTextTime, Textures.width*190/480, Textures.height*35/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_time_text, Textures.width*27/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_time_pic, Textures.width*61/480, Textures.height*530/860, null);
					break;
				case newMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.button_new_text, Textures.width*169/480, Textures.height*35/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_arcade_text, Textures.width*26/480, Textures.height*400/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_arcade_pic, Textures.width*135/480, Textures.height*530/860, null);
					break;
				case endlessMode:
					Textures.drawBitmap(canvas,((Jewelry)context).texture.buttonTextEndless, Textures.width*160/480, Textures.height*35/860, null);
					Textures.drawBitmap(canvas,((Jewelry)context).texture.help_infinite_text, Textures.width*28/480, Textures.height*400/860, null);
					break;
				}

			if(backButtonTouched){
				Textures.drawBitmap(canvas,((Jewelry)context).texture.button_back2, Textures.width*30/480, Textures.height*680/860, null);
			}else{
				Textures.drawBitmap(canvas,((Jewelry)context).texture.button_back1, Textures.width*30/480, Textures.height*680/860, null);
			}
			if(nextButtonTouched){
				Textures.drawBitmap(canvas,((Jewelry)context).texture.button_next2, Textures.width*400/480, Textures.height*10/860, null);
			}else{
				Textures.drawBitmap(canvas,((Jewelry)context).texture.button_next1, Textures.width*400/480, Textures.height*10/860, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}



	/**
	 * Only sets the flag; the render thread parks when it reaches the end of its current frame.
	 */
	public static void pauseGame() {
		synchronized (pauseLock) {
			pauseGame = true;
		}
	}

	/**
	 * Clears the flag and wakes the render thread if it is waiting.
	 */
	public static void resumeGame() {
		synchronized (pauseLock) {
			pauseGame = false;
			pauseLock.notifyAll();
		}
	}

	/**
	 * Ends the loop. pauseGame is cleared and waiters are notified, so a parked thread wakes, sees
	 * running is false and returns.
	 */
	public static void stopThread() {
		synchronized (pauseLock) {
			pauseGame = false;
			running = false;
			pauseLock.notifyAll();
		}
	}

	public void setSurfaceSize(int width, int height) {
		synchronized (mSurfaceHolder) {
			// setSurfaceReady also sets isCreated, so once surfaceCreated has run this block does
			// not run again.
			if (!isCreated) {
				setSurfaceReady(true); // surface drawing is ready
				isCreated = true;
			}
		}
	}

	private void setSurfaceReady(boolean ready) {
		synchronized (mSurfaceHolder) {
			surfaceReady = ready;
			isCreated = true;
		}
	}

	/**
	 * Touch handler for the help screen, which holds the sound, music and hint toggles.
	 */
	private void touchHelpReaction(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		// With sound and music both off and hints on, each release inside the top-left 100×100
		// pixels adds one to the starting level of the next new-mode game.
		if (!GamePreference.sound && !GamePreference.music && GamePreference.hint) {
			if (x < 100 && y < 100 && event.getAction() == MotionEvent.ACTION_UP) {
				newModeBeginLevel++;
			}
		}
		// All three toggles work the same way. A press inside marks the toggle. A release inside
		// flips the preference, saves it through the shared editor and applies it. A release
		// inside without that earlier press clears every pressed flag.
		if (soundButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				soundTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (soundTouched) {
					soundTouched = false;
					Gem.registerSound(SoundConstants.sound_touch);
					GamePreference.sound = !GamePreference.sound;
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
					// Music is silenced with volume 0 rather than stopped, and setMainMusic is
					// called again after the change.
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
			// A touch outside all three toggles cancels any press, so sliding off a toggle before
			// release does nothing.
			soundTouched = false;
			musicTouched = false;
			hintTouched = false;
		}
	}

	/**
	 * Uses the first pointer. The box spans design x 105 to 375 and reaches from 10 design units
	 * above hintHeight to 90 below it, covering the 80-unit image that runHelp draws. The offsets
	 * scale by width while the base scales by height.
	 */
	private boolean hintButtonTouched(MotionEvent event) {
		float x = event.getX(0), y = event.getY(0);
		return x > Textures.width * 105 / 480 && x < Textures.width * 375 / 480
				&& y > hintHeight * Textures.height / 860 - Textures.width * 10
						/ 480
				&& y < hintHeight * Textures.height / 860 + Textures.width * 90 / 480;
	}

	/**
	 * Arrow presses on the score screen step playMode within 1 to 3 and bring the new page in from
	 * the side. Returns true when an arrow took the press, so touchScoreReaction skips its drag
	 * logic. Both arrows also stop any rank blink.
	 */
	private boolean leftAndRightTouched(MotionEvent event) {
		boolean touched = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN && leftButtonTouched(event)) {
			blinkRank = 11;
			blinkCount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			// Left wraps 1 to 3, and the new page enters from the right at 480 before
			// scoreMenuLogic slides it to 30.
			playMode--;
			if (playMode < 1) {
				playMode = 3;
			}
			resetScoreMenuPositionLeft();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& rightButtonTouched(event)) {
			blinkRank = 11;
			blinkCount = 0;
			Gem.registerSound(SoundConstants.sound_touch);
			// Right wraps 3 to 1, and the new page enters from -420 on the left.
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
		// The band is full width. On a 480×860 screen it runs from y 190 to 630: it starts at
		// 100/860 of the height plus 90/480 of the width and extends a further 440/480 of the
		// width.
		float x = event.getX(), y = event.getY();
		return x > Textures.width * 0 / 480 && x < Textures.width * 480 / 480
				&& y > Textures.height * 100 / 860 + Textures.width * 90 / 480
				&& y < Textures.height * 100 / 860 + Textures.width * 90 / 480
						+ Textures.width * 440 / 480;
	}

	private void touchScoreReaction(MotionEvent event) {
		// Every touch restarts the ease-back speed at 30.
		resetScoreMenuV();
		if (!leftAndRightTouched(event)) {
			// A drag is in progress. A move inside the frame shifts the centre page with the
			// finger, while a release or a touch outside the frame ends the drag.
			if (scoreStickTouched) {
				if (event.getAction() != MotionEvent.ACTION_UP
						&& scoreFrameTouched(event)) {
					if (scoreFrameTouched(event)
							&& event.getAction() == MotionEvent.ACTION_MOVE) {
						blinkRank = 11;
						blinkCount = 0;
						// In design units the page position is 30 plus the finger's travel, so a
						// drag from design x 200 to 250 puts scoreMenuX2 at 80.
						scoreMenuX2 = (int) (30f + event.getX() * 480f
								/ Textures.width - scoreStickX);
					}
				} else {
					// a drag of more than 80 switches to the next or previous mode
					if ((int) (event.getX() * 480f / Textures.width - scoreStickX) > 80) {
						blinkRank = 11;
						blinkCount = 0;
						playMode++;
						if (playMode > 3) {
							playMode = 1;
						}
						scoreMenuX2 -= 480;
						Gem.registerSound(SoundConstants.sound_rotate);
					} else if ((int) (event.getX() * 480f / Textures.width - scoreStickX) < -80) {
						blinkRank = 11;
						blinkCount = 0;
						playMode--;
						if (playMode < 1) {
							playMode = 3;
						}
						scoreMenuX2 += 480;
						Gem.registerSound(SoundConstants.sound_rotate);
					}
					// Any release ends the drag; a drag of 80 design units or less just eases back
					// to 30.
					scoreStickTouched = false;
				}
			} else if (scoreFrameTouched(event)
					&& event.getAction() == MotionEvent.ACTION_DOWN) {
				// A drag starts only with a press inside the frame. The start is stored in
				// 480-wide design units, so the later difference does not depend on screen size.
				scoreStickTouched = true;
				scoreStickX = event.getX() * 480f / Textures.width;
			}
		}
	}

	/**
	 * The three small icons along the bottom of the main menu use 70-unit boxes at design x 30
	 * (rate), 130 (help) and 230 (more), from y 665 to 735.
	 */
	private boolean moreButtonTouched(MotionEvent event) {
		float x = event.getX(0), y = event.getY(0);
		return x > Textures.width * 230 / 480 && x < Textures.width * 300 / 480
				&& y > Textures.height * 665 / 860 && y < Textures.height * 735 / 860;
	}

	/**
	 * Touch handler for the main menu. Each button plays the touch sound on press and fires on
	 * release only if its own press was seen. A release or move that misses every button, or a
	 * release without the press, clears all pressed flags.
	 */
	private void touchMainReaction(MotionEvent event) {

		if (moreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Gem.registerSound(SoundConstants.sound_touch);
				moreTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (moreTouched) {
					// The activity handles the more-games request.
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
					// The small help icon opens the help browser on whatever page it last showed.
					setGameStatue(statue_small_help);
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
					// Play opens the mode choice, and setGameStatue restarts the button slide for
					// it.
					setGameStatue(statue_choose);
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
					// Score opens the score screen, which starts on classic if no mode was chosen
					// yet.
					setGameStatue(statue_score);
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
					// Opening the help screen resets helpPaperY and stickY2, so the sheet starts
					// at its top.
					leaderTouched = false;
					helpPaperY = 0;
					stickY2 = 0;
					setGameStatue(statue_help);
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

	/**
	 * Asks the activity to handle lock message 9; it is called when Again restarts a finished
	 * game.
	 */
	private void setoffFeatureView() {
		((Jewelry) context).sendGameLockMessage(9);
	}

	private boolean advanceButtonTouched(MotionEvent event) {
		return false;
	}

	private boolean classiccButtonTouched(MotionEvent event) {
		return false;
	}

	/**
	 * Touch handler for the continue/new/cancel overlay, shared by the choose and quest menus.
	 * Continue restores the saved game, new records its score and asks for confirmation through a
	 * dialog, and cancel returns to the menu underneath.
	 */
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

				// Cancel returns to the menu this overlay covers. Because the state being left is
				// a _3 state, setGameStatue keeps the buttons where they are.
				if (GameStatue == statue_choose_3) {
					setGameStatue(statue_choose);
				} else if (GameStatue == statue_quest_3) {
					setGameStatue(statue_quest);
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
	 * Touch handler for the choose menu. On release, each mode button sets playMode and either
	 * starts a fresh game or, when continueFlag shows a saved game for that mode, opens the
	 * continue/new/cancel overlay.
	 */
	private void touchChooseReaction(MotionEvent event) {
		if (classicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = classicMode;
				// continueFlag is indexed by mode id, here up to 5 and in the quest menu up to 6.
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(statue_choose_3);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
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
				playMode = timeMode;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(statue_choose_3);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (newModeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				newModeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& newModeButtonTouched) {
				newModeButtonTouched = false;
				playMode = newMode;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(statue_choose_3);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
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
				playMode = endlessMode;
				if (!GamePreference.continueFlag[playMode]) {
					playNewGame();
				} else {
					setGameStatue(statue_choose_3);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				newModeButtonTouched = false;
				endlessButtonTouched = false;
				advanceButtonTouched = false;
				classiccButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			classicButtonTouched = false;
			timeButtonTouched = false;
			newModeButtonTouched = false;
			endlessButtonTouched = false;
			advanceButtonTouched = false;
			classiccButtonTouched = false;
			questButtonTouched = false;
		} else {
			classicButtonTouched = false;
			timeButtonTouched = false;
			newModeButtonTouched = false;
			endlessButtonTouched = false;
			advanceButtonTouched = false;
			classiccButtonTouched = false;
			questButtonTouched = false;
		}
	}

	/**
	 * Touch handler for alchemy and stratamax on the quest menu. While a mode is locked, every
	 * event inside its button, whether press, move or release, sends lock message 1 or 2 to the
	 * activity instead of being handled.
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
					playMode = alchemyMode;
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(statue_quest_3);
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
					playMode = stratamaxMode;
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(statue_quest_3);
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
		// Any event inside the coming-soon box, not only a release, sends lock message 3; this
		// check runs after the button checks above.
		if (comingsoonButtonTouched(event)) {
			((Jewelry) context).sendGameLockMessage(3);
		}
	}

	/**
	 * Game-over touch handler, reached only after the lose logo has settled. Again restarts the
	 * same mode in place; Menu records the score and goes to the score screen.
	 */
	private void touchGameOverReaction(MotionEvent event) {
		if (againButtonTouched(event)) {
		    if (event.getAction() == MotionEvent.ACTION_DOWN){
		    	Gem.registerSound(SoundConstants.sound_touch);
		    	table.againButtonTouched = true;
		    } else if(event.getAction() == MotionEvent.ACTION_UP && table.againButtonTouched){
  				// Again: send lock message 9 and forget the saved game, then record the score and
  				// rebuild the board at level 1 with zero score and combo. After redoing the
  				// stratamax or new-mode setup and resetting timers and background, it clears
  				// GameOver last.
  				table.againButtonTouched = false;
		    	setoffFeatureView();
	            GamePreference.continueFlag[playMode] = false;
	            table.updateScore();
				table.ini();
				table.iniLevelScoreComboAndTime(1,0,0);
				if (playMode == stratamaxMode){
					table.stratamaxInitialization();
				}
				if (playMode == newMode){
					GemTable.iniNewModeMatrix(0);
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				// The background index follows the level, so level 1 shows background 0.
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
				// updateScore returns this game's rank, and the score screen blinks that row when
				// the game scored anything.
				int rank = table.updateScore();
				if (Gem.scoreD != 0){
					setScoreShow(rank);
				}
				table.iniLevelScoreComboAndTime(1,0,0);
				table.loseCount= 0;
				setGameStatue(statue_score);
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

	/**
	 * Pause button box, measured in sixtieths of a cell. It runs from half a cell to about 1.43
	 * cells across and is 56/60 of a cell tall below the hint offset; with w 60 that is x 30 to
	 * 86.
	 */
	private boolean pauseTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > w*30/60 && x < w*30/60+w*56/60 && y > Gem.off_hint + Textures.height*10/860 && y < Gem.off_hint + Textures.height*10/860 + w*56/60;
	}
	
	/**
	 * The whole board square: full width and one width tall, starting at Gem.off_y. A touch there
	 * while paused resumes the game.
	 */
	private boolean pauseTouched2(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > 0 && x < Textures.width && y > Gem.off_y && y < Gem.off_y + Textures.width;
	}

	private boolean touchPlayingReaction(MotionEvent event) {
		GemTable.littleMoveCount = 0;
		GemTable.shiningTime = 0;
		if(GameView.paused && pauseTouched2(event)){
			GameView.paused = false;
			GameView.resumeGame();
		} else {
			// In zuma style, touches below off_hint choose one of 7 equal columns; on a 480-pixel
			// screen, x 300 gives m = 4. The column is looked up through zumaMap[m + 1], and any
			// exception from the lookup is ignored.
			if (GemTable.isZumaStyle() && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
					&& event.getY() > Gem.off_hint){
				int m =(int) (event.getX()*7/Textures.width);
				if(m < 7 && m >= 0){
					try{
					if(GemTable.zumaTableStatus[GemTable.zumaMap[m+1]]){
						GemTable.zumaHintCount = 100;
					}
					}catch(Exception e){}
				}
			}
			// Pause toggles only in time, new and alchemy modes, on a press on the pause button,
			// outside zuma style. It also requires the scan below to find every cell filled and at
			// rest.
			if ((playMode == timeMode || playMode == newMode || playMode == alchemyMode)&& pauseTouched(event) && event.getAction()==MotionEvent.ACTION_DOWN  && !GemTable.isZumaStyle()){
				// pausing is only allowed while every gem on the board is at rest
				boolean moving =false;
				// Scans cells 1 to 8 in both directions; an empty cell or any status other than 0
				// counts as moving.
				for (int i = 1; i < 9; i++){
					for ( int j = 1; j < 9; j++){
						if (Gem.simpleTable(i,j) == null || Gem.simpleTable(i,j).getStatus() != 0){
							moving = true;
							break;
						}
						if (moving){
							break;
						}
					}
				}
				if(!moving){
					// The render thread is told to park or wake to match the new paused value.
					GameView.paused = !GameView.paused;
					if(GameView.paused){
						GameView.pauseGame();
					}else{
						GameView.resumeGame();
					}
				}
			}
			if (!GameView.paused){
				// Hint: a press on the hint button outside zuma style shows the arrow and charges
				// score, and in timed modes also time.
				if (event.getAction() == MotionEvent.ACTION_DOWN && hintTouched(event) && !GemTable.isZumaStyle()) {
					hintButtonTouched = true;
					// A hint position of (0, 0) means there is no hint. Nothing is charged unless
					// the hinted gem exists in logicTable, whose row index is offset by 7, and is
					// at rest (status 0).
					if((Gem.hintX != 0)||(Gem.hintY!=0)){
						if(Gem.logicTable[Gem.hintX][Gem.hintY + 7] != null &&
								Gem.logicTable[Gem.hintX][Gem.hintY + 7].getStatus() == 0){
							table.drawHintArrow = true;
							// The cost is a hundredth of the score but at least 100. A score of
							// 5,000 costs 100 and 30,000 costs 300, and a score not above the cost
							// falls to 0.
							int cost;
							if (Gem.score/100 < 100){
								cost = 100;
							} else {
								cost = (int)(Gem.score/100);
							}
							if (Gem.score - cost > 0 ){
								Gem.score -= cost;
								Gem.scoreD -= cost;
							} else {
								Gem.score = 0;
								Gem.scoreD = 0;
							}
							if (playMode == alchemyMode || playMode == timeMode || playMode == newMode){
								// Timed modes also lose a thirtieth of the full time, floored at
								// 0; with fullTime 3000, each hint takes 100.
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
				// Board swaps come from the gesture detector, which calls onDown, onFling and
				// onScroll below on this same thread.
				gestureDetector.onTouchEvent(event);
			}
		}
		// The event is consumed in every case, including while paused.
		return true;
	}

	/**
	 * Once loading is done, any touch applies the music preference and moves on to premain,
	 * without waiting for backOver as runLoading2 does.
	 */
	private void touchLoadingReaction(MotionEvent event) {
		if(loaded){
			SoundManager.setMusicOn(GamePreference.music);
			Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(statue_premain);
		}
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event){
		// Routes each event by state; returning true keeps the rest of the gesture coming to this
		// view.
		switch(GameStatue){
		case statue_loading:
			touchLoadingReaction(event);
			break;
		case statue_main:
			touchMainReaction(event);
			break;
		case statue_score:
			touchScoreReaction(event);
			break;
		case statue_playing:
			// After game over, input is ignored until the lose logo reaches y 280; during a
			// level-up it is ignored entirely.
			if (Gem.GameOver){
				if (table != null && table.loseLogoY == 280){
					touchGameOverReaction(event);
				}
			}
			else if (!table.levelupFlag){
				return touchPlayingReaction(event);
			}
			break;
		case statue_help:
			touchHelpReaction(event);
			break;
		case statue_choose_3:
			touch3Reaction(event);
			break;
			
		case statue_choose:
			touchChooseReaction(event);
			break;
		case statue_quest:
			touchQuestReaction(event);
			break;
		case statue_quest_3:
			touch3Reaction(event);
			break;
		case statue_small_help:
			touchSmallHelpReaction(event);
			break;
		case statue_small_help_pre:
			touchSmallHelpPreReaction(event);
			break;
		default:
			break;
		}
        return true;
    }

	/**
	 * Any release leaves the first-game help. isNewGame is already false, so this time
	 * setGameStatue goes straight to play.
	 */
	private void touchSmallHelpPreReaction(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			setGameStatue(statue_playing);
		}
	}


	/**
	 * Back box at design x 30 to 200, starting at 680/860 of the height and extending 62/480 of
	 * the width down.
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
				// Back returns to premain, so the main menu buttons slide in again.
				setGameStatue(statue_premain);
			} else if(event.getAction() == MotionEvent.ACTION_UP){
				backButtonTouched = false;
			}
		} else if (nextButtonTouched(event)){
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				Gem.registerSound(SoundConstants.sound_touch);
				nextButtonTouched = true;
			} else if(event.getAction() == MotionEvent.ACTION_UP && nextButtonTouched){
				nextButtonTouched = false;
				// Pages cycle 0, 1, 2, 3, 5, 0: alchemy's 4 is skipped, and anything past 5 wraps
				// to 0.
				helpplayMode ++;
				if (helpplayMode == alchemyMode){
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
	
	/**
	 * The game-over buttons split the width at 400/860 of the height, with Again on the left half
	 * and Menu on the right. Each is 62/480 of the width tall.
	 */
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
	
	/**
	 * Score-screen arrows: 60-unit boxes at design x 20 and 400, from y 50 to 110.
	 */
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
	
	/**
	 * Restores the saved game of playMode. It creates the table if needed, refills the board from
	 * GamePreference and ends leftover star effects. It then restores score, level and time,
	 * redoes mode setup and background, and enters play.
	 */
	private void continueGame() {
		if(table==null){
			table=new GemTable(w,context);
		}
        Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++){
			for(int j = 1; j <= 8; j ++){
				// Each saved cell packs power·10 + type, so 23 gives power 2 and type 3. A 0 means
				// nothing was saved, and that cell gets a random type from 1 to 7 with no power.
				int g = GamePreference.gemSaved[i][j][getPlayMode()];
				if (g != 0){
					// Status 0 leaves every restored gem at rest, the same value the pause check
					// treats as not moving.
					Gem.simpleTable(i, j).setPower(g/10).setType(g%10).setStatus(0);
				} else {
					Gem.simpleTable(i, j).setPower(0).setType(Gem.RNG.nextInt(7) + 1).setStatus(0);
				}
			}
		}
		// All 64 star effects are ended, so none from an earlier game keep playing.
		for (int i = 0; i < 64; i ++){
			if (Gem.stars[i] != null){
				Gem.stars[i].setOver();
			}
		}
		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		// The shown score starts equal to the real score.
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		Gem.timeRest = Gem.timeOrient;
		// setFulltime runs after the saved level is restored.
		table.setFulltime();
		if (playMode == stratamaxMode){
			// stratamax
			table.stratamaxContinue();
		}
		// The background index follows the restored level.
		Textures.bgNum = Gem.level -1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(statue_playing);
	}
	
	public void playNewGame() {
		// Starting fresh discards any saved game of this mode.
		GamePreference.continueFlag[playMode] = false;
		if (this.table == null) this.table = new GemTable(w, context);
		table.iniLevelScoreComboAndTime(1,0,0);
		table.ini();
		table.resetLoseLogoY();
		table.setStarsOver();
		// New mode can begin at a later level: an offset of 2 gives level 3 and the matrix for 2,
		// and the offset is then cleared.
		if(playMode == newMode){
			Gem.level = newModeBeginLevel + 1;
			GemTable.iniNewModeMatrix(newModeBeginLevel);
			newModeBeginLevel = 0;
		}
        Gem.GameOver = false;
        table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		// Endless also starts at the offset plus one.
		if (playMode == endlessMode){
			Gem.level = newModeBeginLevel + 1;
		}
		if (playMode == stratamaxMode){
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level -1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
        // Marks the game as new so that setGameStatue can divert to the first-game help.
        isNewGame = true;
		setGameStatue(statue_playing);
	}

	/**
	 * The activity's dialog decides whether to start over.
	 */
	private void playNewGame2(){
		((Jewelry)context).showDialog(Jewelry.DIALOG_BEGIN_A_NEW_GAME);
	}

	
	/**
	 * The overlay boxes match draw3things: continue at 350/860 of the height raised by 70/480 of
	 * the width, new at 370/860, and cancel at 390/860 lowered by 70/480, each 65/480 tall. On
	 * 480×860 that is y 280-345, 370-435 and 460-525, all at x 135 to 346.
	 */
	private boolean continueButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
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

	/**
	 * Coming-soon box from y 390 to 494 on the quest menu, just below stratamax.
	 */
	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width*135/480 && x < Textures.width*346/480
				&& y > Textures.height*390/860 && y < Textures.height*494/860;
	}

	/**
	 * Quest buttons: stratamax at y 270 to 374 with x 135 to 346, and alchemy at y 150 to 254
	 * across the full button width from 80 to 400.
	 */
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

	private boolean newModeButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*370/860 && y < Textures.height*474/860;
	}

	private boolean timeButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*250/860 && y < Textures.height*354/860;
	}

	/**
	 * Choose-menu buttons are 320×104 design boxes at y 130, 250, 370 and 490, matching where
	 * drawButtonAnimation draws classic, time, new and endless.
	 */
	private boolean classicButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 80/480 && x < Textures.width*400/480
				&& y > Textures.height*130/860 && y < Textures.height*234/860;
	}
	
	/**
	 * Sound and music toggles sit side by side at x 110-220 and 270-370. Each reaches from 10
	 * design units above 280/860 of the height to 90 below it.
	 */
	private boolean musicButtonTouched(MotionEvent event) {
		float x=event.getX();
		float y=event.getY();
		return x > Textures.width* 270/480 && x < Textures.width*370/480
				&& y > Textures.height*280/860-Textures.width*10/480 && y < Textures.height*280/860+Textures.width*90/480;
	}

	/**
	 * Sized from the sound bitmap, with half its height, at design x 50 and y 710.
	 */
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
	
	/**
	 * Main menu boxes: play at 310-414, score at 420-524 and help at 530-634 in design y. These
	 * match the draw positions 350-40, 470-50 and 590-60.
	 */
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
			// Pixel to cell: column = x / w + 1 and row = floor((y - off_y) / w) + 1; with w 60
			// and off_y 200, (130, 330) is cell (3, 3). floor puts a touch just above the board at
			// row 0 instead of truncating it to row 1.
			int x  = (int)(e.getX()/w)+1;
			int y  = (int)Math.floor((e.getY() - Gem.off_y)/w)+1;
			if (((x > 0)&&(x<9)&&(y>0)&&(y<9)))
			{
				// wait up to 3 seconds for the running logic pass before handling the touch
				long now = SystemClock.uptimeMillis();
				// Spins on this thread for up to 3 s, waiting for runPlaying to leave
				// table.update. As soon as logic is false the tap goes to oneTouch; if time runs
				// out, the tap is dropped.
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

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// Fling: step from the start cell one cell along the dominant velocity axis. A tie goes
		// horizontal and zero counts as positive, so a fling of (-300, 100) swaps with the cell to
		// the left.
		if (e1 == null || e2 == null) {
			return false;
		}

		int x0 = (int)(e1.getX() / w) + 1;
		int y0 = (int)Math.floor((e1.getY() - Gem.off_y) / w) + 1;

		int x1 = x0;
		int y1 = y0;
		if (Math.abs(velocityX) >= Math.abs(velocityY)){
			if (velocityX >= 0){
				x1 += 1;
			}else{
				x1 -= 1;
			}
		}else{
			if (velocityY >= 0){
				y1 += 1;
			}else{
				y1 -= 1;
			}
		}

		// Both cells must be on the 8×8 board, so a fling from an edge cell outward does nothing.
		if (x0 > 0 && x0 < 9 && y0 > 0 && y0 < 9
				 && x1 > 0 && x1 < 9 && y1 > 0 && y1 < 9){
			// wait up to 3 seconds for the logic pass to finish
			long start = SystemClock.uptimeMillis();
			// Same bounded spin as onDown: swap as soon as the board update finishes, and give up
			// after 3 s.
			while (true){
				if (!logic){
					table.twoTouch(x0, y0, x1, y1);
					break;
				}
				if (SystemClock.uptimeMillis() - start > 3000){
					break;
				}
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		if (e1 == null || e2 == null) {
			return false;
		}

		// Uses the gesture's start point, so after a swap the start must be moved away to allow
		// only one swap per scroll.
		int x0 = (int)(e1.getX() / w) + 1;
		int y0 = (int)Math.floor((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = x0;
		int y1 = y0;

		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();

		// Comparing squared distance avoids a square root. The finger must travel at least one
		// cell before a swap, so with w 60 a 50-pixel drag does nothing and a 70-pixel drag swaps.
		float D = dx * dx + dy * dy;
		if (D < w * w){
			return false;
		}
		if (Math.abs(dx) >= Math.abs(dy)){
			if (dx >= 0){
				x1 += 1;
			}else{
				x1 -= 1;
			}
		}else{
			if (dy >= 0){
				y1 += 1;
			}else{
				y1 -= 1;
			}
		}

		if (x0 > 0 && x0 < 9 && y0 > 0 && y0 < 9){
			if (x1 > 0 && x1 < 9 && y1 > 0 && y1 < 9){
				long start = SystemClock.uptimeMillis();
				while (true){
					if (!logic){
						table.twoTouch(x0, y0, x1, y1);
						// move the start point away so the same scroll does not swap again
						e1.setLocation(-100, -100);
						break;
					}
					if (SystemClock.uptimeMillis() - start > 3000){
						break;
					}
				}
			}
		}

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	private boolean hintTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// In-game hint button, measured in sixtieths of a cell. It starts 2.55 cells from the left
		// and is 223/60 cells wide and 80/60 tall below off_hint; with w 60 that is x 153 to 376
		// and 80 pixels tall.
		int hx = w * 153 / 60;
		int hy = Gem.off_hint;
		if (x > hx && x < hx + w * 223 / 60
				&& y > hy && y < hy + w * 80 / 60){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * On first use, creates the table for the given mode; otherwise reinitialises the existing
	 * one.
	 */
	public void iniGameView(int mode){
		if (table == null) table = new GemTable(mode, context);
		else table.reIni(mode);

	}

	/*
	 * 游戏逻辑
	 */
	private boolean mainLogic(){
		// Intro animation step, called once per premain frame. It returns false once nothing
		// moved, which ends the intro.
		boolean repaint = false;
		if (vLogo != 0 && logoY != 60){
			// Logo phase, in design y: starting from -60 at speed 19, the logo reaches 73, steps
			// back to 54 with speed 12, and rises to 66. It then steps back to 54 with speed 8,
			// reaches 62, which is within 3 of 60, and snaps there.
			if (logoY > 57 && logoY < 63){
				logoY = 60;
				repaint = true;
			}else if (logoY < 60){
				logoY += vLogo;
				repaint = true;
			}else if (logoY > 60){
				logoY -= vLogo;
				vLogo = vLogo * 2 / 3;
				repaint = true;
			}
		}else{
			// Button phase, entered once the logo is at 60. Speed grows by 2 each frame, the frame
			// moves down 4 per frame to 0, and both columns stop at design x 80.
			buttonVX += 2;
			if (frameY < 0){
				frameY += 4;
				repaint = true;
			}else{
				frameY = 0;
			}
			if (buttonX1 - buttonVX > 80){
				buttonX1 -= buttonVX;
				repaint = true;
			}else{
				buttonX1 = 80;
			}
			if (buttonX2 + buttonVX < 80){
				buttonX2 += buttonVX;
				repaint = true;
			}else{
				buttonX2 = 80;
			}
		}

		return repaint;
	}

	/*
	 * draw animations
	 */
	public void drawLogoAnimation(Canvas c){
		Textures.drawBitmap(c, ((Jewelry)context).texture.logo, 12 * Textures.width / 480, logoY * Textures.height / 860, null);
	}
	public void drawFrameAnimation(Canvas c){
	}
	private void resetButtonXPosition(){
		// buttons start off-screen and slide in
		buttonX1 = 480;
		buttonX2 = -321;
		// Only the buttons restart. logoY stays at 60 once runMain has pinned it, so later visits
		// to premain skip the logo drop and go straight to the button slide.
		buttonVX = 30;
	}
	/**
	 * Slide step for the choose and quest screens, with speed growing by 3. buttonX1 goes 480,
	 * 447, 411, 372, 330, 285, 237, 186, 132 and then 80, arriving on the ninth frame.
	 */
	private void chooseAndQuestLogic(){
		buttonVX += 3;

		if (buttonX1 - buttonVX > 80){
			buttonX1 -= buttonVX;
		}else{
			buttonX1 = 80;
		}
		if (buttonX2 + buttonVX < 80){
			buttonX2 += buttonVX;
		}else{
			buttonX2 = 80;
		}
	}
	/**
	 * Draws the button, then its label centred on it. With Textures.isScale2 set, the centring
	 * offset taken from bitmap sizes is scaled by width/480 and height/860 like the positions;
	 * otherwise the sizes are used as they are.
	 */
	public static void drawButtonText(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint paint) {
		Textures.drawBitmap(c, button, x, y, paint);
		if (Textures.isScale2){
			Textures.drawBitmap(c, text, x + (button.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480
					, y + (button.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 860, paint);
		}else{
			Textures.drawBitmap(c, text, x + button.getWidth() / 2 - text.getWidth() / 2
					, y + button.getHeight() / 2 - text.getHeight() / 2, paint);
		}
	}

	/**
	 * Same computation as drawButtonText; used for the help button.
	 */
	public static void drawButtonText3(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint paint) {
		Textures.drawBitmap(c, button, x, y, paint);
		if (Textures.isScale2){
			Textures.drawBitmap(c, text, x + (button.getWidth() / 2 - text.getWidth() / 2) * Textures.width / 480
					, y + (button.getHeight() / 2 - text.getHeight() / 2) * Textures.height / 860, paint);
		}else{
			Textures.drawBitmap(c, text, x + button.getWidth() / 2 - text.getWidth() / 2
					, y + button.getHeight() / 2 - text.getHeight() / 2, paint);
		}
	}
	/**
	 * Draws straight to the canvas without Textures scaling, and moves the label right of centre
	 * by 3/32 of the button width, which is 30 pixels on a 320-wide button.
	 */
	public static void drawButtonText2(Canvas c, Bitmap text, Bitmap button
			, int x, int y, Paint paint) {
		c.drawBitmap(button, x, y, paint);
		c.drawBitmap(text, x + button.getWidth() / 2 - text.getWidth() / 2
				+ button.getWidth() * 3 / 32, y + button.getHeight() / 2 - text.getHeight() / 2, paint);
	}
	private Jewelry getJewelryActivity(){
		return context != null ? ((Jewelry)context) : null;
	}
	/**
	 * Button column for the current menu: play, score and help on the main screens; classic, time,
	 * new and endless on choose; and alchemy, stratamax and coming soon on quest. Neighbouring
	 * buttons use opposite columns, so they slide in from opposite sides.
	 */
	public void drawButtonAnimation(Canvas c){
		if (GameStatue == statue_main || GameStatue == statue_premain){
			if (playButtonTouched){
				// The y positions subtract the same offsets as the play, score and help hit boxes,
				// for example 350 - 40 = 310.
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlayTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 350 * Textures.height / 860 - 40 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlay, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 350 * Textures.height / 860 - 40 * Textures.height / 860, null);
			}
			if (scoreButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScoreTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480,  470 * Textures.height / 860 - 50 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScore, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 470 * Textures.height / 860 - 50 * Textures.height / 860, null);
			}
			if (helpButtonTouched){
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelpTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 590 * Textures.height / 860 - 60 * Textures.height / 860, null);
			}else{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 590 * Textures.height / 860 - 60 * Textures.height / 860, null);
			}
		}else if (GameStatue == statue_choose || GameStatue == statue_choose_3){

			if (classicButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextClassicTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 130 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextClassic, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 130 * Textures.height / 860, null);
			}
			if (timeButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextTimeTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 250 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextTime, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 250 * Textures.height / 860, null);
			}
			if (newModeButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.button_new_text_touched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 370 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.button_new_text, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 370 * Textures.height / 860, null);
			}
			if (endlessButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextEndlessTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 490 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextEndless, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 490 * Textures.height / 860, null);
			}
		}else if (GameStatue == statue_quest || GameStatue == statue_quest_3){
			// A locked quest mode shows its pressed label on button3, with a lock icon 55 design
			// units left of the button. Pressed and normal states are not drawn for it.
			if (GamePreference.alchemyLocked){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, ((Jewelry)context).texture.button3
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
				Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX1 - 55) * Textures.width / 480
						, 175 * Textures.height / 860, null);
			}else if (alchemyButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, ((Jewelry)context).texture.button1_touched
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemy, ((Jewelry)context).texture.button1
						, buttonX1 * Textures.width / 480, 150 * Textures.height / 860, null);
			}
			if (GamePreference.stratamaxLocked){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, ((Jewelry)context).texture.button3
						, buttonX2 * Textures.width / 480,  270 * Textures.height / 860, null);
				Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX2 - 55) * Textures.width / 480
						, 295 * Textures.height / 860, null);
			}else if (stratamaxButtonTouched){
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, ((Jewelry)context).texture.button1_touched
						, buttonX2 * Textures.width / 480, 270 * Textures.height / 860, null);
			}else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamax, ((Jewelry)context).texture.button1
						, buttonX2 * Textures.width / 480, 270 * Textures.height / 860, null);
			}
			// The coming-soon button is fixed at x 80 and does not slide.
			drawButtonText(c, ((Jewelry)context).texture.buttonTextComing, ((Jewelry)context).texture.button3
					, 80 * Textures.width / 480, 390 * Textures.height / 860, null);

		}
		
	}
	/*
	 * draw rate, help and more buttons
	 */
	public void drawRateHelpAndMore(Canvas c){

		// All three icons use rate1's size as the source box and rate2's width and height for the
		// destination. They are centred on design y 710 at x 30, 130 and 230.
		r1.set(0, 0, ((Jewelry)context).texture.rate1.getWidth(), ((Jewelry)context).texture.rate1.getHeight());
		r2f.set(30 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 30 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (rateTouched){
			c.drawBitmap(((Jewelry)context).texture.rate2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.rate1, r1, r2f, null);
		}
		r2f.set(130 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 130 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (helpTouched){
			c.drawBitmap(((Jewelry)context).texture.help2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.help1, r1, r2f, null);
		}
		r2f.set(230 * Textures.width / 480, 710 * Textures.height / 860 - ((Jewelry)context).texture.rate2.getHeight() / 2
				, 230 * Textures.width / 480 + ((Jewelry)context).texture.rate2.getWidth()
				, 710 * Textures.height / 860 + ((Jewelry)context).texture.rate2.getHeight() / 2);
		if (moreTouched){
			c.drawBitmap(((Jewelry)context).texture.more2, r1, r2f, null);
		}else{
			c.drawBitmap(((Jewelry)context).texture.more1, r1, r2f, null);
		}
		
	}


	public void runMain(){
		try {

			canvas = mSurfaceHolder.lockCanvas();
			if (((Jewelry)context).texture.bg_loading != null){
				if (!((Jewelry)context).texture.bg_loading.isRecycled()){
					Textures.drawBitmap(canvas, ((Jewelry)context).texture.bg_loading, 0, 0, null);
				}
			}

			// The main screen shows the finished layout, so any position left mid-slide is snapped
			// to its end.
			if (buttonX1 != 80 || buttonX2 != 80 || frameY != 0 || logoY != 60){
				logoY = 60;
				frameY = 0;
				buttonX1 = 80;
				buttonX2 = 80;
			}

				/*欢迎动画*/
				if (((Jewelry)context).texture.bg_loading != null){
					// Menu items are drawn only while the background bitmap exists and is not
					// recycled.
					if (!((Jewelry)context).texture.bg_loading.isRecycled()){
						starAnimation(canvas);
						drawLogoAnimation(canvas);
						drawFrameAnimation(canvas);
						drawButtonAnimation(canvas);
						drawRateHelpAndMore(canvas);
					}
				}

		} catch (Exception e) {
			
			e.printStackTrace();
		}finally{
			if (canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);

			}
		}
	}



	private void drawLeaderAnimation(Canvas c) {
		if ((leaderX < 50 && leaderL) || (leaderX > 50 && !leaderL)){
			leaderL = !leaderL;
			leaderVX = -leaderVX / 2;
		}
		leaderX += leaderVX;
		r1.set(0, 0, ((Jewelry)context).texture.leader.getWidth()
				, ((Jewelry)context).texture.leader.getHeight() / 2);
		r2f.set(leaderX * Textures.width / 480, 700 * Textures.height / 860
				, leaderX * Textures.width / 480 + ((Jewelry)context).texture.sound.getWidth()
				, 700 * Textures.height / 860 + ((Jewelry)context).texture.sound.getHeight() / 2);
		c.drawBitmap(((Jewelry)context).texture.leader, r1, r2f, null);
	}

	/**
	 * Intro frame shown after loading and whenever the menu is re-entered through premain. It
	 * draws the background, takes one mainLogic step, then draws the logo, the buttons and the
	 * bottom icons fading in.
	 */
	public void runPreMain() {

		try {
			canvas = mSurfaceHolder.lockCanvas();

			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			}

			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {
				// mainLogic advances the intro one step per frame, and the frame in which the
				// intro ends still draws below.
				if (!mainLogic()) {

					// setGameStatue(statue_main) runs when mainLogic returns false.
					setGameStatue(statue_main);
				}
			}

			if (((Jewelry) context).texture.bg_loading != null
					&& !((Jewelry) context).texture.bg_loading.isRecycled()) {

				drawLogoAnimation(canvas);

				drawFrameAnimation(canvas);

				drawButtonAnimation(canvas);

				// rate, help and more buttons along the bottom, fading in with the buttons
				r1.set(0, 0, ((Jewelry) context).texture.rate1.getWidth(),
						((Jewelry) context).texture.rate1.getHeight());
				r2f.set(Textures.width * 30 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.rate2.getHeight() / 2,
						Textures.width * 30 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.rate2.getHeight() / 2);
				// Icons fade in as buttonX2 approaches 80, using alpha = 255 - 250·(80 -
				// buttonX2)/400. This gives 5 at -321, 130 at -120 and 255 at 80.
				p.setAlpha(255 - 250 * (80 - buttonX2) / 400);
				canvas.drawBitmap(((Jewelry) context).texture.rate1, r1, r2f, p);

				r2f.set(Textures.width * 130 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.rate2.getHeight() / 2,
						Textures.width * 130 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.rate2.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.help1, r1, r2f, p);

				r2f.set(Textures.width * 230 / 480,
						Textures.height * 710 / 860
								- ((Jewelry) context).texture.more2.getHeight() / 2,
						Textures.width * 230 / 480
								+ ((Jewelry) context).texture.rate2.getWidth(),
						Textures.height * 710 / 860
								+ ((Jewelry) context).texture.more2.getHeight() / 2);
				canvas.drawBitmap(((Jewelry) context).texture.more1, r1, r2f, p);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runLoading2() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			// Loading silences any play or main music still playing.
			if (Jewelry.musicType == Jewelry.playType || Jewelry.musicType == Jewelry.mainType) {

				((Jewelry) context).setNullMusic();
			}

			// The background and loading bar are drawn only for the first three frames after a
			// reset of secondShown1, and on every frame once loading is done.
			if ((secondShown1 < 3) || loaded) {
				secondShown1++;

				Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0,
						null);
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.loading1, Textures.width
						/ 2 - Textures.width * 125 / 480, Textures.height
						- (Textures.width * 100 / 480), Gem.p);
			}
			// Once loading is done and the activity reports backOver, the Gem.p alpha steps at
			// most once per 50 ms. Main music starts, at volume 0 if music is off, and the state
			// moves to premain in this same frame.
			if (loaded && ((Jewelry) context).backOver) {
				if (SystemClock.uptimeMillis() - loadingCount > 50) {
					loadingCount = SystemClock.uptimeMillis();
					if (loadingAccent) {
						loadingAlpha2 += 30;
					} else {
						loadingAlpha2 -= 30;
					}
					if (loadingAlpha2 > 255) {
						loadingAlpha2 = 255;
						loadingAccent = false;
					} else if (loadingAlpha2 < 50) {
						loadingAccent = true;
					}
					Gem.p.reset();
					Gem.p.setAlpha(loadingAlpha2);
				}
				if(GamePreference.music){
					((Jewelry)context).setMainMusic();
					SoundManager.setMusicVolume(1);
					SoundManager.setMusicOn(true);
				}else{
					((Jewelry)context).setMainMusic();
					SoundManager.setMusicOn(true);
					SoundManager.setMusicVolume(0);
				}
				setGameStatue(statue_premain);
			}

			// loadingAlpha falls by one per frame, never below 0, and is capped at 150, 100 and 50
			// as the second, first and third star layers become ready.
			loadingAlpha--;
			if (loadingAlpha < 0) {
				loadingAlpha = 0;
			}
			if (((Jewelry) context).texture.stars2 != null
					&& !((Jewelry) context).texture.stars2.isRecycled()
					&& ((Jewelry) context).texture.preStar2) {
				// On the first frame a star layer is ready, the three-frame redraw restarts and
				// the scratch canvas is bound to bg_loading.
				if (!secondShown2) {
					secondShown1 = 0;
					secondShown2 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 150 ? loadingAlpha : 150;
			}
			if (((Jewelry) context).texture.stars1 != null
					&& !((Jewelry) context).texture.stars1.isRecycled()
					&& ((Jewelry) context).texture.preStar1) {
				if (!secondShown3) {
					secondShown1 = 0;
					secondShown3 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 100 ? loadingAlpha : 100;
			}
			if (((Jewelry) context).texture.stars3 != null
					&& !((Jewelry) context).texture.stars3.isRecycled()
					&& ((Jewelry) context).texture.preStar3) {
				if (!secondShown4) {
					secondShown1 = 0;
					secondShown4 = true;
					can.setBitmap(((Jewelry) context).texture.bg_loading);
				}
				loadingAlpha = loadingAlpha < 50 ? loadingAlpha : 50;
			}
			frameY = -37;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runPlaying() {
		try {
			canvas = mSurfaceHolder.lockCanvas();
			// catch up with a second update when the last frame took too long
			if (((int) (SystemClock.uptimeMillis() - timePlaying)) > 50) {
				timePlaying = SystemClock.uptimeMillis();
				// logic brackets each update, so the gesture callbacks wait instead of changing
				// the board mid-update.
				logic = true;
				table.update(canvas);
				table.update(canvas);
				logic = false;

			} else {
				timePlaying = SystemClock.uptimeMillis();
				logic = true;
				table.update(canvas);

				logic = false;
			}

			// The board is drawn once after its updates.
			table.onDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void onMusic() {
		// If the first flagged sound plays this call, every sound from index 1 up is paused
		// before it starts.
		for (int j = 1; j < SoundConstants.amount; j++) {
			// Only the lowest flagged sound index is considered. If its gap since the last sound
			// has passed, every sound from 1 up is paused first.
			if (GemTable.musicArray[j]) {
				if ((SystemClock.uptimeMillis() - lastPlayTime) > (lastPlayI == SoundConstants.sound_drop
						&& j == SoundConstants.sound_drop ? 100 : 200)) {
					for (int i = 1; i < SoundConstants.amount; i++) {
						SoundManager.pauseSound(i);
					}
				}
				break;
			}
		}
		// The second pass starts that same sound if its gap has passed. Otherwise it returns
		// before the flags are cleared, so the sound is tried again next frame.
		for (int j = 1; j < SoundConstants.amount; j++) {
			if (GemTable.musicArray[j]) {
				if (lastPlayI == SoundConstants.sound_drop
						&& j == SoundConstants.sound_drop) {
					if ((SystemClock.uptimeMillis() - lastPlayTime) > 100) {
						SoundManager.playSound(j);
						lastPlayTime = SystemClock.uptimeMillis();
						lastPlayI = j;
					} else
						return;
				} else if ((SystemClock.uptimeMillis() - lastPlayTime) > 200) {
					SoundManager.playSound(j);
					lastPlayTime = SystemClock.uptimeMillis();
					lastPlayI = j;
				} else
					return;

				// combo sounds
				if (14 <= j && j <= 18) {
					GemTable.comboSound++;
				}

				break;
			}

		}
		// Reached after a sound starts or when none was flagged; any other flags from this frame
		// are dropped.
		for (int j = 0; j < SoundConstants.amount; j++)
			GemTable.musicArray[j] = false;
	}

	/**
	 * Choose menu frame: background, a sparkle, one slide step, then the buttons.
	 */
	public void runChoose() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			starAnimation(canvas);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	public void runQuest() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);

			starAnimation(canvas);
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);
			drawButtonAnimation(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}

	}

	private void runQuest3() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			// Overlay frame. The menu buttons are not drawn, but the slide still steps because
			// draw3things uses the same columns. The background is dimmed with black at alpha 175
			// before the three buttons are drawn.
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runChoose3() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);
			// Same overlay as the quest version, over the choose background.
			chooseAndQuestLogic();
			drawFrameAnimation(canvas);

			canvas.drawARGB(175, 0, 0, 0);
			draw3things(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	// continue / new / cancel buttons over the dimmed menu
	private void draw3things(Canvas c) {
		// Each button draws a bbyy background, index 1 when pressed and 0 otherwise, then its
		// label at the same spot. Continue and cancel use buttonX1 and new uses buttonX2, each 60
		// units right of its column, so they enter from opposite sides.
		if (continueButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 350 / 860
					- Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue_touched,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 350
							/ 860 - Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 350 / 860
					- Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 350
							/ 860 - Textures.width * 70 / 480, null);
		}
		if (newButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX2 + 60)
					* Textures.width / 480, Textures.height * 370 / 860, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_new_touched,
					(buttonX2 + 60) * Textures.width / 480, Textures.height * 370
							/ 860, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX2 + 60)
					* Textures.width / 480, Textures.height * 370 / 860, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_new,
					(buttonX2 + 60) * Textures.width / 480, Textures.height * 370
							/ 860, null);
		}
		if (cancelButtonTouched) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[1], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 390 / 860
					+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel_touched,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 390
							/ 860 + Textures.width * 70 / 480, null);
		} else {
			Textures.drawBitmap(c, ((Jewelry) context).texture.bbyy[0], (buttonX1 + 60)
					* Textures.width / 480, Textures.height * 390 / 860
					+ Textures.width * 70 / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel,
					(buttonX1 + 60) * Textures.width / 480, Textures.height * 390
							/ 860 + Textures.width * 70 / 480, null);
		}
	}

	/**
	 * Score screen frame: background, blink timing, a sparkle, the page slide and then the pages.
	 */
	public void runScore() {
		try {

			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0, 0, null);

			// blinkCount reaches 101 after 101 frames; then blinkRank becomes 11 and the counting
			// stops.
			if (blinkRank != 11) {
				blinkCount++;
				if (blinkCount > 100) {
					blinkCount = 0;
					blinkRank = 11;
				}
			}

			starAnimation(canvas);

			scoreMenuLogic();
			drawScoreFrameAndContent(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Pages appear in place at 30 with the base speed.
	 */
	private void resetScoreMenuPosition() {
		scoreMenuVX = 30;
		scoreMenuX1 = 30;
		scoreMenuX2 = 30;
	}

	private void resetScoreMenuV() {
		scoreMenuVX = 30;

	}

	/**
	 * Used by the right arrow: the new page starts at -420 and slides in from the left.
	 */
	private void resetScoreMenuPositionRight() {
		scoreMenuVX = 30;
		scoreMenuX2 = -420;
	}

	/**
	 * Used by the left arrow: the new page starts at 480 and slides in from the right.
	 */
	private void resetScoreMenuPositionLeft() {
		scoreMenuVX = 30;
		scoreMenuX2 = 480;
	}

	// slides the score pages back towards x = 30 while not being dragged
	private void scoreMenuLogic() {
		if (!scoreStickTouched) {
			long time = SystemClock.uptimeMillis();
			// The second test also restarts the timer if arrowTime lies ahead of now.
			if (time - arrowTime > 300 || arrowTime > time) {
				arrowTime = SystemClock.uptimeMillis();
				arrowBoolean *= -1;
			}
			// Speed grows by 3 each frame from 30. An offset moves towards 30 from either side and
			// snaps to it when one more step would pass it. From -420 it goes -387, -351, -312,
			// -270, -225, -177, -126, -72, -15, then reaches 30 on the tenth frame.
			scoreMenuVX += 3;
			if (scoreMenuX1 - scoreMenuVX > 30) {
				scoreMenuX1 -= scoreMenuVX;
			} else
				scoreMenuX1 = 30;

			if (scoreMenuX2 + scoreMenuVX < 30) {
				scoreMenuX2 += scoreMenuVX;
			} else if (scoreMenuX2 - scoreMenuVX > 30) {
				scoreMenuX2 -= scoreMenuVX;
			} else
				scoreMenuX2 = 30;
		}
	}

	private void starAnimation(Canvas c) {
		starAnimationCount++;
		// One sparkle every tenth frame, at a random point in the top 200 design rows with both
		// coordinates scaled by width. Nothing is drawn if the sparkle bitmap is missing.
		if ((starAnimationCount % 10) == 1) {
			if (((Jewelry) context).texture.stars_shining != null) {
				Textures.drawBitmap(
						c,
						((Jewelry) context).texture.stars_shining,
						Gem.RNG.nextInt(480) * Textures.width / 480,
						Gem.RNG.nextInt(200)
								* Textures.width / 480, null);
			}
		}
		if (starAnimationCount > 160)
			starAnimationCount = 0;
	}

	private void drawScoreFrameAndContent(Canvas c) {
		// Headers are drawn for the centre page and for its neighbours 480 units to either side,
		// so they move with the drag.
		scoreOffY = Textures.height * 140 / 860;
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date, (scoreMenuX2 + 150)
				* Textures.width / 480, scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date,
				(scoreMenuX2 + 480 + 150) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_date,
				(scoreMenuX2 - 480 + 150) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 300) * Textures.width / 480, scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 + 480 + 300) * Textures.width / 480,
				scoreOffY, null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_score,
				(scoreMenuX2 - 480 + 300) * Textures.width / 480,
				scoreOffY, null);
		drawScoreMenuContent(c);
	}


	private void drawScoreMenuContent(Canvas c) {
		Bitmap b = null;
		// Classic, time and new leave a title bitmap in b for centring below. Alchemy and
		// stratamax draw their label in a box placed from scoreMenuX1, so it moves with that
		// offset.
		switch(GameView.playMode) {
		case classicMode:
			b = ((Jewelry) context).texture.score_normal;
			break;
			
		case timeMode:
			b = ((Jewelry) context).texture.score_time;
			break;
			
			
		case newMode:
			b = ((Jewelry) context).texture.score_new;
			break;
			
		case alchemyMode:
			r2f.set(scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					- (87 * Textures.width / 480),
					(100 * Textures.height / 860) + (28 * Textures.width / 480),
					scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					+ (83 * Textures.width / 480),
					(100 * Textures.height / 860) + (58 * Textures.width / 480));
			Textures.drawBitmap(c, ((Jewelry) context).texture.buttonTextAlchemyTouched, null, r2f, null);
			break;
			
		case stratamaxMode:
			r2f.set(scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					- (88 * Textures.width / 480),
					(100 * Textures.height / 860) + (28 * Textures.width / 480),
					scoreMenuX1 * Textures.width / 480 + (285 * Textures.width / 480)
					+ (83 * Textures.width / 480),
					(100 * Textures.height / 860) + (58 * Textures.width / 480));
			Textures.drawBitmap(c, ((Jewelry) context).texture.buttonTextStratamaxTouched, null, r2f, null);
			break;
		}
		// The title is centred on design point (240, 80): half the bitmap size is subtracted and
		// added around that point. Modes 4 and 6 have no title bitmap; the switch drew their name.
		if (b != null) {
			r2f.set(240 * Textures.width / 480 - b.getWidth() / 2,
					80 * Textures.height / 860 - b.getHeight() / 2,
					240 * Textures.width / 480 + b.getWidth() / 2,
					80 * Textures.height / 860 + b.getHeight() / 2);
			Textures.drawBitmap(c, b, null, r2f, null);
		}
		
		b = ((Jewelry) context).texture.score_arrow_l;
		// The arrows are centred on design x 50 and 430 and shift 5 units in opposite directions
		// as arrowBoolean flips, giving 55 and 425, then 45 and 435.
		r2f.set((50 + arrowBoolean * 5) * Textures.width / 480 - b.getWidth() / 2,
				80 * Textures.height / 860 - b.getHeight() / 2,
				(50 + arrowBoolean * 5) * Textures.width / 480 + b.getWidth() / 2,
				80 * Textures.height / 860 + b.getHeight() / 2);
		Textures.drawBitmap(c, b, null, r2f, null);
		
		b = ((Jewelry) context).texture.score_arrow;
		r2f.set((430 - arrowBoolean * 5) * Textures.width / 480 - b.getWidth() / 2,
				80 * Textures.height / 860 - b.getHeight() / 2,
				(430 - arrowBoolean * 5) * Textures.width / 480 + b.getWidth() / 2,
				80 * Textures.height / 860 + b.getHeight() / 2);
		Textures.drawBitmap(c, b, null, r2f, null);
		
		drawScoreRankDateByPreferences(c);
	}
	public void setScoreShow(int rank) {
		// Values outside 1 to 7, such as the 11 used for none, blink nothing.
		blinkRank = rank;
	}
	// The selected row (blinkRank) blinks: it is skipped for half of every 10 frames.
	private void drawScoreRankDateByPreferences(Canvas c) {
		// Ranks 1 to 7 are listed. While a rank blinks, its row is hidden on all three pages in
		// frames where blinkCount % 10 is 5 to 9.
		for(int i = 1; i < 8; i++) {
			if(blinkRank != i || blinkCount % 10 <= 4)
			drawScoreAndRank(c, i);
			
		}
	}
	private void drawScoreAndRank(Canvas c, int index) {
		// Draws the row on the centre page and on both neighbours. The score frame is always
		// drawn, but rank and date appear only where that page has a score.
		if(drawScore(c, index, 0)) {
			drawRank(c, index, 0);
			drawDate(c, index, 0);
		}
		
		if(drawScore(c, index, -1)) {
			drawRank(c, index, -1);
			drawDate(c, index, -1);
		}
		
		if(drawScore(c, index, 1)) {
			drawRank(c, index, 1);
			drawDate(c, index, 1);
		}		
	}
	private void drawRank(Canvas c, int index, int slide) {
		if(index == 10) {
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[1],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ 44 * Textures.width / 480,
					scoreOffY + (distanceY * (index) + 0) * Textures.width / 480, null);
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[0],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ (44 + 12) * Textures.width / 480,
					scoreOffY + (distanceY * (index) + 0) * Textures.width / 480, null);	
		} else {
			// One bitmap per rank from score_numbers, placed about 30 design units right of the
			// page edge and 60 above the row line, so rank 1 sits 15 units below scoreOffY.
			Textures.drawBitmap(c, ((Jewelry) context).texture.score_numbers[index],
					(scoreMenuX2 + slide * 480 - 20) * Textures.width / 480
					+ 50 * Textures.width / 480,
					scoreOffY + (distanceY * (index) - 60) * Textures.width / 480, null);
		
		}
	}
	// Dates are stored as (year - 1900) * 10000 + month * 100 + day.
	public void drawDate(Canvas c, int index, int slide) {
		// Neighbouring pages show playMode - slide wrapped into 1 to 3. playMode 1 with slide 1
		// gives 0, which wraps to 3; playMode 3 with slide -1 gives 4, which wraps to 1.
		int mode = GameView.playMode - slide;
		if(mode < 1) {
			mode = 3;
		}
		if(mode > 3) {
			mode = 1;
		}
		// The year is taken out first, since the month is read from what remains once it is
		// removed.
		int yearTemp = (int)(GamePreference.date[mode][index] / 10000 + 1900);
		int monthTemp = (int)((GamePreference.date[mode][index]
				- (yearTemp - 1900) * 10000) / 100);
		int dayTemp = (int)(GamePreference.date[mode][index] % 100);
		// A day of 0 marks an empty slot, and nothing is drawn for it.
		if(dayTemp != 0) {
			long temp = yearTemp;
			int digitCount = getIntLength(temp);
			// s starts at 10^(digitCount - 1), so each pass peels off the leading digit. For 2023, s =
			// 1000 yields 2, then 0, 2 and 3.
			int s = 1;
			for(int i = 0; i < digitCount - 1; i++) {
				s *= 10;
			}
			int nx = 120 * Textures.width / 480;
			int ny = scoreOffY + (distanceY * (index) - 20) * Textures.width / 480;
			for(int i = 0; i < digitCount; i++) {
				int digit = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[digit],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				nx += 15 * Textures.width / 480;
			}
			// number[10] is drawn between year and month and between month and day.
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[10],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
			
			// Month and day reuse the digit loop, so they are drawn without leading zeros.
			temp = monthTemp;
			digitCount = getIntLength(temp);
			s = 1;
			for(int i = 0; i < digitCount - 1; i++) {
				s *= 10;
			}
			for(int i = 0; i < digitCount; i++) {
				int digit = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[digit],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				nx += 15 * Textures.width / 480;
			}					
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[10],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
			
			temp = dayTemp;
			digitCount = getIntLength(temp);
			s = 1;
			for(int i = 0; i < digitCount - 1; i++) {
				s *= 10;
			}
			for(int i = 0; i < digitCount; i++) {
				int digit = (int)(temp / s);
				temp = temp % s;
				s /= 10;
				Textures.drawBitmap(c, ((Jewelry) context).texture.number[digit],
						(scoreMenuX2 + slide * 480) * Textures.width / 480
						+ nx, ny, null);
				nx += 15 * Textures.width / 480;
			}					
		}
	}
	public boolean drawScore(Canvas c, int index, int slide) {
		int nx = (285) * Textures.width / 480;
		int ny = scoreOffY + (distanceY * (index) - 20) * Textures.width / 480;
		// The frame behind the row is drawn even when the slot turns out to be empty.
		Textures.drawBitmap(c, ((Jewelry) context).texture.score_frame,
				(scoreMenuX2 + slide * 480 - 230) * Textures.width / 480
				+ Textures.width / 2, ny - (20 * Textures.width / 480), null);
		int mode = GameView.playMode - slide;
		if(mode < 1) {
			mode = 3;
		}
		if(mode > 3) {
			mode = 1;
		}
		// A zero score is an empty slot; returning false skips its rank and date.
		long temp = GamePreference.score[mode][index];
		if(temp == 0) {
			return false;
		}
		// Same leading-digit loop as drawDate: for 12345, s starts at 10000 and digits 1, 2, 3, 4
		// and 5 are drawn left to right from design x 285.
		int digitCount = getIntLength(temp);
		int s = 1;
		for(int i = 0; i < digitCount - 1; i++) {
			s *= 10;
		}
		for(int i = 0; i < digitCount; i++) {
			int digit = (int)(temp / s);
			temp = temp % s;
			s /= 10;
			Textures.drawBitmap(c, ((Jewelry) context).texture.number[digit],
					(scoreMenuX2 + slide * 480) * Textures.width / 480
					+ nx, ny, null);
			nx += 15 * Textures.width / 480;
		}
		return true;
	}
	public int getIntLength(long v) {
		// Counts digits by raising s through 1, 10, 100 and so on, and a value below 1 still
		// reports 1. For example, 999 gives 3 and 1000 gives 4.
		int i = 0;
		int s = 1;
		while(v >= s) {
			i++;
			s *= 10;
		}
		if(i == 0) {
			i = 1;
		}
		return i;
	}
	public void runHelp() {
		try {
			// Help screen frame: the sound, music and hint toggles are drawn in their stored
			// states, each shrunk while pressed.
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0.0F, 0.0F, null);
			// r1 and r2 are the source boxes for the toggle icons; with Textures.isScale set,
			// their size is scaled by width/480.
			if(Textures.isScale) {
				r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth() * Textures.width / 480,
						((Jewelry) context).texture.sound.getHeight() * Textures.width / 480);
				r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth() * Textures.width / 480,
						((Jewelry) context).texture.hint1.getHeight() * Textures.width / 480);
			} else {
				r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
						((Jewelry) context).texture.sound.getHeight());
				r2.set(0, 0, ((Jewelry) context).texture.hint1.getWidth(),
						((Jewelry) context).texture.hint1.getHeight());				
			}
			// A pressed toggle's box shrinks by 5 design units on each side, so it looks pushed
			// in; the music and hint boxes below do the same.
			if(soundTouched == false) {
				r2f.set(120 * Textures.width / 480, 310 * Textures.height / 860,
						120 * Textures.width / 480 + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480));
			} else {
				r2f.set(120 * Textures.width / 480 + (5 * Textures.width / 480),
						310 * Textures.height / 860 + (5 * Textures.width / 480),
						120 * Textures.width / 480
						- (5 * Textures.width / 480) + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			}
			if(musicTouched == true) {
				r3f.set(280 * Textures.width / 480 + (5 * Textures.width / 480),
						310 * Textures.height / 860 + (5 * Textures.width / 480),
						280 * Textures.width / 480
						+ (80 * Textures.width / 480) - (5 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			} else {
				r3f.set(280 * Textures.width / 480, 310 * Textures.height / 860,
						280 * Textures.width / 480 + (80 * Textures.width / 480),
						310 * Textures.height / 860 + (80 * Textures.width / 480));
			}
			if(hintTouched == true) {
				r4f.set(105 * Textures.width / 480 + (5 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (5 * Textures.width / 480),
						105 * Textures.width / 480
						+ (270 * Textures.width / 480) - (5 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (80 * Textures.width / 480)
						- (5 * Textures.width / 480));
			} else {
				r4f.set(105 * Textures.width / 480, hintHeight * Textures.height / 860,
						105 * Textures.width / 480
						+ (270 * Textures.width / 480),
						hintHeight * Textures.height / 860 + (80 * Textures.width / 480));
			}
			// Icons show the stored preference: sound or sound2, music or music2, and hint2 when
			// hints are on or hint1 when they are off.
			if(GamePreference.getSound()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound, r1, r2f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.sound2, r1, r2f, null);
			}
			if(GamePreference.getMusic()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.music, r1, r3f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.music2, r1, r3f, null);
			}
			if(GamePreference.getHint()) {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint2, r2, r4f, null);
			} else {
				Textures.drawBitmap(canvas, ((Jewelry) context).texture.hint1, r2, r4f, null);
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	private void drawHelpPaper(Canvas c) {
		// One tick per call. Each animation divides the tick by 3, so a step lasts three calls.
		animationCount++;
		drawHelpAnimation1(c);
		drawHelpAnimation2(c);
		drawHelpAnimation3(c);
		drawHelpAnimation4(c);
		
		// Captions are placed in design units scaled by width, each below the animation it
		// explains.
		Textures.font.setCurrentLocation(80 * Textures.width / 480,
				helpPaperY + (300 * Textures.width / 480));
		Textures.font.writeString(c, "SWAP ADJACENT GEMS TO");
		Textures.font.setCurrentLocation(125 * Textures.width / 480,
				helpPaperY + (340 * Textures.width / 480));
		Textures.font.writeString(c, "MAKE SETS OF 3");
		Textures.font.setCurrentLocation(95 * Textures.width / 480,
				helpPaperY + (600 * Textures.width / 480));
		Textures.font.writeString(c, "4 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(175 * Textures.width / 480,
				helpPaperY + (640 * Textures.width / 480));
		Textures.font.writeString(c, "POWER GEM");
		Textures.font.setCurrentLocation(96 * Textures.width / 480,
				helpPaperY + (900 * Textures.width / 480));
		Textures.font.writeString(c, "5 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(180 * Textures.width / 480,
				helpPaperY + (940 * Textures.width / 480));
		Textures.font.writeString(c, "HYPERGEM");
		Textures.font.setCurrentLocation(71 * Textures.width / 480,
				helpPaperY + (1260 * Textures.width / 480));
		Textures.font.writeString(c, "MAKE AN L OR T MATCH TO");
		Textures.font.setCurrentLocation(63 * Textures.width / 480,
				helpPaperY + (1300 * Textures.width / 480));
		Textures.font.writeString(c, "CREATE A LIGHTENING GEM");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_classic,
				21 * Textures.width / 480,
				helpPaperY + (1400 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1450 * Textures.width / 480));
		Textures.font.writeString(c, "THE ORIGINAL MODE THAT ENDS");
		Textures.font.setCurrentLocation(34 * Textures.width / 480,
				helpPaperY + (1490 * Textures.width / 480));
		Textures.font.writeString(c, "WHEN NO MORE MOVES.");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_time,
				21 * Textures.width / 480,
				helpPaperY + (1550 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1600 * Textures.width / 480));
		Textures.font.writeString(c, "THE TIMED MODE REQUIRES YOU");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1640 * Textures.width / 480));
		Textures.font.writeString(c, "TO CHARGE UP THE TIME BAR.");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_endless,
				21 * Textures.width / 480,
				helpPaperY + (1700 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1750 * Textures.width / 480));
		Textures.font.writeString(c, "THE UNTIME AND ENDLESS MODE");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1790 * Textures.width / 480));
		Textures.font.writeString(c, "FOR RELAXING!");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_quest,
				21 * Textures.width / 480,
				helpPaperY + (1850 * Textures.width / 480), null);
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_alchemy,
				21 * Textures.width / 480,
				helpPaperY + (1900 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1950 * Textures.width / 480));
		Textures.font.writeString(c, "CHANGE BACKGROUND TO MITHRIL");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (1990 * Textures.width / 480));
		Textures.font.writeString(c, "BY YOUR LINE MATCHES!");
		Textures.drawBitmap(c, ((Jewelry) context).texture.help_stratamax,
				21 * Textures.width / 480,
				helpPaperY + (2050 * Textures.width / 480), null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (2100 * Textures.width / 480));
		Textures.font.writeString(c, "YOU HAVE ONLY 20 MOVES LEFT");
		Textures.font.setCurrentLocation(30 * Textures.width / 480,
				helpPaperY + (2140 * Textures.width / 480));
		Textures.font.writeString(c, "TO COMPLETE THE LEVEL.");
		// The shell is drawn once at 573/860 of the height plus one pixel.
		Textures.drawBitmap(c, ((Jewelry) context).texture.shell, 0.0F, 573 * Textures.height / 860 + 1, null);

		// Draw the shell a second time, rotated upside down.
		Gem.matrix.reset();
		// Rotating 180° about the bitmap's own centre maps it onto the same box at the origin, so
		// the flipped copy sits at the top-left; the zero translation leaves it there.
		Gem.matrix.postRotate(180.0F, ((Jewelry) context).texture.shell.getWidth() / 2,
				((Jewelry) context).texture.shell.getHeight() / 2);
		Gem.matrix.postTranslate(0.0F, 0.0F);
		Textures.drawBitmap(c, ((Jewelry) context).texture.shell, Gem.matrix, null);
	}

    // Help page animation: two jewels swap, three in a row light up and vanish.
    // 12 frames, each shown for 3 ticks of animationCount.
    private void drawHelpAnimation1(Canvas c) {
        // unit is one board cell, an eighth of the width; the gems sit in columns 2 to 5 on two
        // rows.
        int unit = Textures.width / 8;
        int topY = helpPaperY + Textures.width * 150 / 480;
        int bottomY = topY + unit;
        // Steps run from 1 to 12: counts 0-2 show step 1, counts 33-35 show step 12, and 36 starts
        // over.
        switch (animationCount / 3 % 12 + 1) {
            case 1:
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 2, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J1, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                // Steps 1 to 4 alternate targeted[0] and targeted[1] on the lower J1, making the
                // selection pulse.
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
                // J2 and the lower J1 move a third of a cell toward each other here, then two
                // thirds in step 6.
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
                // J2 now sits in the lower row and J1 in the upper, making three J1 in columns 2
                // to 4 of the top row. Those three cells play the vanish frames in steps 7 to 11.
                Textures.drawBitmap(c, ((Jewelry) context).texture.J2, unit * 3, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][0], unit * 4, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.V[1][0], unit * 3, bottomY - unit, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            case 8:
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
                Textures.drawBitmap(c, ((Jewelry) context).texture.J3, unit * 5, topY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J4, unit * 2, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J5, unit * 4, bottomY, null);
                Textures.drawBitmap(c, ((Jewelry) context).texture.J6, unit * 5, bottomY, null);
                break;
            default:
                break;
        }
    }

	
	// Draws one frame of the second help screen animation, choosing the jewels and light effects by the current animation step.
	private void drawHelpAnimation2(Canvas canvas){
		
				// Steps 1 to 6 repeat the select-and-swap of the first animation, but with J1 in
				// columns 4 and 5, so the swap makes four in a row. In steps 7 to 11 three of them
				// vanish while forming_light plays over column 3. Steps 12 to 14 show
				// power_light_star on the J1 left there.
				switch(animationCount/3%14+1){
				case 1:					
						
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
				case 5:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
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
				case 6:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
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
				case 7:					
						
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*2, this.helpPaperY + Textures.width*450/480, 
							null);	
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*4, this.helpPaperY + Textures.width*450/480, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width/8*5, this.helpPaperY + Textures.width*450/480, 
							null);
				
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width/8*3, this.helpPaperY + Textures.width*450/480 + Textures.width/8 - Textures.width/8, 
							null);
					Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width/8*2, this.helpPaperY + Textures.width*450/480 + Textures.width/8, 
							null);	
					// forming_light is placed 21 design units up and to the left of the cell.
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
					
					// power_light_star is placed 6 design units right of and below the top-left
					// corner of that cell.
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
				default:	
					
					
					break;
				
				}
	}

	/*
	 * GameView is the view that runs the game's screen.
	 */

	/*
	 * Draws the third help animation: jewel bitmaps are placed on the help paper
	 * according to the current animation step (14 steps, each held for 3 counts).
	 */
	private void drawHelpAnimation3(Canvas canvas) {
		// Steps 1 to 14, as in the second animation; here five J1 form in the top row.
		switch (animationCount / 3 % 14 + 1) {
		case 1:
			// Columns are shifted half a cell left, x = width/8·n - width/16, so five gems in
			// columns 2 to 6 sit centred on the width.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// Steps 1 to 4 pulse the selection on the lower J1 in the middle column.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 3:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			// J2 and the lower J1 trade rows over steps 5 and 6, filling the top row with five J1.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width * 2 / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 7:
			// In steps 7 to 11 the four outer J1 vanish while the middle cell becomes J8 under
			// forming_magiccube frames 0, 2, 4, 5 and 6. Frames 7 and 8 are also drawn 140 units
			// to the left in steps 7 and 8.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[7], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 140 / 480,
					helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[0], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			break;
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[8], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 140 / 480,
					helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[2], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			break;
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[4], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[5], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 11:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[6], Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 28 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			break;
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			// Steps 12 to 14 keep J8 with power_magiccube drawn 18 units up and to the left over
			// it.
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		case 13:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		case 14:
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 8 / 2, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
			Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 8 / 2 - Textures.width * 18 / 480,
					helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
			break;
		}
	}

	
	/* 도움말 애니메이션 4 그리기 ( Draw help animation 4.)*/
	private void drawHelpAnimation4(Canvas canvas) {
		// 3 frames per step, 14 steps per loop
		switch (animationCount/3 % 14 + 1) {
		// Steps are listed from 14 down to 1; the order of cases does not matter, and step 1 still
		// shows first. J1 in column 2 is selected and trades with J2 in column 3. The J1 now in
		// column 3 lines up with the two J1 to its right in the top row and the two below it,
		// forming an L shape.
		case 14:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			// Steps 11 to 14 bring back J1 at column 3 of the top row, with power_fire[6] frames
			// 0, 2, 4 and 6 drawn 5 design units up and to the left.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][6],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 13:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][4],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 12:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][2],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 11:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.power_fire[6][0],
					Textures.width/8*3 - Textures.width*5/480,
					helpPaperY + Textures.width*1050/480 - Textures.width*5/480,null);
			break;

		case 10:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][4],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			// In steps 6 to 10 the four matched cells vanish while forming_magiccube frames 0, 2,
			// 4, 5 and 6 play 28 units up and to the left of the corner cell.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[6],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480 + Textures.width*1050/480,null);
			break;

		case 9:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][3],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[5],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480+Textures.width*1050/480,null);
			break;
				
		case 8:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][2],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[4],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY-Textures.width*28/480+Textures.width*1050/480,null);
			break;
			
		case 7:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][1],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[2],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY - Textures.width*28/480 + Textures.width*1050/480,null);
			break;
			
		case 6:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*4,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*5,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY + Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.V[1][0],Textures.width/8*3,
					helpPaperY + Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.forming_magiccube[0],
					Textures.width/8*3 - Textures.width*28/480,
					helpPaperY-Textures.width*28/480 + Textures.width*1050/480,null);
			break;

		case 5:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY + Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY + Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
							Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
							helpPaperY+Textures.width*1050/480+Textures.width/4,null);
							Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
							helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;
			
		case 4:
			// In step 4, J1 and J2 in the top row have moved toward each other by two thirds of a
			// cell; in step 3 they moved a third.
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,
					Textures.width/8*2+Textures.width/4/3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,
					Textures.width/8*3-Textures.width/4/3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;			

		case 3:				
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,
					Textures.width/8*2 + Textures.width/8/3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,
					Textures.width/8*3-Textures.width/8/3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			break;
			
		case 2:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/8,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
						helpPaperY+Textures.width*1050/480+Textures.width/4,null);
				// Steps 1 and 2 alternate targeted[0] and targeted[1] on J1 in column 2.
				Textures.drawBitmap(canvas,((Jewelry) context).texture.targeted[1],Textures.width/8*2,
						helpPaperY+Textures.width*1050/480,null);
			break;

		case 1:
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J4,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J5,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J6,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/8,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J7,Textures.width/8*2,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J1,Textures.width/8*3,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J3,Textures.width/8*4,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.J2,Textures.width/8*5,
					helpPaperY+Textures.width*1050/480+Textures.width/4,null);
			Textures.drawBitmap(canvas,((Jewelry) context).texture.targeted[0],Textures.width/8*2,
					helpPaperY+Textures.width*1050/480,null);
			break;
			
		default:
			break;
		}
	}
}
