package com.quadalin.yangthecat;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts LiveWallpaper as the wallpaper host does, with the statics a previous test changed put back.
 */
class RunningWallpaper {

	LiveWallpaper mService;
	WallpaperService.Engine mEngine;

	static SharedPreferences Prefs() {
		// Same file and private mode (0) as the app, so what a test writes is what the start
		// reads.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, 0);
	}

	/** Puts back the statics that outlive a test; call before the service starts. */
	static void Reset() {
		// Robolectric decodes no sound: every raw file plays for a minute
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Fresh parts, so no sprite or timer from a previous test's wallpaper carries over.
		LiveWallpaper.mKittyStatus = 0;
		LiveWallpaper.mKStatus = new KittyStatus();
		KittyStatus.mGoingToSleepTimer = 0;
		LiveWallpaper.mHead = new Head();
		LiveWallpaper.mEars = new Ears();
		LiveWallpaper.mEyes = new Eyes();
		LiveWallpaper.mMouth = new Mouth();
		LiveWallpaper.mZZZ = new ZZZ();
		LiveWallpaper.mMySound = new MySound();
		LiveWallpaper.mFireFlies = new FireFlies();
		LiveWallpaper.mSnow = new Snow();
		LiveWallpaper.mAccessories = new Accessories();
		BaseLiveWallpaperServiceA.mTouchStatus = "none";
		BaseLiveWallpaperServiceA.mTouchX = 0;
		BaseLiveWallpaperServiceA.mTouchY = 0;
		// The starting choices every test assumes unless it changes them.
		Settings.mThemeState = 0;
		Settings.mTouch = true;
		Settings.mSound = true;
		Settings.mCurrentHat = -1;
		Settings.mCurrentNecklace = -1;
		Settings.mCurrentGlasses = -1;
		Settings.mCurrentEyes = 0;
		Settings.mCuteEyes = true;
		Settings.mEmoInterval = 10;
		Settings.mSleepingMode = 0;
		Settings.mCurrentMewSound = 0;
		Settings.mCurOtherItem = -1;
		ThemeSettings.mRedColor = 200;
		ThemeSettings.mGreenColor = 200;
		ThemeSettings.mBlueColor = 255;
		ThemeSettings.mFireFliesCount = 30;
		ThemeSettings.mFireFliesSpeed = 25;
		ThemeSettings.mSnowCount = 30;
		ThemeSettings.mSnowSpeed = 90;
		ThemeSettings.mFireFlies = true;
		ThemeSettings.mSnow = true;
	}

	/** Service created, its engine created and shown: the frame loop runs. */
	RunningWallpaper Start() {
		// setupService runs onCreate, which builds the engine and the scene.
		mService = Robolectric.setupService(LiveWallpaper.class);
		mEngine = mService.onCreateEngine();
		mEngine.onCreate(mEngine.getSurfaceHolder());
		// Becoming visible calls onResume, which starts the frame loop.
		mEngine.onVisibilityChanged(true);
		return this;
	}

	/** Lets the main looper run the frame loop for this long. */
	void Run(float pSeconds) {
		// Moves Robolectric's clock on and runs the main-looper tasks due by then; the cast cuts
		// 0.034 s to 34 ms.
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	/** A touch in raw screen pixels, as the host hands it to the engine, then one frame. */
	void Touch(int pAction, float pX, float pY) {
		// With no offset the raw coordinates equal pX and pY; the handler copies them before the
		// event is recycled.
		MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX, pY, 0);
		mEngine.onTouchEvent(event);
		event.recycle();
		// One frame so the loop sees the new touch status.
		Run(0.04f);
	}

	/** A private field of one of the cat's parts, such as a firefly's sprite. */
	static Object Get(Object pPart, String pField) {
		try {
			java.lang.reflect.Field field = pPart.getClass().getDeclaredField(pField);
			field.setAccessible(true);
			return field.get(pPart);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test like an assertion.
			throw new AssertionError(e);
		}
	}

	static Sprite FlySprite(int pIndex) {
		return (Sprite) Get(FireFlies.mFF[pIndex], "sprite");
	}

	/** A point on the kitty, in raw screen pixels. */
	float KittyX() {
		// On 480x800 this is (240, 480).
		return LiveWallpaper.mRealScreenWidth * 0.5f;
	}

	float KittyY() {
		return LiveWallpaper.mRealScreenHeight * 0.6f;
	}
}
