/*
 * Simulates a pool of 60 additive-blended fireflies held in the static mFF array. LoadTexture
 * gives each one a random position, scale, speed, fade direction and sway. AddToScene must follow
 * to create the sprites and put each firefly in a layer by its scale. Each frame, Manage advances
 * only the first ThemeSettings.mFireFliesCount: it moves them, respawns any that leave the screen,
 * fades their alpha and places their sprites. Eyes reads the same array to pick a firefly to
 * watch.
 */
package com.quadalin.yangthecat;

import android.content.Context;
import android.opengl.GLES10;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class FireFlies {
	
	/**
	 * Fixed pool size; ThemeSettings.mFireFliesCount picks how many animate, and RemoveUnVisible
	 * hides the rest.
	 */
	static int FIREFLY_MAX_COUNT = 60;
	public static FireFly[] mFF = new FireFly[FIREFLY_MAX_COUNT];
	
	Random mRandom = new Random();
		
	public class FireFly
	{
		float X;
		float Y;
		float Scale;
		float Size;
		float Speed;
		
		float Alpha;
		float mSideAmplitude;
		
		double mSinCounter;
		
		boolean alphaUp;
		int mSideDir;
		int Layer;
		
		int startQuadrant; // 0-top to bottom, 1-bottom to top
	
		private TextureRegion textureRegion;
		private Sprite sprite;
	}
	
	public void LoadTexture(Texture mMainTexture, Context context)
	{
		TextureRegion texReg_Firefly = TextureRegionFactory.createFromAsset( mMainTexture, context, "gfx/fireflies.png", 988, 0 );
		
		for( int i=0; i<FIREFLY_MAX_COUNT; i++ )
		{
			mFF[i] = new FireFly();
			mFF[i].textureRegion = texReg_Firefly;
			
			mFF[i].X = mRandom.nextInt( LiveWallpaper.SCREEN_WIDTH );
			mFF[i].Y = mRandom.nextInt( LiveWallpaper.SCREEN_HEIGHT );
			// Scale falls in 0.2 to 2.2, and Speed is three times the scale, so larger fireflies
			// move faster (scale 1.5 gives speed 4.5); Size is the texture width times the scale.
			mFF[i].Scale = mRandom.nextFloat() * 2 + 0.2f;	
			mFF[i].Size = texReg_Firefly.getWidth() * mFF[i].Scale;
			mFF[i].Speed = mFF[i].Scale * 3f;
			
			// Two independent draws: alphaUp ends true only when the first draw is 0 and the
			// second is not 1; otherwise it is false.
			if( mRandom.nextInt( 2 ) == 0 )
				mFF[i].alphaUp = true;
			if( mRandom.nextInt( 2 ) == 1 )
				mFF[i].alphaUp = false;
			
			mFF[i].Alpha = mRandom.nextFloat();
			
			mFF[i].startQuadrant = mRandom.nextInt(2);
			
			// Sway amplitude 0 to 9.5 in steps of 0.5; the phase starts between 1.56 and 2.55.
			mFF[i].mSideAmplitude = (float) ( mRandom.nextInt(20) * 0.5 );
			mFF[i].mSinCounter = mRandom.nextInt(100) * 0.01 + 1.56;
			mFF[i].mSideDir = mRandom.nextInt( 2 );	
		}
		
	}

	public void AddToScene(Scene aScene)
	{				
		for( int i=0; i<FIREFLY_MAX_COUNT; i++ )
		{
			mFF[i].sprite = new Sprite( mFF[i].X, mFF[i].Y, mFF[i].textureRegion );
			// GL_SRC_ALPHA with GL_ONE blends additively, so overlapping fireflies brighten.
			mFF[i].sprite.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE );
			mFF[i].sprite.setScale( mFF[i].Scale );
			
			// Scales below 1.3 go to the background layer, which Eyes skips when picking a firefly
			// to watch.
			if( mFF[i].Scale < 1.3 )
				mFF[i].Layer = LiveWallpaper.LAYER_BACKGROUND;
			else
				mFF[i].Layer = LiveWallpaper.LAYER_FOREGROUND;
				
			aScene.getChild( mFF[i].Layer ).attachChild( mFF[i].sprite );
		}
	}
	
	public void SetVisible(boolean pVisible)
	{
		for( int i=0; i<FIREFLY_MAX_COUNT; i++ )
		{
			mFF[i].sprite.setVisible( pVisible );
		}
	}
	
	/**
	 * With a count of 20, indices 20 to 59 are hidden; it never shows lower indices again.
	 */
	public void RemoveUnVisible()
	{
		for( int i=0; i<FIREFLY_MAX_COUNT; i++ )
		{
			if( i > ThemeSettings.mFireFliesCount -1 )
			{
				mFF[i].sprite.setVisible( false );								
			}
		}
	}
	
	public void SetColor()
	{
		for( int i=0; i<FIREFLY_MAX_COUNT; i++ )
		{
			// Converts 0 to 255 theme colour values to the 0 to 1 range setColor takes.
			mFF[i].sprite.setColor( ThemeSettings.mRedColor / 255.0f, ThemeSettings.mGreenColor / 255.0f, ThemeSettings.mBlueColor / 255.0f );
		}
	}
	
	/**
	 * Alpha moves by mFPSFactor per frame and is clamped to 0 to 1; hitting either end reverses
	 * the direction, so the firefly pulses.
	 */
	private void DynamicAlpha( final FireFly ff )
	{
		if( ff.alphaUp )
			ff.Alpha = (float) (ff.Alpha + LiveWallpaper.mFPSFactor);
		
		if( !ff.alphaUp )
			ff.Alpha = (float) (ff.Alpha - LiveWallpaper.mFPSFactor);
		
		if( ff.Alpha > 1 )
		{
			ff.alphaUp = false;
			ff.Alpha = 1;
		}
		
		if( ff.Alpha < 0 )
		{
			ff.alphaUp = true;
			ff.Alpha = 0;
		}
		ff.sprite.setAlpha( ff.Alpha );
	}
	
	/**
	 * Vertical drift uses Speed plus the global ThemeSettings speed. The sway phase advances at 1%
	 * of that rate, and the sideways step is the sine or cosine of the phase times the amplitude,
	 * scaled by a further 0.25.
	 */
	private void Move( final FireFly firefly )
	{
		if( firefly.startQuadrant == 0 )
			firefly.Y = (float) (firefly.Y + LiveWallpaper.mFPSFactor * ( firefly.Speed + ThemeSettings.mFireFliesSpeed ));
		
		if( firefly.startQuadrant == 1 )
			firefly.Y = (float) (firefly.Y - LiveWallpaper.mFPSFactor * ( firefly.Speed + ThemeSettings.mFireFliesSpeed ));
		
		firefly.mSinCounter = firefly.mSinCounter + LiveWallpaper.mFPSFactor * (firefly.Speed + ThemeSettings.mFireFliesSpeed) * 0.01;
		
		if( firefly.mSideDir == 0 )
		{
			firefly.X = (float) (firefly.X + Math.sin( firefly.mSinCounter ) * firefly.mSideAmplitude * LiveWallpaper.mFPSFactor * (firefly.Speed + ThemeSettings.mFireFliesSpeed) * 0.25 );			
		}
		
		if( firefly.mSideDir == 1 )
		{
			firefly.X = (float) (firefly.X + Math.cos( firefly.mSinCounter ) * firefly.mSideAmplitude * LiveWallpaper.mFPSFactor * (firefly.Speed + ThemeSettings.mFireFliesSpeed) * 0.25 );
		}
	}
	
	/**
	 * A firefly that leaves the screen gets a new random x and alpha. A top-to-bottom one restarts
	 * just above the top at -Size, and a bottom-to-top one restarts at the bottom edge.
	 */
	private void CheckBoundary( final FireFly firefly, float width, float height )
	{
		if( firefly.startQuadrant == 0 )
		{
			if( firefly.X > LiveWallpaper.SCREEN_WIDTH || firefly.X + width < 0 || firefly.Y > LiveWallpaper.SCREEN_HEIGHT )
			{
				firefly.X = mRandom.nextInt( LiveWallpaper.SCREEN_WIDTH );
				firefly.Y = - firefly.Size;
				firefly.Alpha = mRandom.nextFloat();
			}
		}
		
		if( firefly.startQuadrant == 1 )
		{
			if( firefly.X > LiveWallpaper.SCREEN_WIDTH || firefly.X + width < 0 || firefly.Y + height < 0 )
			{
				firefly.X = mRandom.nextInt( LiveWallpaper.SCREEN_WIDTH );
				firefly.Y = LiveWallpaper.SCREEN_HEIGHT;
				firefly.Alpha = mRandom.nextFloat();
			}
		}
		
	}
	
	/**
	 * Runs only for theme 0 with fireflies on; the boundary check comes after Move so the sprite
	 * is never placed off screen for a frame before respawning.
	 */
	public void Manage()
	{
		if( Settings.mThemeState == 0 && ThemeSettings.mFireFlies == true )
        {			
			for( int i=0; i < ThemeSettings.mFireFliesCount; i++ )
			{			
				Move( mFF[i] );
				CheckBoundary( mFF[i], mFF[i].Size, mFF[i].Size );
				DynamicAlpha( mFF[i] );
				mFF[i].sprite.setPosition( mFF[i].X, mFF[i].Y );													
			}
        }
	}
}
