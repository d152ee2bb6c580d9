/*
 * Live wallpaper service that builds the kitty scene and drives it frame by frame. onLoadEngine
 * sets a 480×800 portrait camera and the touch scale factors, onLoadResources packs every part's
 * image into one 1024×1024 texture and loads the sounds, and onLoadScene attaches each part,
 * registers the update handler and reads saved preferences. Parts and shared state live in static
 * fields, which the update handler ticks in a fixed order using mFPSFactor, the seconds since the
 * previous frame.
 */
package com.quadalin.yangthecat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class LiveWallpaper extends BaseLiveWallpaperServiceA {

//---------STATES


	static public final String  KITTY_STATUS_0 = "purring";
	static public final String  KITTY_STATUS_1 = "murksh";
	static public final String  KITTY_STATUS_2 = "mewing";

 //----------------------------MAIN---Objets---------------------------

	static Mouth mMouth = new Mouth();
	static public Scene mScene;
	private Heart mHeart = new Heart();
	public static final int SCREEN_WIDTH = 480; 																	// dont change
	public static final int SCREEN_HEIGHT = 800;																	// dont change
	static FPSCounter fpsCounter;
	/**
	 * Holds the time the last update finished; inside onUpdate it briefly holds the elapsed
	 * milliseconds instead.
	 */
	private long time = System.currentTimeMillis();
	/**
	 * Seconds since the previous update, which every part uses to scale its per-second rates; 0.1
	 * until the first frame.
	 */
	public static double mFPSFactor = 0.10f;
	static KittyStatus mKStatus = new KittyStatus();
	/**
	 * Hour of day, 0 to 23, refreshed only on scene load and resume; KittyStatus reads it for the
	 * night-time sleep rule.
	 */
	static int mTime;
	/**
	 * Values used: 0 resting, 1 purring after petting, 2 cute mode, 3 reached by the sleep timer
	 * and left on a tap.
	 */
	static int mKittyStatus = 0;															// kitty state, managed by KittyStatus
	private Texture mMainTexture;
	static int mRealScreenWidth,																					// real screen width and hight to calculate touch factor
			mRealScreenHeight;
	static float mTouchXFactor, mTouchYFactor;															// real touch position-factor
	static int mOnKitty = 0;																					// when you pet kitty. see "KittyStatus"
	private Settings mSettings = new Settings();
	public static String mAppVersion;
	//--------------------------------|CLASSES|--------------------------------
	static Head mHead = new Head();
	static BackgrounsAndBody mBackgrounsAndBody = new BackgrounsAndBody();
	static Ears mEars = new Ears();
	static Eyes mEyes = new Eyes();
	static FireFlies mFireFlies = new FireFlies();
	static Snow mSnow = new Snow();
	static MySound mMySound = new MySound();
	static Accessories mAccessories = new Accessories();

	static ZZZ mZZZ = new ZZZ();

	 //---------------------------------------------------------Layers---------------------------------------------------------------------------------
	public static final int LAYER_BACKGROUND = 0;																		// scene layers, from background to foreground
	public static final int LAYER_MIDLE1 = 1;
	public static final int LAYER_MIDLE2 = 2;
	public static final int LAYER_FOREGROUND = 3;

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {

		try {
			mAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mRealScreenWidth = display.getWidth();
		mRealScreenHeight = display.getHeight();

		// Converts raw touch pixels into the 480×800 scene space; on a 1080×1920 display these are
		// about 0.444 and 0.417.
		mTouchXFactor = (float) SCREEN_WIDTH / mRealScreenWidth;
		mTouchYFactor = (float) SCREEN_HEIGHT / mRealScreenHeight;

		Camera mCamera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// RatioResolutionPolicy keeps the 480:800 aspect, so screens of another ratio get bars
		// rather than a stretched image.
		EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT), mCamera);

		eo.setNeedsSound(true);
		eo.setNeedsMusic(true);
		eo.getRenderOptions().disableExtensionVertexBufferObjects();
		return new org.anddev.andengine.engine.Engine(eo);
	}

	@Override
	public void onLoadResources() {

		// Each LoadTextures call places its region at fixed atlas coordinates, so new images must
		// not overlap existing ones inside these 1024×1024 pixels.
		mMainTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgrounsAndBody.LoadTextures(mMainTexture, this);
		mHead.LoadTextures(mMainTexture, this);
		mEars.LoadTextures(mMainTexture, this);
		mEyes.LoadTextures(mMainTexture, this);
		mHeart.LoadTextures(mMainTexture, this);
		mFireFlies.LoadTexture(mMainTexture, this);
		mSnow.LoadTextures(mMainTexture, this);
		mAccessories.LoadTextures(mMainTexture, this);
		mMouth.LoadTextures(mMainTexture, this);
		mZZZ.LoadTextures(mMainTexture, this);
		// Uploaded only after every region has been created on it.
		mEngine.getTextureManager().loadTexture(mMainTexture);

		mMySound.Load(this);
	}

	@Override
	public Scene onLoadScene() {													// all scene objects are attached here

		mTime = GetTime();
		mScene = new Scene(4);														// number of layers(see final-consts)

		// Attachment order sets the draw order among sprites that share a layer.
		mBackgrounsAndBody.AddToScene(mScene);
		mEyes.AddToScene(mScene);
		mEars.AddToScene(mScene);
		mMouth.AddToScene(mScene);
		mAccessories.AddToScene(mScene);
		mHead.AddToScene(mScene);
		mHeart.AddToScene(mScene);
		mFireFlies.AddToScene(mScene);
		mSnow.AddToScene(mScene);
		mZZZ.AddToScene(mScene);
		createUpdateHandler(mScene);

		// Read after every part is attached; the second argument of each get call is the default
		// used when nothing is saved yet.
		SharedPreferences pref = getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE);
		Settings.mThemeState = pref.getInt("sTheme", 0);
		Settings.mSound = pref.getBoolean("sSound", true);
		Settings.mCurrentHat = pref.getInt("sCurrentHat", 7);
		Settings.mCurrentNecklace = pref.getInt("sCurrentNecklace", 3);
		Settings.mCurrentGlasses = pref.getInt("sCurrentGlasses", -1);
		Settings.mCurrentEyes = pref.getInt("sCurrentEyes", 0);
		Settings.mEmoInterval = pref.getInt("sEmoInterval", 10);
		Settings.mSleepingMode = pref.getInt("sSleepingMode", 0);
		Settings.mCurrentMewSound = pref.getInt("sCurrentMewSound", 0);
		Settings.mTouch = pref.getBoolean("sTouch", true);
		Settings.mCuteEyes = pref.getBoolean("sCuteEyes", true);
		Settings.mCurOtherItem = pref.getInt("sCurOtherItem", -1);

		ThemeSettings.mRedColor = pref.getInt("sRedColor", 200);
		ThemeSettings.mGreenColor = pref.getInt("sGreenColor", 200);
		ThemeSettings.mBlueColor = pref.getInt("sBlueColor", 255);
		ThemeSettings.mFireFliesSpeed = pref.getInt("sFFSpeed", 25);
		ThemeSettings.mFireFliesCount = pref.getInt("sFFCount", 30);
		ThemeSettings.mSnowCount = pref.getInt("sSFCount", 30);
		ThemeSettings.mSnowSpeed = pref.getInt("sSFSpeed", 90);
		ThemeSettings.mFireFlies = pref.getBoolean("sFireFlies", true);
		ThemeSettings.mSnow = pref.getBoolean("sSnow", true);

		// Applies the loaded theme and accessory choices, so it must stay after the reads above.
		mSettings.SetThemes(mSnow, mFireFlies);
		mAccessories.SetAccesories();
		return mScene;
	}

	private void createUpdateHandler(Scene sceneIn) {						// main updater handler manager

		sceneIn.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float mSecondsElapsed) {

				time = System.currentTimeMillis() - time;
				// Elapsed milliseconds become seconds, e.g. 33 ms gives 0.033; a zero difference
				// keeps the last frame's factor.
				if (time > 0) mFPSFactor = time * 0.001;
				// A gap over 0.7 s is replaced by 0.04 s, so animations advance by a small fixed
				// step instead of jumping.
				if (mFPSFactor > 0.7) mFPSFactor = 0.04;


				// Runs first so later managers act on this frame's kitty state; it gets raw touch
				// pixels, while Eyes gets them scaled to scene space.
				mKStatus.Manage(mTouchX, mTouchY);
				mMySound.Manage();
				mFireFlies.Manage();
				mSnow.Manage();
				mEars.Manage();
				mEyes.Manage(mTouchX * mTouchXFactor, mTouchY * mTouchYFactor, mTouchStatus);
				mHeart.Manage();
				mZZZ.Manage();
				mMouth.Manage();
				mHead.Manage();
				// Cleared after every manager has seen it, so a touch event counts for one frame
				// unless it is reported again.
				mTouchStatus = "none";
				// Stamped at the end, so the next elapsed time measures from the end of this
				// update.
				time = System.currentTimeMillis();
			}

			@Override
			public void reset() {}
		});
	}

	@Override
	public void onLoadComplete() {}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the purr while paused and rewinds it for next time.
		mMySound.PauseAndResetPurringSound();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the hour, since time may have passed while paused.
		mTime = GetTime();
	}

	 @Override
	 public void onDestroy() {
		 super.onDestroy();
		 mMySound.Release();
	 }

	public int GetTime() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		Calendar nCal = Calendar.getInstance();
		return nCal.get(Calendar.HOUR_OF_DAY);
	}
}
