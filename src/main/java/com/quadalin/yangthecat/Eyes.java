/*
 * Animates the cat's eyes each frame. LoadTextures must run before AddToScene, which builds the
 * pupil, glow, lid and sleep sprites and records their idle positions. Manage then runs once per
 * frame and picks where the pupils look: a touch drag, a nearby firefly or snowflake, or a random
 * screen point. Every such choice goes through FallowEyes, which stores a pupil position in
 * mPupilsX/mPupilsY. Manage also picks a lid behaviour from LiveWallpaper.mKittyStatus and ends by
 * pushing the stored pupil position and lid visibility to the sprites.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Eyes {
	 
	/**
	 * Supplies the random blink thresholds, random look intervals and random look targets.
	 */
	Random mRandom = new Random();

	private boolean eyeLidsVisible;
	
	public Sprite sprite_Pupils;
    public Sprite sprite_EyeGlow;
    public Sprite sprite_CuteEyeGlow;
    public Sprite sprite_EyeLids;
    public Sprite sprite_EyeSleep;
    
    /**
     * Half the pupil sprite's width and height, set in AddToScene; adding them to the idle
     * top-left gives the eye centre, and subtracting them turns a centre point back into a sprite
     * corner.
     */
    public float mPupilCorrectionX;
    public float mPupilCorrectionY;
    
    /**
     * Static, so shared by every Eyes instance; mEyeLidYIdle is the resting lid y (302) that
     * BlinkEyes and CloseEyesHalfway measure against.
     */
    static float mEyeLidX;
    static float mEyeLidY;
    static float mEyeLidYIdle;
    public float mPupilsX;
    public float mPupilsY;
    public float pupilIdleX;
    public float pupilIdleY;
    
    /**
     * Set to 2 on each touch move and lowered by mFPSFactor every frame; starting at -1 lets
     * firefly, snowflake and random looking run from the first frame.
     */
    private float mTouchReleaseTimer = -1;
    
    /**
     * An index of -1 means nothing is tracked and the next call searches again; starting at 0
     * means the first frames follow element 0 without a search.
     */
    public int mSeeAtFireFlyIndex = 0;
    public int mSeeAtSnowFlakeIndex = 0;
    
    private float eyesCloseTimer;
    private float watchRndTimer;
    
    private boolean blinking = false;
    private boolean eyesOpen = true;
    private float blinkTimer;
    /**
     * Amount of accumulated mFPSFactor needed before WatchOnRandomPlaces picks a new look; redrawn
     * as 0 to 5 after each pick.
     */
    private int watchRndTime = 3;
    private float twitchTimer = 0;
    private int twich = 0;
    
    private TextureRegion texRegion_Pupils;
    private TextureRegion texRegion_EyeGlow;
    private TextureRegion texRegion_CuteEyeGlow;
    private TextureRegion texRegion_EyeLids;
    private TextureRegion texRegion_EyeSleep;
    
	public void LoadTextures(Texture aTexture, Context context)
	{
		// The last two numbers are the pixel offsets of each region inside the shared texture
		// aTexture.
		texRegion_Pupils = TextureRegionFactory.createFromAsset( aTexture, context, "gfx/pupils.png", 436, 945 );
    	texRegion_EyeGlow = TextureRegionFactory.createFromAsset( aTexture, context, "gfx/eye_reflection.png", 681, 512 );
    	texRegion_CuteEyeGlow = TextureRegionFactory.createFromAsset( aTexture, context, "gfx/cute_eye_glow.png", 681, 556 );
    	texRegion_EyeLids = TextureRegionFactory.createFromAsset( aTexture, context, "gfx/eyelids.png", 0, 506 );
    	texRegion_EyeSleep = TextureRegionFactory.createFromAsset( aTexture, context, "gfx/eyes_sleep.png", 241, 340 );
	}
	
	public void AddToScene(Scene aScene)
	{
		// The sprites are only created here; Head.AddToScene attaches them to its dummy so they
		// move with the head, so LoadTextures must have filled the regions first.
		sprite_Pupils = new Sprite( 146, 336, texRegion_Pupils );
    	sprite_EyeGlow = new Sprite( 151, 344, texRegion_EyeGlow );
    	sprite_CuteEyeGlow = new Sprite( 151, 363, texRegion_CuteEyeGlow );
    	sprite_EyeLids = new Sprite( 125, 302, texRegion_EyeLids );
    	sprite_EyeLids.setVisible( false );
    	sprite_EyeSleep = new Sprite( 91, 291, texRegion_EyeSleep );
    	sprite_EyeSleep.setVisible( false );
    	
    	mEyeLidX = 125;
        mEyeLidY = 302;
    	mEyeLidYIdle = mEyeLidY;

    	pupilIdleX = 146;
    	pupilIdleY = 336;
    	mPupilsX = pupilIdleX;
        mPupilsY = pupilIdleY;
    	mPupilCorrectionX = (float) (sprite_Pupils.getWidth() * 0.5);
        mPupilCorrectionY = (float) (sprite_Pupils.getHeight() * 0.5);
	}
	
	/**
	 * Plain Euclidean distance, e.g. (0,0) to (3,4) gives 5.
	 */
	public static float GetDistanceBetweenTwoPoints(float x1, float y1, float x2, float y2) 
    {
		float deltaX = x1 - x2;
		float deltaY = y1 - y2; 
		return (float) Math.sqrt( deltaX * deltaX + deltaY * deltaY );
    }
	
	/**
	 * Example: centre (200,400), target (200,500), radius 10 gives delta (0,100), AB 100, so the
	 * centre point is (200,410) before the correction is subtracted.
	 */
	public void FallowEyes( float xDirectionObject, float yDirectionObject, float xTarget, float yTarget, int aRadius )
    {   
        // place the pupils on a circle of the given radius around the eye centre, pointing at the target
        float Robjekt = aRadius; 
        float AB, BC;
        float Xs = 0, Ys = 0;
        float deltaX = xTarget - xDirectionObject; 
        float deltaY = yTarget - yDirectionObject; 
         
        // AB is zero when the target sits exactly on the eye centre: there is no direction, so the
        // pupils stay where they are.
        AB = (float)Math.sqrt( deltaX * deltaX + deltaY * deltaY );    	      	
        if( AB == 0 )
        	return;
        Xs = xDirectionObject + Robjekt * deltaX / AB;
        Ys = yDirectionObject + Robjekt * deltaY / AB;
       
        // Converts the computed centre point into the sprite's top-left corner, which is what
        // setPosition in Manage expects.
        mPupilsX = Xs - mPupilCorrectionX;
        mPupilsY = Ys - mPupilCorrectionY;
    }
	
	/**
	 * With no tracked firefly, the pupils are reset to idle and the active fireflies are scanned;
	 * the last index within 190 px of the idle pupil corner and not in the background layer wins.
	 * If none qualify, the index stays -1 and the pupils stay idle. A tracked firefly is followed
	 * until it is more than 120 px from the current pupil corner, and the next call then searches
	 * again.
	 */
	private void FollowNearestFF()
	{
		if( mSeeAtFireFlyIndex == -1 )
		{
			mPupilsX = pupilIdleX;
		    mPupilsY = pupilIdleY;
			for( int i = 0; i< ThemeSettings.mFireFliesCount; i++ )
			{
				if( GetDistanceBetweenTwoPoints( mPupilsX, mPupilsY, FireFlies.mFF[i].X, FireFlies.mFF[i].Y ) < 190 && FireFlies.mFF[i].Layer != LiveWallpaper.LAYER_BACKGROUND )
				{
					mSeeAtFireFlyIndex = i;
				}					
			}
		}
		
		if( mSeeAtFireFlyIndex > -1 )
        {
        	float tempX = FireFlies.mFF[mSeeAtFireFlyIndex].X;
        	float tempY = FireFlies.mFF[mSeeAtFireFlyIndex].Y;
        	FallowEyes( pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, tempX, tempY, 10 );   	
		
        	if( GetDistanceBetweenTwoPoints( mPupilsX, mPupilsY, tempX, tempY) > 120.0f )
        	{
        		mSeeAtFireFlyIndex = -1;
        	}
        }
	}
	
	/**
	 * Works like FollowNearestFF, but the drop test measures the 120 px from the idle pupil
	 * corner, not from the moved pupil position.
	 */
	private void FollowNearestSF()
	{
		if( mSeeAtSnowFlakeIndex == -1 )
		{
			mPupilsX = pupilIdleX;
		    mPupilsY = pupilIdleY;
			for( int i = 0; i< ThemeSettings.mSnowCount; i++ )
			{
				if( GetDistanceBetweenTwoPoints( mPupilsX, mPupilsY, Snow.mSnowFlake[i].X, Snow.mSnowFlake[i].Y ) < 190 && Snow.mSnowFlake[i].layer != LiveWallpaper.LAYER_BACKGROUND )
				{
					mSeeAtSnowFlakeIndex = i;
				}					
			}
		}
		
		if( mSeeAtSnowFlakeIndex > -1 )
        {
        	float tempX = Snow.mSnowFlake[mSeeAtSnowFlakeIndex].X;
        	float tempY = Snow.mSnowFlake[mSeeAtSnowFlakeIndex].Y;
        	FallowEyes( pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, tempX, tempY, 10 );   	
		
        	if( GetDistanceBetweenTwoPoints( pupilIdleX, pupilIdleY, tempX, tempY) > 120.0f )
        	{
        		mSeeAtSnowFlakeIndex = -1;
        	}
        }
	}
	
	/**
	 * Adds mFPSFactor until watchRndTime is reached, then resets the timer and draws a new time of
	 * 0 to 5. That same draw picks the action: 5 recentres the pupils, and any other value aims
	 * them at a random screen point. A draw of 0 fires again on the very next frame.
	 */
	private void WatchOnRandomPlaces()
	{
		if( watchRndTimer < watchRndTime )
			watchRndTimer = (float) (watchRndTimer + LiveWallpaper.mFPSFactor);
		else
		{
			watchRndTimer = 0;
			watchRndTime = mRandom.nextInt( 6 );
			if( watchRndTime == 5 )
			{
				mPupilsX = pupilIdleX;
		    	mPupilsY = pupilIdleY;
			}    			
		    else
		    {
		    	int tempX = mRandom.nextInt( LiveWallpaper.SCREEN_WIDTH );
		    	int tempY = mRandom.nextInt( LiveWallpaper.SCREEN_HEIGHT );
		    	FallowEyes( pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, tempX, tempY, 10 );
		    }
		}
	}
	
	/**
	 * First snaps the lids back to their idle y if CloseEyesHalfway moved them. Once blinking
	 * starts, the lids show while eyesCloseTimer is below 0.2. On the frame the timer passes 0.2,
	 * the else branch clears eyesOpen and the block below reopens the eyes and restarts the wait
	 * in that same call.
	 */
	private void BlinkEyes()
	{
		if( sprite_EyeLids.getY() != mEyeLidYIdle )
    	{
    		mEyeLidY = mEyeLidYIdle;
    		sprite_EyeLids.setPosition( mEyeLidX, mEyeLidY );
    		eyeLidsVisible = false;
    	}
    	
    	// The threshold is redrawn on every call as nextInt(10)+5, which is 5 to 14, so the gap
    	// between blinks varies.
    	if( blinkTimer < ( mRandom.nextInt( 10 ) + 5 ) )
    		blinkTimer = (float)(blinkTimer + LiveWallpaper.mFPSFactor);
    	else
    		blinking = true;
    	
		if( blinking )
    	{
			if( eyesOpen && eyesCloseTimer < 0.2 )
			{
				eyeLidsVisible = true;					
				eyesCloseTimer = (float)(eyesCloseTimer + LiveWallpaper.mFPSFactor);
			}
			else
			{
				eyesOpen = false;
				eyesCloseTimer = 0;
			}
			
			if( eyesOpen == false )
			{
				eyeLidsVisible = false;
				eyesOpen = true;
				blinking = false;
				blinkTimer = 0;
			}
    	}
    	
	}
	
	/**
	 * With idle y 302: while the lid sits below 272 it jumps up to 245. It then slides down by
	 * 3×mFPSFactor per frame while above 267. It stops near 267, which is above 272, so the jump
	 * does not repeat and the lids hold half closed.
	 */
	private void CloseEyesHalfway()
	{
		if( sprite_EyeLids.getY() > mEyeLidYIdle - 30 )
    	{
    		mEyeLidY = mEyeLidYIdle - 57;
    		sprite_EyeLids.setPosition( mEyeLidX, mEyeLidY );
    	}		
		eyeLidsVisible = true;
		
		if( sprite_EyeLids.getY() < mEyeLidYIdle - 35 )
		{
			mEyeLidY = (float) (mEyeLidY + LiveWallpaper.mFPSFactor * 3);
			sprite_EyeLids.setPosition( mEyeLidX, mEyeLidY );
		}
	}
	
	/**
	 * Static and set at class load, so the first glow step can come as soon as CuteEyes is first
	 * called.
	 */
	static long timer02 = System.currentTimeMillis();
	
	/**
	 * Centres the pupils and hides the lids. Every 50 ms or more, twich alternates between 2 and 0
	 * (0+2 stays 2, 2+2=4 resets to 0), which shifts the eye glow 2 px back and forth.
	 */
	private void CuteEyes()
	{
		eyeLidsVisible = false;	
		mPupilsX = pupilIdleX;
	    mPupilsY = pupilIdleY;
		
		
		if( System.currentTimeMillis() - timer02 >= 50 )
		{
			timer02 = System.currentTimeMillis();
			twich+=2;
			if( twich > 2 )
				twich = 0;
			sprite_EyeGlow.setPosition( 151 + twich, 344 );
		}
	}
	
	/**
	 * The look logic runs first, then exactly one lid behaviour for status 0, 1 or 2, then the
	 * sleep sprite; the final setPosition and setVisible apply whatever these steps stored.
	 */
	public void Manage( float aTouchX, float aTouchY, String aTouchStatus )
	{					
		//----------------------------------------------------------------------------------------------
        //													EYES
        //----------------------------------------------------------------------------------------------
               
        //WHEN TOUCH ON THE SCREEN
    	{
    		if( mTouchReleaseTimer > 0 )
    			mTouchReleaseTimer = (float)(mTouchReleaseTimer - LiveWallpaper.mFPSFactor);
			
			if( Settings.mTouch == true && aTouchStatus == "move" && LiveWallpaper.mKittyStatus == 0 )
			{
				// Two units of mFPSFactor must pass after the last move before fireflies or snow
				// (timer below 0) or random looking (timer below 0.1) take over again.
				mTouchReleaseTimer = 2;
				FallowEyes( pupilIdleX + mPupilCorrectionX, pupilIdleY + mPupilCorrectionY, aTouchX, aTouchY, 10 );
			}
			
			//PUPILS FOLLOW FIREFLIES
	        if( Settings.mThemeState == 0 && ThemeSettings.mFireFlies == true && aTouchStatus != "move" && mTouchReleaseTimer < 0 && LiveWallpaper.mKittyStatus == 0 )
	        	FollowNearestFF();	        
	        
	        //PUPILS FOLLOW SNOWFLAKES
	        if( Settings.mThemeState == 1 && ThemeSettings.mSnow == true && aTouchStatus != "move" && mTouchReleaseTimer < 0 && LiveWallpaper.mKittyStatus == 0 )
	        	FollowNearestSF();
	        
	        //KITTY WATCH ON SOME RANDOM PLACES
	        if( aTouchStatus != "move" && mTouchReleaseTimer < 0.1f && LiveWallpaper.mKittyStatus == 0 && ( ( Settings.mThemeState == 0 && ThemeSettings.mFireFlies == false ) || (  Settings.mThemeState == 1 && ThemeSettings.mSnow == false ) ) )
	        	WatchOnRandomPlaces();	       
	    }	    
	    
	    if( LiveWallpaper.mKittyStatus == 2 )//STATUS IS CUTE
	    	CuteEyes();	    
	    
	    if( LiveWallpaper.mKittyStatus == 0 )//EYES OPEN
    		BlinkEyes();
	    
	    if( LiveWallpaper.mKittyStatus == 1 )//EYES CLOSE
	    	CloseEyesHalfway();
	    
	    // Sleepy eyes show only once the head has dropped past HEAD_DOWN_Y.
	    if( LiveWallpaper.mKittyStatus == 3 && LiveWallpaper.mHead.Y > Head.HEAD_DOWN_Y )
    		sprite_EyeSleep.setVisible( true );
	    
	    // Together with the check above: in status 3 the sleep sprite stays hidden until the head
	    // passes HEAD_DOWN_Y, and it is hidden again as soon as the status changes.
	    if( LiveWallpaper.mKittyStatus != 3 )
	    	sprite_EyeSleep.setVisible( false );
	    
	    sprite_Pupils.setPosition( mPupilsX, mPupilsY );	    
	    sprite_EyeLids.setVisible( eyeLidsVisible );	    
	}
}
