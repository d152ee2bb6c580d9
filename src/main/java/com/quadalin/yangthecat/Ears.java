/*
 * Animates the cat's two ear sprites by rotation, driven by LiveWallpaper.mKittyStatus. Status 0
 * makes one random ear twitch now and then, status 1 or 3 lowers both ears gradually, and any
 * other value holds the last angles. Manage needs the sprites from AddToScene and applies the
 * angles on each call, while all timers advance by LiveWallpaper.mFPSFactor.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Ears {

	private TextureRegion texRegion_earLeft;
	private TextureRegion texRegion_earRight;

	public Sprite sprite_earLeft;
	public Sprite sprite_earRight;

	Random mRandom = new Random();
	private float twichTimer;
	private boolean twiching;
	private boolean earUp;
	private float earDownTimer;
	private int twichingEar;
	private float rotAngleLeft;
	private float rotAngleRight;
	private boolean startPurring;

	public void LoadTextures(Texture mMainTexture, Context context) {
		texRegion_earLeft = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/left_ear.png", 556, 340);
		texRegion_earRight = TextureRegionFactory.createFromAsset(mMainTexture,
				context, "gfx/right_ear.png", 690, 337);
	}

	public void AddToScene(Scene scene) {
		sprite_earLeft = new Sprite(83f, 128f, texRegion_earLeft);
		// Pivoting at the bottom centre makes the ear swing about its base.
		sprite_earLeft.setRotationCenter(
				sprite_earLeft.getWidth() * 0.5f, sprite_earLeft.getHeight());
		
		
		sprite_earRight = new Sprite(258f, 150f, texRegion_earRight);
		sprite_earRight.setRotationCenter(
				sprite_earRight.getWidth() * 0.5f, sprite_earRight.getHeight());		
		

	}

	public void Manage() {
		if (LiveWallpaper.mKittyStatus == 0) {
			TwichEars( 5 );
			// Clearing this lets the next switch to status 1 or 3 restart lowering from upright
			// ears.
			startPurring = false;
		}
		
		if (LiveWallpaper.mKittyStatus == 1 || LiveWallpaper.mKittyStatus == 3) {
			SlowlyLowerEars();
		}
		
		sprite_earLeft.setRotation( rotAngleLeft );
		sprite_earRight.setRotation( rotAngleRight );

	}

	private void TwichEars( int interval ) {

		// Undoes angles left over from lowering, so twitching starts from upright ears.
		if( rotAngleLeft < 0 ) rotAngleLeft = 0;
		if( rotAngleRight > 0 ) rotAngleRight = 0;

		if (twichTimer < interval) {
			twichTimer += LiveWallpaper.mFPSFactor;
		} else {
			twichTimer = 0;
			twiching = true;
			earUp = true;
			// 0 picks the left ear and 1 picks the right.
			twichingEar = mRandom.nextInt(2);
		}

		if (twiching) {

			if (!earUp) {
				if( twichingEar == 0 ) rotAngleLeft = 0;
				if( twichingEar == 1 ) rotAngleRight = 0;
				twiching = false;
			}

			if (earUp) {
				if( twichingEar == 0 ) rotAngleLeft = -15;
				if( twichingEar == 1 ) rotAngleRight = 15;

				// The raised ear is held until this timer passes 0.2; the call after that sets the
				// ear back to 0 and ends the twitch.
				if (earDownTimer < 0.2f) {
					earDownTimer += LiveWallpaper.mFPSFactor;
				} else {
					earDownTimer = 0;
					earUp = false;
				}
			}

		}

	}

	public void SetVisibility(boolean pVisible) {
		sprite_earLeft.setVisible(pVisible);
		sprite_earRight.setVisible(pVisible);
	}


	private void SlowlyLowerEars( ) {
		
		if( !startPurring ) { 
			rotAngleLeft = 0;			
			rotAngleRight = 0;		
			startPurring = true;
		}
		
		// The limit is checked before stepping, so the angle can pass 15 slightly; for example,
		// -14 with a step of 1.5 ends at -15.5.
		if( rotAngleLeft > -15 ) rotAngleLeft -= 3 * LiveWallpaper.mFPSFactor;
		if( rotAngleRight < 15 ) rotAngleRight += 3 * LiveWallpaper.mFPSFactor;

	}

}
