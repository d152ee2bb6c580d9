// Stand-in for AndEngine GLES1's Engine (no renderer): keeps the scene and, while started,
// runs its update handlers on the main looper about 30 times a second.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	private static final long FRAME_MILLIS = 1000 / 30;

	private final TextureManager mTextureManager = new TextureManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrame;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (mScene != null)
				mScene.onUpdate((now - mLastFrame) * 0.001f);
			mLastFrame = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/**
	 * The options are ignored here, whereas AndEngine's Engine keeps them and takes its camera and
	 * sound settings from them.
	 */
	public Engine(final EngineOptions pEngineOptions) {}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (mRunning)
			return;
		mRunning = true;
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}
}
