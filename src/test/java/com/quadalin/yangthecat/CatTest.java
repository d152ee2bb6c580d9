/*
 * Starts the whole wallpaper under Robolectric and drives it through RunningWallpaper. Touches
 * reach the engine as raw screen pixels, and time passes by idling the main looper, which runs the
 * frame loop. Each test resets the shared statics and saves preferences that the start reads. It
 * then checks the cat through LiveWallpaper's static parts, private fields read by reflection and
 * the shadowed media players. The tests cover petting, cute mode, sleeping and waking, where the
 * eyes look, the firefly and snow particles, ear twitches, and pause, resume and destroy.
 */
package com.quadalin.yangthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.Calendar;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The cat on the running wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class CatTest {

	/**
	 * Step of the loops below, in seconds. Pet makes one touch per step, and each Touch also idles
	 * the looper for 0.04 s, so Pet(1.5f) makes about 45 touches over about 1.8 s of looper time.
	 */
	static final float FRAME = 0.034f;
	RunningWallpaper w = new RunningWallpaper();

	@Before
	public void setUp() {
		// Reset runs before the preferences are saved, so the start reads these values and not
		// statics left by another test. Cute eyes off and sleep mode 2, which never sleeps, keep
		// the cat idle unless a test saves other values.
		RunningWallpaper.Reset();
		// inputs are the saved choices that the start reads
		Prefs().putBoolean("sCuteEyes", false).putInt("sSleepingMode", 2).commit();
	}

	static SharedPreferences.Editor Prefs() {
		return RunningWallpaper.Prefs().edit();
	}

	void Pet(float pSeconds) {
		for (float t = 0; t < pSeconds; t += FRAME)
			w.Touch(MotionEvent.ACTION_MOVE, w.KittyX(), w.KittyY());
	}

	static float HeartY(int i) {
		// Read by reflection because the field is private.
		return (Float) RunningWallpaper.Get(Heart.mHeatClass[i], "heartY");
	}

	static float ZzzY(int i) {
		return (Float) RunningWallpaper.Get(LiveWallpaper.mZZZ.mZZZClass[i], "zzzY");
	}

	@Test
	public void pettingPurrsShowsHeartsAndCloseEyesUntilItStops() {
		w.Start();
		MediaPlayer purr = LiveWallpaper.mMySound.mPurrSound;
		Pet(1.5f);
		// About 1.8 s of stroking on the kitty puts it in status 1, with the purr playing.
		assertEquals(1, LiveWallpaper.mKittyStatus);
		assertTrue(purr.isPlaying());
		w.Run(1);
		// One second later the first heart's stored Y lies between 0 and 170, and its sprite sits
		// exactly at that Y.
		assertTrue(HeartY(0) > 0 && HeartY(0) < 170);
		assertEquals(HeartY(0), ((Sprite) RunningWallpaper.Get(Heart.mHeatClass[0], "sprite")).getY(), 0);
		assertTrue(LiveWallpaper.mEyes.sprite_EyeLids.isVisible());
		// While petting, the eyelids show with a Y more than 30 under mEyeLidYIdle. The ears turn
		// apart: the left rotation is negative and the right one positive.
		assertTrue(LiveWallpaper.mEyes.sprite_EyeLids.getY() < Eyes.mEyeLidYIdle - 30);
		assertTrue(LiveWallpaper.mEars.sprite_earLeft.getRotation() < 0);
		assertTrue(LiveWallpaper.mEars.sprite_earRight.getRotation() > 0);

		// Five seconds without a touch end the petting. The status is back to 0, and the purr is
		// stopped and rewound to position 0.
		w.Run(5);
		assertEquals(0, LiveWallpaper.mKittyStatus);
		assertFalse(purr.isPlaying());
		assertEquals(0, purr.getCurrentPosition());
	}

	@Test
	public void idleCatTurnsCuteAndMewsTheChosenMew() {
		// With emotion interval 1 and cute eyes on, the idle cat reaches status 2 within 1.2 s.
		// Mew 2 is the saved choice of mew.
		Prefs().putBoolean("sCuteEyes", true).putInt("sEmoInterval", 1).putInt("sCurrentMewSound", 2).commit();
		w.Start();
		w.Run(1.2f);
		assertEquals(2, LiveWallpaper.mKittyStatus);
		assertTrue(LiveWallpaper.mHead.spriteSadEyesShadows.isVisible());
		// In cute mode the pupils stay at their idle X.
		assertEquals(LiveWallpaper.mEyes.pupilIdleX, LiveWallpaper.mEyes.sprite_Pupils.getX(), 0);

		MediaPlayer mew = LiveWallpaper.mMySound.mMewSound[2];
		// Steps one frame at a time, for up to 8 s, until mew 2 starts, so the test does not
		// depend on exactly when the mew begins.
		for (float t = 0; t < 8 && !mew.isPlaying(); t += FRAME)
			w.Run(FRAME);
		assertTrue(mew.isPlaying());
		assertTrue(LiveWallpaper.mMouth.sprite_mouth.isVisible());
		// Only the chosen mew plays. The mouth shows once it plays and is hidden again 0.5 s
		// later.
		assertFalse(LiveWallpaper.mMySound.mMewSound[0].isPlaying());
		w.Run(0.5f);
		assertFalse(LiveWallpaper.mMouth.sprite_mouth.isVisible());
	}

	@Test
	public void catSleepsWithZzzAndWakesWithATrillOnATouch() {
		// Sleep mode 1 sleeps at any hour, so 11 s of idling reaches status 3 whatever the clock
		// says.
		Prefs().putInt("sSleepingMode", 1).commit();
		w.Start();
		w.Run(11);
		assertEquals(3, LiveWallpaper.mKittyStatus);
		w.Run(2);
		// Two more seconds bring the head to HEAD_DOWN_Y or lower, show the sleeping eyes and put
		// the first Zzz between 0 and ZZZ_SART_Y.
		assertTrue(LiveWallpaper.mHead.Y >= Head.HEAD_DOWN_Y);
		assertTrue(LiveWallpaper.mEyes.sprite_EyeSleep.isVisible());
		assertTrue(ZzzY(0) > 0 && ZzzY(0) < ZZZ.ZZZ_SART_Y);

		// A single down on the kitty wakes it at once with the trill. Within a second the head is
		// back at Y 10 or less and the sleeping eyes are hidden.
		w.Touch(MotionEvent.ACTION_DOWN, w.KittyX(), w.KittyY());
		assertEquals(0, LiveWallpaper.mKittyStatus);
		assertTrue(LiveWallpaper.mMySound.mTrillSound.isPlaying());
		w.Run(1);
		assertTrue(LiveWallpaper.mHead.Y <= 10);
		assertFalse(LiveWallpaper.mEyes.sprite_EyeSleep.isVisible());
	}

	/** Pupil centre lies 10 px from the eye centre, towards the target. */
	static void assertLooksAt(float pX, float pY) {
		Eyes eyes = LiveWallpaper.mEyes;
		// The pupil centre is the sprite's top left corner plus mPupilCorrection. The expected
		// point is the eye centre plus 10 times the unit vector towards the target. Example: eye
		// centre (200, 300) and target (200, 400) give d = 100, so the pupil centre should be at
		// (200, 310).
		float cx = eyes.pupilIdleX + eyes.mPupilCorrectionX, cy = eyes.pupilIdleY + eyes.mPupilCorrectionY;
		float d = Eyes.GetDistanceBetweenTwoPoints(cx, cy, pX, pY);
		assertEquals(cx + 10 * (pX - cx) / d, eyes.sprite_Pupils.getX() + eyes.mPupilCorrectionX, 0.01f);
		assertEquals(cy + 10 * (pY - cy) / d, eyes.sprite_Pupils.getY() + eyes.mPupilCorrectionY, 0.01f);
	}

	@Test
	public void eyesFollowTheFingerThenTheNearParticleAndBlink() {
		w.Start();
		// Puts the finger at the screen's top left corner. Touch also runs a frame, so the pupils
		// have moved before the check.
		w.Touch(MotionEvent.ACTION_MOVE, 0, 0);
		assertLooksAt(0, 0);

		w.Run(1.9f);
		// a big firefly near the eyes, last of those shown: the scan keeps the last near one
		FireFlies.mFF[29].X = 200;
		FireFlies.mFF[29].Y = 340;
		FireFlies.mFF[29].Layer = 3;
		w.Run(0.5f);
		Eyes eyes = LiveWallpaper.mEyes;
		// The index stays -1 while no firefly is followed. The test only needs some index, then
		// checks that the pupils aim at that firefly's current place.
		assertTrue(eyes.mSeeAtFireFlyIndex > -1);
		FireFlies.FireFly fly = FireFlies.mFF[eyes.mSeeAtFireFlyIndex];
		assertLooksAt(fly.X, fly.Y);

		boolean blinked = false;
		// Watches for up to 16 s, one frame at a time, for the eyelids to show, which is how a
		// blink is seen.
		for (float t = 0; t < 16 && !blinked; t += FRAME) {
			w.Run(FRAME);
			blinked = eyes.sprite_EyeLids.isVisible();
		}
		assertTrue(blinked);
	}

	@Test
	public void eyesFollowASnowflake() {
		// Theme 1 shows snow in place of fireflies, so snowflake 29, placed near the eyes, is what
		// they follow.
		Prefs().putInt("sTheme", 1).commit();
		w.Start();
		Snow.mSnowFlake[29].X = 200;
		Snow.mSnowFlake[29].Y = 300;
		Snow.mSnowFlake[29].layer = 3;
		w.Run(0.5f);
		Eyes eyes = LiveWallpaper.mEyes;
		assertTrue(eyes.mSeeAtSnowFlakeIndex > -1);
		Snow.SnowFlakeArray flake = Snow.mSnowFlake[eyes.mSeeAtSnowFlakeIndex];
		assertLooksAt(flake.X, flake.Y);
	}

	@Test
	public void withoutParticlesEyesLookAtRandomPlaces() {
		// With fireflies off under theme 0 there is no particle to look at. Within 30 s the pupils
		// still have to leave their idle X.
		Prefs().putBoolean("sFireFlies", false).commit();
		w.Start();
		Sprite pupils = LiveWallpaper.mEyes.sprite_Pupils;
		boolean moved = false;
		for (float t = 0; t < 30 && !moved; t += FRAME) {
			w.Run(FRAME);
			moved = pupils.getX() != LiveWallpaper.mEyes.pupilIdleX;
		}
		assertTrue(moved);
	}

	@Test
	public void firefliesMoveRespawnAndTakeTheColour() {
		// Channels are saved as 0 to 255 and the sprite holds them as 0 to 1, so 255 gives 1, 0
		// gives 0 and 51 gives 0.2. A count of 10 shows fireflies 0 to 9 only.
		Prefs().putInt("sRedColor", 255).putInt("sGreenColor", 0).putInt("sBlueColor", 51).putInt("sFFCount", 10).commit();
		w.Start();
		assertEquals(1f, RunningWallpaper.FlySprite(0).getRed(), 0);
		assertEquals(0f, RunningWallpaper.FlySprite(0).getGreen(), 0);
		assertEquals(0.2f, RunningWallpaper.FlySprite(0).getBlue(), 0.001f);
		assertTrue(RunningWallpaper.FlySprite(9).isVisible());
		assertFalse(RunningWallpaper.FlySprite(10).isVisible());
		assertFalse(Snow.mSnowFlake[0].sprite.isVisible());

		// Firefly 10 lies beyond the count and must keep its Y. Firefly 1 is shown, so it moves
		// and its sprite follows the new Y.
		float y = FireFlies.mFF[1].Y, unused = FireFlies.mFF[10].Y;
		// An X of 500 is past the right edge of the 480 wide scene. After one frame the firefly is
		// placed again, with X below 480 and Y either 800 or above the top.
		FireFlies.mFF[0].X = 500;
		w.Run(FRAME);
		assertTrue(FireFlies.mFF[0].X < 480);
		assertTrue(FireFlies.mFF[0].Y == 800 || FireFlies.mFF[0].Y < 0);
		assertNotEquals(y, FireFlies.mFF[1].Y, 0);
		assertEquals(FireFlies.mFF[1].Y, RunningWallpaper.FlySprite(1).getY(), 0);
		assertEquals(unused, FireFlies.mFF[10].Y, 0);
	}

	@Test
	public void snowFallsAndRespawns() {
		Prefs().putInt("sTheme", 1).putInt("sSFCount", 10).commit();
		w.Start();
		assertTrue(Snow.mSnowFlake[9].sprite.isVisible());
		assertFalse(Snow.mSnowFlake[10].sprite.isVisible());
		assertFalse(RunningWallpaper.FlySprite(0).isVisible());

		float y = Snow.mSnowFlake[1].Y;
		// A Y of 801 is below the 800 high scene. After one frame that flake starts again with Y
		// below 400, while flake 1 keeps falling.
		Snow.mSnowFlake[0].Y = 801;
		w.Run(FRAME);
		assertTrue(Snow.mSnowFlake[1].Y > y);
		assertTrue(Snow.mSnowFlake[0].Y < 400);
	}

	@Test
	public void earsTwitchWhileIdle() {
		w.Start();
		boolean twitched = false;
		// Waits up to 6 s for either ear to reach its twitch angle: -15 degrees for the left ear
		// or 15 for the right.
		for (float t = 0; t < 6 && !twitched; t += FRAME) {
			w.Run(FRAME);
			twitched = LiveWallpaper.mEars.sprite_earLeft.getRotation() == -15
					|| LiveWallpaper.mEars.sprite_earRight.getRotation() == 15;
		}
		assertTrue(twitched);
	}

	@Test
	public void pauseRewindsThePurrResumeReadsTheHourDestroyReleases() {
		w.Start();
		MediaPlayer purr = LiveWallpaper.mMySound.mPurrSound;
		Pet(1.5f);
		assertTrue(purr.isPlaying());

		// Hiding the wallpaper stops the frame loop, so firefly 0 stays put through a second of
		// looper time. The purr is stopped and rewound.
		w.mEngine.onVisibilityChanged(false);
		float y = FireFlies.mFF[0].Y;
		w.Run(1);
		assertEquals(y, FireFlies.mFF[0].Y, 0);
		assertFalse(purr.isPlaying());
		assertEquals(0, purr.getCurrentPosition());

		// -1 is not an hour, so a match after the wallpaper shows again proves that resume read
		// the current hour.
		LiveWallpaper.mTime = -1;
		w.mEngine.onVisibilityChanged(true);
		assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), LiveWallpaper.mTime);

		// Destroy releases the players, leaving them in END, and the frame loop stays stopped
		// afterwards.
		w.mService.onDestroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(purr).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(LiveWallpaper.mMySound.mMewSound[3]).getState());
		y = FireFlies.mFF[0].Y;
		w.Run(1);
		assertEquals(y, FireFlies.mFF[0].Y, 0);
	}
}
