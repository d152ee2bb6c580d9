/*
 * Makes the kitty meow in state 2. Manage, called each frame, counts 7 seconds of cute mode, then
 * shows the mouth sprite and starts the selected meow for a short burst timed by the wall clock.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Mouth {

	public Sprite sprite_mouth;
	private TextureRegion texRegion_mouth;
	public float mMewTimer = 0;
	private long timer = System.currentTimeMillis();
	public boolean startMewing;

	public void LoadTextures(Texture mMainTexture, Context context) {
		texRegion_mouth = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/mouth.png", 891, 0);
	}

	public void AddToScene(Scene scene) {
		// Created hidden at fixed scene coordinates; Mew toggles its visibility.
		sprite_mouth = new Sprite(185, 436, texRegion_mouth);
		sprite_mouth.setVisible(false);
	}


	private void Mew() {

		if (LiveWallpaper.mKittyStatus == 2) {								// 2 = cute mode. meow!

			if (mMewTimer < 7)
				mMewTimer += (float) LiveWallpaper.mFPSFactor;
			else {
				mMewTimer = 0;
				if (!startMewing) {
					startMewing = true;
					timer = System.currentTimeMillis();
				}
			}
			if (startMewing) {

				// The sound is requested on each frame of the first 100 ms, and PlayMewSound
				// ignores repeats while it plays; the mouth shows from the start and hides after
				// 400 ms, which also clears the 7 s count.
				if ((System.currentTimeMillis() - timer) < 100)
					LiveWallpaper.mMySound.PlayMewSound();
				if ((System.currentTimeMillis() - timer) < 200)
					sprite_mouth.setVisible(true);
				if ((System.currentTimeMillis() - timer) > 400) {
					sprite_mouth.setVisible(false);
					startMewing = false;
					mMewTimer = 0;
				}
			}
		}
	}

	public void Manage() {

		Mew();

	}

}
