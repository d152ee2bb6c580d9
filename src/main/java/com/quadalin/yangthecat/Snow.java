/*
 * Animates a fixed pool of 50 snowflake sprites that share one texture region. LoadTextures must
 * run first to create each flake with a random position, scale and drift. AddToScene then builds
 * the sprites and attaches each one to the background or foreground layer by size. Manage is
 * called per frame and, only while theme 1 and snow are both on, moves the first
 * ThemeSettings.mSnowCount flakes and respawns any that leave the screen; SetVisible and
 * RemoveUnvisible need AddToScene to have run.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Snow{

	/**
	 * Per-flake state: position, a drift sign of +1 or -1, a horizontal drift factor fallAngle in
	 * [0, 1), a scale, and its sprite.
	 */
	public class SnowFlakeArray  
	{

		public int layer;
		public float X;
		public float Y;
		public float tmpX;
		private int direction;
		private float fallAngle;
		private float Scale;
		private float Width;
		private int startPos;

		private TextureRegion textureRegion;
		public Sprite sprite;		


	}

	static int SNOWFLAKE_MAX_COUNT = 50;

	/**
	 * One static pool; Manage indexes it up to ThemeSettings.mSnowCount, which must not exceed its
	 * length.
	 */
	public static SnowFlakeArray[]  mSnowFlake = new SnowFlakeArray[SNOWFLAKE_MAX_COUNT];
	Random mRandom = new Random();
	private TextureRegion textureRegion;
	private int snowFlakeWidth;
	private int snowFlakeHeight;
	private float homeScreenX;

	public void LoadTextures(Texture mMainTexture, Context context){


		// Loads the image at position 32, 977 inside the main texture; the region's size, read
		// next, is the unscaled flake size used in the boundary tests.
		this.textureRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/snowflake.png", 32, 977);
		this.snowFlakeWidth  = this.textureRegion.getWidth();
		this.snowFlakeHeight = this.textureRegion.getHeight();

		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i] = new SnowFlakeArray();
			mSnowFlake[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			mSnowFlake[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
			// Scale falls in [0.3, 1.3) and sets the flake's size, speed and layer.
			mSnowFlake[i].Scale = mRandom.nextFloat() + 0.3f;
			// nextInt(2) gives 0 or 1, and 0 is turned into -1, so direction is always +1 or -1.
			mSnowFlake[i].direction = mRandom.nextInt(2);
			
			if (mSnowFlake[i].direction == 0)
				mSnowFlake[i].direction = -1;
			
			mSnowFlake[i].fallAngle = mRandom.nextFloat();
			mSnowFlake[i].textureRegion = this.textureRegion;		
		}		
	}
	
	public void AddToScene(Scene scene){
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite = new Sprite(0, 0, mSnowFlake[i].textureRegion){
			    @Override
			    public void setAlpha(final float pAlpha){
			        super.setAlpha(pAlpha);
			        super.setColor(pAlpha, pAlpha, pAlpha);
			    }
			};
			mSnowFlake[i].sprite.setScale(mSnowFlake[i].Scale);	
			
			// Flakes under 0.75 scale go behind other content and larger ones go in front; a scale
			// of 0.5 lands in the background layer.
			if (mSnowFlake[i].Scale < 0.75)
			{
				mSnowFlake[i].layer = LiveWallpaper.LAYER_BACKGROUND; 
				scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mSnowFlake[i].sprite);		
			}
			else
			{
				mSnowFlake[i].layer = LiveWallpaper.LAYER_FOREGROUND; 
				scene.getChild(LiveWallpaper.LAYER_FOREGROUND).attachChild(mSnowFlake[i].sprite);	
			}
		}
	}
	
	public void Manage(){
		if (Settings.mThemeState == 1 && ThemeSettings.mSnow == true){
			for (int i = 0; i < ThemeSettings.mSnowCount; i++) 
			{
				Move(i);
				
				CheckBoundary(
						mSnowFlake[i], 
						this.snowFlakeWidth * mSnowFlake[i].Scale, 
						this.snowFlakeHeight * mSnowFlake[i].Scale);
			}
		}
	}
	
	public void SetVisible(boolean pVisible){
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			mSnowFlake[i].sprite.setVisible(pVisible);
		}		
	}	
	
	public void RemoveUnvisible(){
		for (int i = 0; i < SNOWFLAKE_MAX_COUNT; i++) 
		{
			// Hides flakes whose index is at or above mSnowCount, so a count of 30 hides 30
			// through 49; it never shows the lower ones.
			if (i > ThemeSettings.mSnowCount - 1){
				mSnowFlake[i].sprite.setVisible(false);
			}
		}
	}
	
	private void Move( int i){
		// The horizontal step scales with fallAngle and direction, while the vertical step scales
		// only with scale, so bigger flakes fall faster. With factor 1, speed 2, scale 0.5,
		// fallAngle 0.4 and direction -1, X moves -0.4 and Y moves +1 per frame.
		mSnowFlake[i].X = (float) (mSnowFlake[i].X + (LiveWallpaper.mFPSFactor * ThemeSettings.mSnowSpeed * 
				  	  mSnowFlake[i].Scale * mSnowFlake[i].fallAngle * mSnowFlake[i].direction)); 							 
		
		mSnowFlake[i].Y = (float) (mSnowFlake[i].Y + (LiveWallpaper.mFPSFactor * ThemeSettings.mSnowSpeed * mSnowFlake[i].Scale));
		
		mSnowFlake[i].sprite.setPosition(mSnowFlake[i].X,
							mSnowFlake[i].Y);
	}
	
	private void CheckBoundary(SnowFlakeArray flake, float pWidth, float pHeight){
	
		// Only exits past the left, right or bottom edge trigger a respawn; the top is left open
		// because top respawns start above the screen.
		if ( flake.X + this.snowFlakeWidth * flake.Scale < 0 ||
			 flake.X > LiveWallpaper.SCREEN_WIDTH || flake.Y > LiveWallpaper.SCREEN_HEIGHT ){
		
			// Values 1 and 2 both spawn at the top, so half of all respawns start there and a
			// quarter start at each side.
			flake.startPos = mRandom.nextInt(4);
			
			//Left
			if (flake.startPos == 0){
				flake.direction = 1;
				flake.fallAngle = mRandom.nextFloat();
				// Placed exactly one scaled width left of 0, so X plus the scaled width equals 0
				// and the < 0 test does not fire again at once.
				flake.X = 0 - (this.snowFlakeWidth * flake.Scale);
				// Side respawns pick a Y from 0 to 399, whatever the screen height.
				flake.Y = mRandom.nextInt(400);
			}
			//Top
			if (flake.startPos == 1){
				flake.direction = mRandom.nextInt(2);
				
				if (flake.direction == 0)
					flake.direction = -1;
				
				// A tiny fallAngle makes flakes that spawn at the top fall almost straight down.
				flake.fallAngle = 0.001f;
				flake.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				flake.Y = 0 - (this.snowFlakeHeight * flake.Scale);
			}
			//Top
			if (flake.startPos == 2){
				flake.direction = mRandom.nextInt(2);
				
				if (flake.direction == 0)
					flake.direction = -1;
				
				flake.fallAngle = 0.001f;
				flake.X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
				flake.Y = 0 - (this.snowFlakeHeight * flake.Scale);
			}			
			
			//Right
			if (flake.startPos == 3){
				flake.direction = -1;
				flake.fallAngle = mRandom.nextFloat();
				// X equal to SCREEN_WIDTH does not pass the > test, so the flake is not respawned
				// before it moves left.
				flake.X = LiveWallpaper.SCREEN_WIDTH;
				flake.Y = mRandom.nextInt(400);
			}
		}
	}
}
