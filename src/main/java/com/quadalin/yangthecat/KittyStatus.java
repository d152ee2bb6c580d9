/*
 * Runs the kitty's mood state machine once per frame, writing the shared
 * LiveWallpaper.mKittyStatus and mOnKitty fields that other parts read. Stroking (touch "move")
 * inside the kitty area fills a pet timer that switches to state 1 and purring. Idle time in state
 * 0 leads to state 2 when cute eyes are on, or to state 3 through the sleep timer, and a "down"
 * tap on the kitty ends state 3.
 */
package com.quadalin.yangthecat;

import java.util.Random;

public class KittyStatus {

	private Random mRandom = new Random();
	private float mCuteEyeTimer = 0;
	private float mPetTimer;
	private float mPurrTimer;
	static float mGoingToSleepTimer = 0;
	public static final int PALM_TIME = 1;
	public static final int AWAKE_TIME = 10;
	private String pTouchStatus = new String();

	public void Manage(float pTouchX, float pTouchY) {
		pTouchStatus = BaseLiveWallpaperServiceA.mTouchStatus;
		LiveWallpaper.mOnKitty = 0;

		// The kitty area spans 15% to 85% of the real screen width and 40% to 90% of its height,
		// in raw pixels; on a 1080-wide screen x must lie between 162 and 918.
		if (Settings.mTouch && pTouchX > LiveWallpaper.mRealScreenWidth * 0.15f && pTouchX < LiveWallpaper.mRealScreenWidth * 0.85f
				&& pTouchY > LiveWallpaper.mRealScreenHeight * 0.4f && pTouchY < LiveWallpaper.mRealScreenHeight * 0.9f) {
			LiveWallpaper.mOnKitty = 1;
		}

		// State 1 ends only once the pet timer has decayed below zero.
		if (LiveWallpaper.mKittyStatus == 1 && mPetTimer < 0) {
			LiveWallpaper.mKittyStatus = 0;
			LiveWallpaper.mMySound.PauseAndResetPurringSound();
		}
		if (LiveWallpaper.mOnKitty == 1 && pTouchStatus.equals("move") && mPetTimer < PALM_TIME) {
			mPetTimer += (float) LiveWallpaper.mFPSFactor;
		}

		// Decays at 0.3 per second without stroking, so a timer just over 1 takes about 3.3 s to
		// fall below zero and stop the purr.
		if (!pTouchStatus.equals("move") && mPetTimer > 0)
			mPetTimer -= (float) LiveWallpaper.mFPSFactor * 0.3f;
		// Runs every frame while over PALM_TIME; PlayPurringgSound skips the call if the purr is
		// already playing.
		if (mPetTimer > PALM_TIME) {
			LiveWallpaper.mKittyStatus = 1;
			LiveWallpaper.mMySound.PlayPurringgSound();
		}

		if (Settings.mCuteEyes) {
			if (LiveWallpaper.mKittyStatus == 1)
				mCuteEyeTimer = 0;
			// mEmoInterval is in seconds (10 by default); the timer is cleared on every purring
			// frame, so state 2 needs that long without purring.
			if (mCuteEyeTimer < Settings.mEmoInterval)
				mCuteEyeTimer += LiveWallpaper.mFPSFactor;
			if (mCuteEyeTimer > Settings.mEmoInterval && LiveWallpaper.mKittyStatus == 0)
				LiveWallpaper.mKittyStatus = 2;
		}

		if (LiveWallpaper.mKittyStatus == 3 && LiveWallpaper.mOnKitty == 1 && pTouchStatus.equals("down")) {
			LiveWallpaper.mKittyStatus = 0;
		}

		if (Settings.mSleepingMode != 2 && LiveWallpaper.mKittyStatus == 0) {
			// In mode 0 the timer only grows at night: before 9:00 or from 20:00 on.
			if (Settings.mSleepingMode == 0 && ((LiveWallpaper.mTime >= 0 && LiveWallpaper.mTime < 9) || (LiveWallpaper.mTime > 19)))
				mGoingToSleepTimer += (float) LiveWallpaper.mFPSFactor;
			if (Settings.mSleepingMode == 1)
				mGoingToSleepTimer += (float) LiveWallpaper.mFPSFactor;
			// The timer is reset only here, so time in state 0 adds up across separate idle
			// stretches until it passes AWAKE_TIME, 10 s.
			if (mGoingToSleepTimer > AWAKE_TIME && LiveWallpaper.mKittyStatus == 0) {
				LiveWallpaper.mKittyStatus = 3;
				mGoingToSleepTimer = 0;
			}
		}
	}

}
