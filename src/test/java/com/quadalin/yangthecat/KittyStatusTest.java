/*
 * Calls KittyStatus.Manage directly, without the wallpaper, setting the touch status and position
 * before each call as the engine's touch handler would. setUp fixes the screen at 480 by 800 and
 * the frame factor at 0.3, so a number of calls stands for a fixed span of time. The tests cover
 * falling asleep by mode and hour, waking, petting and cute mode.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of KittyStatus's transitions, frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class KittyStatusTest {

	KittyStatus mKittyStatus = new KittyStatus();

	@Before
	public void setUp() {
		RunningWallpaper.Reset();
		Settings.mCuteEyes = false;
		// With this factor, 35 calls stand for the 10.5 idle seconds that StatusAfterIdle uses.
		LiveWallpaper.mFPSFactor = 0.3;
		LiveWallpaper.mRealScreenWidth = 480;
		LiveWallpaper.mRealScreenHeight = 800;
	}

	void Frames(int pCount, String pTouchStatus, float pX, float pY) {
		for (int i = 0; i < pCount; i++) {
			// Set before every call because Manage reads the static that the engine's touch
			// handler keeps up to date.
			BaseLiveWallpaperServiceA.mTouchStatus = pTouchStatus;
			mKittyStatus.Manage(pX, pY);
		}
	}

	int StatusAfterIdle(int pSleepingMode, int pHour) {
		Settings.mSleepingMode = pSleepingMode;
		LiveWallpaper.mTime = pHour;
		LiveWallpaper.mKittyStatus = 0;
		// The sleep timer is static, so it is zeroed for each case; otherwise idle time from the
		// previous case would carry over.
		KittyStatus.mGoingToSleepTimer = 0;
		// 10.5 idle seconds
		Frames(35, "none", 0, 0);
		return LiveWallpaper.mKittyStatus;
	}

	@Test
	public void sleepsAtNightInModeZeroAlwaysInModeOneNeverInModeTwo() {
		for (int hour : new int[] { 0, 8, 20, 23 })
			assertEquals("hour " + hour, 3, StatusAfterIdle(0, hour));
		for (int hour : new int[] { 9, 12, 19 })
			assertEquals("hour " + hour, 0, StatusAfterIdle(0, hour));
		assertEquals(3, StatusAfterIdle(1, 12));
		assertEquals(0, StatusAfterIdle(2, 23));
	}

	@Test
	public void onlyATouchDownOnTheKittyWakesIt() {
		LiveWallpaper.mKittyStatus = 3;
		// (10, 10) is off the kitty, and a move does not wake it even on the kitty at (240, 500).
		// Only the down on the kitty wakes it.
		Frames(1, "down", 10, 10);
		Frames(1, "move", 240, 500);
		assertEquals(3, LiveWallpaper.mKittyStatus);
		Frames(1, "down", 240, 500);
		assertEquals(0, LiveWallpaper.mKittyStatus);
	}

	@Test
	public void pettingCountsOnlyOnTheKittyWithTouchOn() {
		Settings.mSleepingMode = 2;
		// (240, 100) lies above the kitty, so four moves there do not pet. On the kitty, moves pet
		// only while Settings.mTouch is on.
		Frames(4, "move", 240, 100);
		assertEquals(0, LiveWallpaper.mKittyStatus);
		Settings.mTouch = false;
		Frames(4, "move", 240, 500);
		assertEquals(0, LiveWallpaper.mKittyStatus);
		Settings.mTouch = true;
		Frames(4, "move", 240, 500);
		assertEquals(1, LiveWallpaper.mKittyStatus);
	}

	@Test
	public void cuteModeComesOnlyFromIdle() {
		Settings.mCuteEyes = true;
		Settings.mEmoInterval = 5;
		Settings.mSleepingMode = 2;
		LiveWallpaper.mKittyStatus = 3;
		// With cute eyes on and sleep mode 2, a sleeping kitty stays asleep through 20 calls, yet
		// an idle one turns cute on the very next call.
		Frames(20, "none", 0, 0);
		assertEquals(3, LiveWallpaper.mKittyStatus);
		LiveWallpaper.mKittyStatus = 0;
		Frames(1, "none", 0, 0);
		assertEquals(2, LiveWallpaper.mKittyStatus);
	}
}
