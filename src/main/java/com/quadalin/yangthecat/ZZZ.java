/*
 * Animates a small pool of sleep letters that rise from a fixed height while they grow and fade.
 * AddToScene must run after LoadTextures, because it builds every sprite from the loaded region.
 * It must also run before SetVisible or Manage, which index into the array it fills. Each Manage
 * call moves the active letters and restarts idle ones while the wallpaper's cat state allows it.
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

public class ZZZ {

	private TextureRegion texRegion;

	public static final int ZZZ_COUNT 			= 5;
	public static final int ZZZ_SART_Y 			= 250;

	public ZZZClass[] mZZZClass = new ZZZClass[ZZZ_COUNT];
	
    private Random mRandom = new Random();

	private boolean mPurringOnStart = true;
     
	public class ZZZClass {
		private Sprite sprite;
		private float zzzX;
		private float zzzY;
		private float startY;
		private float scale;
		private float alpha;
		private float timer;
		private boolean active;
	}

	public void LoadTextures(Texture mMainTexture, Context context) {
		// Loads the letter image into the shared texture at offset (0, 977).
		texRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/zzz.png",
				0, 977);
	}

	public void AddToScene(Scene scene) {
		
		for (int i = 0; i < ZZZ_COUNT; i++) {
			mZZZClass[i] = new ZZZClass();
			
			mZZZClass[i].sprite = new Sprite(0, 0, texRegion);
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mZZZClass[i].sprite);
			// Additive blending over the background layer, starting at alpha 0.3.
			mZZZClass[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mZZZClass[i].sprite.setAlpha(0.3f);
			// Each letter gets its own X from 220 to 249, and Y is left at -1.
			mZZZClass[i].zzzX = mRandom.nextInt(30) + 220;
			mZZZClass[i].zzzY = -1;
		}
	}

	public void SetVisible(Boolean pVisible) {
		for (int i = 0; i < ZZZ_COUNT; i++) {
			mZZZClass[i].sprite.setVisible(pVisible);
		}
	}

	/**
	 * A restart is skipped on this call if any letter's Y is still greater than 190. A letter
	 * starts at 250 and moves 20 per unit of mFPSFactor, so at factor 1 it needs three Manage
	 * calls (230, 210, 190) before the next letter may start, which keeps the letters apart.
	 */
	private void reset(ZZZClass zzz) {
		boolean freePlace = true;
		
		// Only restart a letter once no other one is still near the start height
		for (int i = 0; i < ZZZ_COUNT; i++) {
	    	if(mZZZClass[i].zzzY > 190) {
	    		freePlace = false;
	    	}		
		}
				
		if (freePlace) {
			zzz.zzzY = ZZZ_SART_Y;
			zzz.scale = 1.0f;
			zzz.alpha = 0.35f;
		}
	}

	public void Manage() {
		for (int i = 0; i < ZZZ_COUNT; i++) {
			// Letters restart only while mKittyStatus is 3 and the head's Y exceeds HEAD_DOWN_Y;
			// otherwise idle ones stay idle.
			if(mZZZClass[i].zzzY < -mZZZClass[i].sprite.getWidth() + 10 && LiveWallpaper.mKittyStatus == 3 && LiveWallpaper.mHead.Y > Head.HEAD_DOWN_Y) {
				reset(mZZZClass[i]);				
			}

			// A letter stays active while its Y is above minus its width plus ten. At factor 1 it
			// rises 20 per call, its scale grows by 0.15 and its alpha drops by 0.02, so the alpha
			// starting at 0.35 goes negative after 18 calls and is then held at 0.01.
			if (mZZZClass[i].zzzY > -mZZZClass[i].sprite.getWidth() + 10) {
				mZZZClass[i].zzzY -= (20 * LiveWallpaper.mFPSFactor);
				mZZZClass[i].scale += (0.15 * LiveWallpaper.mFPSFactor);
				mZZZClass[i].alpha -= (0.02 * LiveWallpaper.mFPSFactor);

				if (mZZZClass[i].alpha < 0.0f) {
					mZZZClass[i].alpha = 0.01f;
				}

				mZZZClass[i].sprite.setScale(mZZZClass[i].scale);
				mZZZClass[i].sprite.setAlpha(mZZZClass[i].alpha);
				mZZZClass[i].sprite.setPosition(mZZZClass[i].zzzX, mZZZClass[i].zzzY);
			}
		}
	}
}
