package com.quadalin.yangthecat;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Joins Android's WallpaperService to AndEngine's Engine: builds the engine and its scene when the
 * service is created, runs the frame loop while the wallpaper is visible and keeps the last touch.
 */
public abstract class BaseLiveWallpaperServiceA extends WallpaperService {

	protected org.anddev.andengine.engine.Engine mEngine;

	// raw screen pixels of the last touch, and its kind: "down", "move", "up" or "none"
	static float mTouchX, mTouchY;
	static String mTouchStatus = "none";

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate() {
		super.onCreate();
		// The engine is made first because setScene below dereferences mEngine, so onLoadEngine
		// must not return null.
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	/**
	 * WallpaperEngine calls this whenever the wallpaper becomes visible, and onPause whenever it
	 * is hidden.
	 */
	public void onResume() {
		mEngine.start();
	}

	protected void onPause() {
		mEngine.stop();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	/**
	 * Every engine the host creates drives the same mEngine and writes the same static touch
	 * fields.
	 */
	class WallpaperEngine extends Engine {

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				onResume();
			else
				onPause();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Raw values are screen pixels, not relative to any view.
			mTouchX = event.getRawX();
			mTouchY = event.getRawY();
			// literals, since Eyes compares them with ==
			switch (event.getAction()) {
			// Other actions, such as a cancel, leave the last status unchanged; nothing here sets
			// it back to "none".
			case MotionEvent.ACTION_DOWN:
				mTouchStatus = "down";
				break;
			case MotionEvent.ACTION_MOVE:
				mTouchStatus = "move";
				break;
			case MotionEvent.ACTION_UP:
				mTouchStatus = "up";
				break;
			}
		}
	}
}
