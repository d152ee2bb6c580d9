/*
 * Spawns up to three heart sprites that rise and fade while the kitty is in state 1. LoadTextures
 * must run before AddToScene, which fills the static mHeatClass pool and attaches each sprite to
 * the background layer; Manage then runs once per frame. A heart is idle while heartY is negative,
 * and reset revives an idle heart only when no heart is above 110, which spaces the hearts 60
 * units apart.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Heart {

	/**
	 * Static, so the pool is shared by every Heart instance; entries stay null until AddToScene
	 * fills them.
	 */
	public static HeatClass[] mHeatClass = new HeatClass[Heart.HEART_COUNT];
	private TextureRegion texRegion;
	static final int HEART_COUNT = 3;
	Random mRandom = new Random();
	private boolean mPurringOnStart = true;

	public void LoadTextures(Texture mMainTexture, Context context) {

		// Cuts the heart image out of the shared atlas at pixel (988, 32).
		texRegion = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/heart.png", 988, 32);

	}

	/**
	 * Per-heart state; heartY doubles as the active flag, and a negative value means idle.
	 */
	public class HeatClass {
		private float timer;
		private float heartX;
		private float heartY;
		private boolean active;
		private Sprite sprite;
		private float alpha;
		private float scale;
		private float startY;
	}

	public void AddToScene(Scene scene) {
		for (int i = 0; i < HEART_COUNT; i++) {
			mHeatClass[i] = new HeatClass();
			mHeatClass[i].sprite = new Sprite(0, 0, texRegion);
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mHeatClass[i].sprite);
			// Source-alpha with an additive destination, so hearts brighten what is behind them.
			mHeatClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mHeatClass[i].sprite.setAlpha(0.3f);
			// Random horizontal start from 220 to 249; the -1 marks the heart idle so Manage may
			// spawn it.
			mHeatClass[i].heartX = mRandom.nextInt(30) + 220;
			mHeatClass[i].heartY = -1;
		}
	}

	public void SetVisible(Boolean pVisible) {
		for (int i = 0; i < HEART_COUNT; i++) {

			mHeatClass[i].sprite.setVisible(pVisible);

		}
	}

	/**
	 * Revives h at y 170 with scale 1 and alpha 0.35; if any heart is still above 110 the call
	 * does nothing and Manage retries next frame.
	 */
	private void reset(HeatClass h) {
		boolean freePlace = true;
		for (int i = 0; i < HEART_COUNT; i++) {
			if (mHeatClass[i].heartY > 110) {
				freePlace = false;
			}
		}
		if (freePlace) {
			h.heartY = 170;
			h.scale = 1;
			h.alpha = 0.35f;
		}
	}

	public void Manage() {
		for (int i = 0; i < HEART_COUNT; i++) {
			if (mHeatClass[i].heartY < 0
					&& LiveWallpaper.mKittyStatus == 1) {
				reset(mHeatClass[i]);
			}

			if (mHeatClass[i].heartY > 0) {
				// mFPSFactor is the seconds since the last frame, so hearts rise 20 units per
				// second: from 170 a heart reaches 0 in 8.5 s, ending near scale 1 + 0.15 × 8.5 =
				// 2.3 and alpha 0.35 − 0.02 × 8.5 = 0.18.
				mHeatClass[i].heartY -= 20 * LiveWallpaper.mFPSFactor;
				if (mHeatClass[i].heartY < 170) {
					mHeatClass[i].scale += 0.15 * LiveWallpaper.mFPSFactor;
					mHeatClass[i].alpha -= 0.02 * LiveWallpaper.mFPSFactor;
					if (mHeatClass[i].alpha < 0)
						mHeatClass[i].alpha = 0.01f;
				}
				mHeatClass[i].sprite.setScale(mHeatClass[i].scale);
				mHeatClass[i].sprite.setAlpha(mHeatClass[i].alpha);

				mHeatClass[i].sprite.setPosition(mHeatClass[i].heartX,
						mHeatClass[i].heartY);
			}
		}

	}

}
