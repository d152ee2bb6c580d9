/*
 * Owns the MediaPlayer objects for the four meows, the purr and the trill. Load must run before
 * the other methods, since SetVolume and PauseAndResetPurringSound use the players directly. The
 * play methods check for null and for a player that is already playing, so callers can request a
 * sound on every frame.
 */
package com.quadalin.yangthecat;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class MySound{

	/**
	 * Indexed by Settings.mCurrentMewSound, so that setting must stay within 0 to 3.
	 */
	public MediaPlayer mMewSound[] = new MediaPlayer[MEW_SOUND_COUNT];
	public MediaPlayer mPurrSound;
	public MediaPlayer mTrillSound;
	private boolean readyForTrill = false;

	static final int MEW_SOUND_COUNT = 4;

	public void Load(Context pContext) {

		mMewSound[0] = MediaPlayer.create(pContext,  R.raw.cat_mewing_0);
		mMewSound[1] = MediaPlayer.create(pContext,  R.raw.cat_mewing_1);
		mMewSound[2] = MediaPlayer.create(pContext,  R.raw.cat_mewing_2);
		mMewSound[3] = MediaPlayer.create(pContext,  R.raw.cat_mewing_3);
	
		mPurrSound = MediaPlayer.create(pContext,  R.raw.cat_purr);

		mTrillSound = MediaPlayer.create(pContext,  R.raw.cat_trill);
		SetVolume(1.0f);
	}

	
	public void Release() {
		for (int i = 0; i < MEW_SOUND_COUNT; i++)
			ReleaseSound(mMewSound[i]);
		ReleaseSound(mPurrSound);
		ReleaseSound(mTrillSound);
		Log.i(">>>>>>>>>>>>>>", "Sound Released!");
	}
	
	/**
	 * Stops a playing player before releasing it; null entries, which MediaPlayer.create returns
	 * on failure, are skipped.
	 */
	private void ReleaseSound(MediaPlayer pSound) {
		if (pSound != null) {
			if (pSound.isPlaying())
				pSound.stop();
			pSound.release();
		}
	}

	public void Manage() {
		Trilling();
	}
	
	public void SetVolume(float pVolume) {
		mPurrSound.setVolume(pVolume, pVolume);
		mTrillSound.setVolume(pVolume, pVolume);
		for (int i = 0; i < MEW_SOUND_COUNT; i++) {
			mMewSound[i].setVolume(pVolume, pVolume);
		}

	}
	
	private void Trilling() {
		
		// Arms the trill once state 3 is seen; KittyStatus runs before this each frame and turns
		// state 3 back to 0 on the same tap, so the flag carries the state over.
		if (LiveWallpaper.mKittyStatus == 3) readyForTrill = true;
		
		if (LiveWallpaper.mHead.Y > 30 && LiveWallpaper.mOnKitty == 1 && LiveWallpaper.mTouchStatus.equals("down") && mTrillSound != null && !mTrillSound.isPlaying() && readyForTrill){
			mTrillSound.start();
			// Disarmed, so one trill plays per visit to state 3.
			readyForTrill = false;
		}
	}

	public void PlayPurringgSound() {
		if (Settings.mSound && mPurrSound != null && !mPurrSound.isPlaying())
			mPurrSound.start();
	}

	public void PlayMewSound() {
		if (Settings.mSound && mMewSound[Settings.mCurrentMewSound] != null && !mMewSound[Settings.mCurrentMewSound].isPlaying())
			mMewSound[Settings.mCurrentMewSound].start();	
	}

	public void PauseAndResetPurringSound() {

		// Rewinding after the pause makes the next purr start from the beginning.
		if (Settings.mSound && mPurrSound.isPlaying()) {
		mPurrSound.pause();
		mPurrSound.seekTo(0);
		}

	}
}
