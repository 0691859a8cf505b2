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
import com.telneria.sdk.util.TestLine;

/**
 * The game's single drawing surface. One loop thread draws whichever screen GameStatue selects,
 * and the surface callbacks start, park or end that thread.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,GestureDetector.OnGestureListener{
	public boolean TextureLoaded;
	/**标识游戏当前处于哪一个状态*/
	private static int GameStatue;
	
	/**游玩模式*/
	public static int playMode;
	public static final int classicMode = 1;
	public static final int timeMode = 2;
	public static final int newMode = 3;
	public static final int endlessMode = 5;
	public static final int alchemyMode = 4;
	public static final int stratamaxMode = 6;
	public static final int twistMode = 7;
	public boolean loaded;
	/**游戏的各个状态*/
	public static final int statue_loading = 0;
	public static final int statue_main = 1;
	public static final int statue_selecting = 2;
	public static final int statue_score = 3;
	public static final int statue_playing = 4;
	public static final int statue_premain = 5;
	public static final int statue_choose = 6;
	public static final int statue_quest = 7;
	public static final int statue_help = 8;
	public static final int statue_chooose_3 = 9;
	public static final int statue_quest_3 = 10;
	public static final int statue_small_help = 11;
	public static final int statue_small_help_pre = 12;
	
	/**是否退出游戏*/
	public static boolean quitGame;
	
	private Context context;
	/** 是否创建 */
	private boolean isCreated;
	
	/** 游戏的主循环线程 */
	private Thread mGameThread;
	
	/** 定义SurfaceHolder */
	private SurfaceHolder mSurfaceHolder;
	
	/** 定义Canvas */
	private Canvas canvas;
	Canvas can = new Canvas();

	/**Surface是否准备好了*/
	private boolean surfaceReady;
		
	public GemTable table;
	
	/** mainRunning 控制运行 */
	private static boolean running;
	
	/*游戏运行时间*/
	private long timePlaying;
	
	/*游戏是否暂停*/
	public static boolean paused;
	/*主循环的帧计时*/
	private long startTime;
	private long finishTime;
	private long deltaTime;
	private long finalDelta;
	
	/*时钟*/
	private int animationCount;
	private int starAnimationCount;
	private long endTime;
	private boolean logic = false;
	int runSmallHelpPreConnt = 0;
	int jcount;
	int j = 11;
	private int w;
	
	private final int off_y_3_thing = 20;
	
	/*绘制类*/
	private Paint p = new Paint();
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
	private int vLogo = 19;
	private int frameY = -37;
	private Matrix frameMatrix = new Matrix();
	private final int buttonStaticVX = 30;
	private int buttonVX = buttonStaticVX;
	
	
	/*choose界面的状态*/
	private boolean newModeButtonTouched;
	private boolean classicButtonTouched;
	private boolean timeButtonTouched;
	private boolean stratamaxButtonTouched;
	private boolean endlessButtonTouched;
	private boolean newButtonTouched;
	
	private int buttonX1 = 480;
	private int buttonX2 = -321;
	private final int buttonX3 = 80;
	private final int play_off_y = 40;
	private final int score_off_y = 50;
	boolean asd;
	private boolean scoreButtonTouched;
	private boolean advanceButtonTouched = false;
	private boolean classiccButtonTouched = false;
	private boolean questButtonTouched;
	
	private boolean notFirstRunPlaying;
	private int notFirstRunPlayingCount;
	
	/*music*/
	private final int music_off_y = 10;
	private long dropSoundTime;
	
	private boolean scoreStickTouched;
	private float scoreStickX;
	private float stickY;
	private float stickY2;
	private boolean moreTouched;
	private boolean rateTouched;
	private RectF featureBitmapRectf;
	private Bitmap featureBitmap;
	private int featuredgame_off_y;
	
	private int helpplayMode;
	private boolean helpTouched;
	private long lastPlayTime;
	private int secondShown1;
	private boolean secondShown2;
	private boolean secondShown3;
	private boolean secondShown4;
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
	public static boolean hintButtonTouched = false;
	private int gamecenter_off_y;
	private boolean cancelButtonTouched;
	private boolean continueButtonTouched;
	private boolean alchemyButtonTouched;
	
	private int scoreMenuX1 = 480;
	private int scoreMenuX2 = -420;
	private final int scoreMenuX = 30;
	private int scoreMenuVX = 30;
	private static int scoreOffY = 0;
	long arrowTime = 0;
	private int arrowBoolean = 1;
	private int distanceY = 75;
	private int hintHeight = 450;
	private int helpPaperY = 0;
	private boolean playButtonTouched;
	/**暂停时主线程在此锁上等待*/
	private static byte[] pauseLock = new byte[0];
	/**
	 * Set while the loop thread should wait on pauseLock.
	 */
	private static boolean pauseGame = false;
	
	GestureDetector gestureDector;

	/**构造方法*/	
	public GameView(Context context){
		super(context);
		this.context = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDector = new GestureDetector(this);
			this.setKeepScreenOn(true);
	}
	
	/**构造方法*/
	public GameView(Context context,AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		gestureDector = new GestureDetector(this);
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
		// The flag is taken before GameStatue changes: only leaving the playing screen for the
		// main or score screen copies the buffered score into the score menu.
		boolean InsertBufferToScoreMenu = false;
		if(GameStatue==statue_playing&&(i==statue_main||i==statue_score)){
			InsertBufferToScoreMenu = true;
		}
		// Button slide-in positions are reset, except when quest or choose is entered from its _3
		// variant.
		if(i==statue_premain||(i==statue_quest&&GameStatue!=statue_quest_3)||(i==statue_choose&&GameStatue!=statue_chooose_3)){
			resetButtonXPosition();
		}
		if(i==statue_premain){
			TestLine.line10();
		}
		if(i == statue_playing){
			((Jewelry)context).setPlayMusic();
		}else{
			if(i != statue_playing&&i != statue_loading){
				((Jewelry)context).setMainMusic();
			}
		}
		if(i == statue_main || i == statue_small_help){
			((Jewelry)context).setFeatureIcon(true);
		}else{
			((Jewelry)context).setFeatureIcon(false);
		}
		//在第一次进入游戏时跳出help页面
		if(i == statue_playing && GamePreference.getHelp(GameView.playMode) && isNewGame){
			GamePreference.setHelp(false, GameView.playMode);
			i = statue_small_help_pre;
		}
		// isNewGame is cleared on every call, so the first-play help redirect can happen at most
		// once per time the flag is set.
		isNewGame = false;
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
			// The score screen has no page for mode 0 or endlessMode (5), so both are shown as
			// classicMode.
			if(playMode == 0){
				playMode = 1;
			}
			if(playMode == 5){
				playMode = 1;
			}
			((Jewelry)context).texture.freeScorePictures();
			((Jewelry)context).texture.freeHelpPictures();
		
			((Jewelry)context).texture.loadScorePictures();
			resetScoreMenuPosition();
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
		// GameStatue is always assigned here, so states without their own case (selecting, quest,
		// choose and the rest) still switch. The switch only adds the per-state side effects.
		GameStatue = i;
		// Any state change ends a pause, so the loop thread does not stay parked after the screen
		// has moved on.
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
		setSurfaceSize(width, height);
	}

	/** 当SurfaceView图形区域创建时激发 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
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
			surfaceReady = true;
			resumeGame();
			Log.d("tag", "surfacecreated2");
		}
	}
	
	
	
	/** 当SurfaceView图形区域销毁时激发 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("surfaceDestroyed", "surfaceDestroyed ! ");
		if(quitGame){
			// running is cleared first. When the loop thread continues, it leaves the while loop
			// instead of drawing again. The thread reference is then dropped so that a later
			// surfaceCreated starts a new one.
			surfaceReady = false;
			running = false;
			resumeGame();
			mGameThread = null;
			quitGame = false;
			Log.d("tag", "surfaceDestroyed1");
		}
		else{
			// Outside of quitting, the loop thread is kept and parked until the surface is created
			// again.
			surfaceReady = false;
			pauseGame();
			Log.d("tag", "surfaceDestroyed2");
		}
	}
	
	
	/**主游戏线程*/
	@Override
	public void run() {
		try {
		pauseGame = false;
		/** 通过一个循环不断重绘游戏画面 */
		while (running) {

			startTime = SystemClock.uptimeMillis();
			// On the first frame finishTime is still 0, so deltaTime equals the whole uptime.
			deltaTime = startTime - finishTime;
			finalDelta = deltaTime;
			finishTime = startTime;
			
			
			// 同步SurfaceHolder
			synchronized (mSurfaceHolder) {
				// All drawing happens under the holder lock. Nothing is drawn while the surface is
				// not ready, but the loop keeps ticking and sleeping.
				if(surfaceReady){
					
					if (paused) {
						pauseGame();
					}
					else{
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
						case statue_chooose_3:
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
						
						onMusic();
					}
				}
			}
			// 控制游戏画面重绘速度
			endTime = SystemClock.uptimeMillis();
			// This caps the frame rate. A frame that took 10 ms sleeps 25 ms, so a frame lasts at
			// least 35 ms (about 28 fps). Slower frames do not sleep at all.
			finalDelta = endTime -startTime;
			if (finalDelta < 35){
				try {
					Thread.sleep(35-finalDelta);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// While pauseGame is set, the thread parks on pauseLock. Each time it is woken and
			// still paused, it redraws the pause screen once and waits again.
			synchronized (pauseLock) {
	            while (pauseGame) {
	            	// 游戏中暂停时绘制暂停画面
	            	if(GameStatue == statue_playing && paused){
	            		synchronized (mSurfaceHolder) {
	            			try {
	            				canvas = mSurfaceHolder.lockCanvas();
	            				Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_static, 0, 0, null);
	            				// Pause screen: static background, the pause button in its touched
	            				// image, and the pause text. The level is drawn when a table
	            				// exists. Scores are drawn for every mode except stratamaxMode.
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
	            				// lockCanvas can return null when the surface is gone. Only a
	            				// canvas that was really locked may be unlocked and posted.
	            				if(canvas != null)
	            					mSurfaceHolder.unlockCanvasAndPost(canvas);
	            			}
	            		}
	            	}
					try {
						pauseLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
	        }
			
		}
		} catch (Throwable undeclared$) {
			// Any Throwable from the loop, checked or not, is passed on unchanged through
			// rethrow$.
			throw rethrow$(undeclared$);
		}
	}
	
	private void runSmallHelpPre(){
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_loading, 0, 0, null);
			// Positions are given on a 480 by 860 layout and scaled to the screen. With width 720,
			// x = 720*32/480 = 48. Multiplying first keeps the integer division from losing the
			// fraction.
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text1, Textures.width*32/480, Textures.height*100/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand2, Textures.width*136/480, Textures.height*200/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand1, Textures.width*146/480, Textures.height*208/860, null);
				// endlessMode has only a text page and no picture. Modes not listed get only the
				// common header and hands.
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
			// This makes the continue prompt blink. On counts 1 to 10 it is hidden, and on 11 to
			// 19 it is shown. At 20 the count wraps to 0 and the alpha from the previous frame
			// (255) stays. At 35 ms per frame one cycle is about 0.7 s.
			runSmallHelpPreConnt++;
			if(runSmallHelpPreConnt<11){
				p.setAlpha(0);
			}else if(runSmallHelpPreConnt<20){
				p.setAlpha(255);
			}else{
				runSmallHelpPreConnt = 0;
			}

			// p is a shared Paint, so its alpha stays at whatever the blink step last set.
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_continue, Textures.width*105/480, Textures.height*680/860, p);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void runSmallHelp(){
		try {
			canvas = mSurfaceHolder.lockCanvas();
			Textures.drawBitmap(canvas,((Jewelry)context).texture.bg_loading, 0, 0, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_text1, Textures.width*32/480, Textures.height*100/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand2, Textures.width*136/480, Textures.height*200/860, null);
			Textures.drawBitmap(canvas,((Jewelry)context).texture.help_hand1, Textures.width*146/480, Textures.height*208/860, null);
				// helpplayMode 0 shows the general help page. The other values match the playMode
				// constants and add the mode's title.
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

			// Each button is drawn in its touched or untouched image, depending on its flag.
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
}
