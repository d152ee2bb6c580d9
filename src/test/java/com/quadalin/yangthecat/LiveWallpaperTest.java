/*
 * Starts the wallpaper with saved choices for the hat, eyes, theme and snow count. It checks that
 * the start loaded the version, screen factor, scene, texture sizes and sounds and applied those
 * choices. It also checks that idling the looper runs the frame loop.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	@Before
	public void setUp() {
		RunningWallpaper.Reset();
	}

	@Test
	public void startBuildsTheSceneFromAssetsAndSavedChoices() {
		RunningWallpaper.Prefs().edit().putInt("sCurrentHat", 3).putInt("sCurrentEyes", 2)
				.putInt("sTheme", 1).putInt("sSFCount", 20).commit();
		RunningWallpaper w = new RunningWallpaper().Start();

		assertEquals("1.0.5", LiveWallpaper.mAppVersion);
		// The scene is 480 wide, so touches in real pixels are scaled by 480 over the real screen
		// width.
		assertEquals(480f / LiveWallpaper.mRealScreenWidth, LiveWallpaper.mTouchXFactor, 0.0001f);
		assertEquals(4, LiveWallpaper.mScene.getChildCount());
		// regions take the size of their asset image: head.png is 400x140
		assertEquals(400f, LiveWallpaper.mHead.spriteHead.getWidth(), 0);
		assertEquals(140f, LiveWallpaper.mHead.spriteHead.getHeight(), 0);
		for (int i = 0; i < MySound.MEW_SOUND_COUNT; i++)
			assertNotNull(LiveWallpaper.mMySound.mMewSound[i]);
		assertNotNull(LiveWallpaper.mMySound.mPurrSound);
		assertNotNull(LiveWallpaper.mMySound.mTrillSound);

		// saved choices applied
		assertTrue(LiveWallpaper.mAccessories.sprite_Hat[3].isVisible());
		assertFalse(LiveWallpaper.mAccessories.sprite_Hat[7].isVisible());
		assertTrue(Accessories.sprite_Eyes[2].isVisible());
		// Theme 1 with a count of 20 shows snowflakes 0 to 19 and no fireflies.
		assertFalse(RunningWallpaper.FlySprite(0).isVisible());
		assertTrue(Snow.mSnowFlake[19].sprite.isVisible());
		assertFalse(Snow.mSnowFlake[20].sprite.isVisible());

		// the frame loop runs the scene's update handler
		float y = Snow.mSnowFlake[0].Y;
		w.Run(0.5f);
		assertNotEquals(y, Snow.mSnowFlake[0].Y, 0);
		// After half a second of frames the frame factor is within 0.002 of 0.033.
		assertEquals(0.033, LiveWallpaper.mFPSFactor, 0.002);
	}
}
