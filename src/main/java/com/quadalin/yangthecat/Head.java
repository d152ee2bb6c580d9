/*
 * Builds the cat's head as one dummy sprite in the LAYER_MIDLE2 layer. The face parts from Eyes,
 * Ears, Mouth and Accessories hang off the dummy as children, so those sprites must exist before
 * AddToScene runs. Manage slides Y down toward HEAD_DOWN_Y while LiveWallpaper.mKittyStatus is 3
 * and back up otherwise. It shows the sad shadows only for status 2 and moves the dummy to (0, Y).
 * Eyes reads Y to decide when to show the sleeping eyes.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Head {

    public Sprite spriteHead;
    /**
     * Vertical offset applied to the whole head through the dummy; starts at 0.
     */
    public float Y = 0;
    public float yIdle;

    private TextureRegion texRegDummy;
    private TextureRegion texRegHead;
    private TextureRegion texRegWhiskers;
    private TextureRegion texRegFaceMask;
    private TextureRegion texRegSadEyesShadows;
    private Sprite spriteDummy;
    private Sprite spriteWhiskers;
    private Sprite spriteFaceMask;
    public Sprite spriteSadEyesShadows;

    /**
     * Depth the head lowers to when asleep; Eyes uses the same value to show the sleep sprite.
     */
    public static final int HEAD_DOWN_Y = 80;

    public void LoadTextures(Texture aTexture, Context context) {
        texRegDummy = TextureRegionFactory.createFromAsset(aTexture, context, "gfx/dummy16.png", 1002, 464);
        texRegHead = TextureRegionFactory.createFromAsset(aTexture, context, "gfx/head.png", 241, 0);
        texRegWhiskers = TextureRegionFactory.createFromAsset(aTexture, context, "gfx/whiskers.png", 234, 512);
        texRegFaceMask = TextureRegionFactory.createFromAsset(aTexture, context, "gfx/facemask.png", 646, 167);
        texRegSadEyesShadows = TextureRegionFactory.createFromAsset(aTexture, context, "gfx/eye_shadows_sad.png", 0, 608);
    }

    public void AddToScene(Scene aScene) {
        // Children are attached in drawing order, so later parts cover earlier ones, with the
        // whiskers last and on top.
        spriteDummy = new Sprite(0, 0, texRegDummy);
        // All face parts are children of this dummy, so moving it moves the whole head.
        aScene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild(spriteDummy);

        for (int i = 0; i < Accessories.EYES_COUNT; i++) {
            spriteDummy.attachChild(Accessories.sprite_Eyes[i]);
            // Accessory eye sprites are doubled in size and start hidden.
            Accessories.sprite_Eyes[i].setWidth(Accessories.sprite_Eyes[i].getWidth() * 2);
            Accessories.sprite_Eyes[i].setHeight(Accessories.sprite_Eyes[i].getHeight() * 2);
            Accessories.sprite_Eyes[i].setVisible(false);
        }

        spriteDummy.attachChild(LiveWallpaper.mEyes.sprite_Pupils);
        spriteDummy.attachChild(LiveWallpaper.mEyes.sprite_EyeGlow);
        spriteDummy.attachChild(LiveWallpaper.mEyes.sprite_CuteEyeGlow);
        spriteDummy.attachChild(LiveWallpaper.mEars.sprite_earLeft);
        spriteDummy.attachChild(LiveWallpaper.mEars.sprite_earRight);

        spriteHead = new Sprite(38, 175, texRegHead);
        spriteDummy.attachChild(spriteHead);

        // The lids are attached after the head sprite so they draw over it.
        spriteDummy.attachChild(LiveWallpaper.mEyes.sprite_EyeLids);

        spriteFaceMask = new Sprite(103, 234, texRegFaceMask);
        spriteDummy.attachChild(spriteFaceMask);

        spriteSadEyesShadows = new Sprite(116, 286, texRegSadEyesShadows);
        spriteDummy.attachChild(spriteSadEyesShadows);
        spriteSadEyesShadows.setVisible(false);

        spriteDummy.attachChild(LiveWallpaper.mEyes.sprite_EyeSleep);
        spriteDummy.attachChild(LiveWallpaper.mMouth.sprite_mouth);

        // Hats are doubled and start visible, while glasses are doubled and start hidden.
        for (int i = 0; i < Accessories.HAT_COUNT; i++) {
            spriteDummy.attachChild(LiveWallpaper.mAccessories.sprite_Hat[i]);
            LiveWallpaper.mAccessories.sprite_Hat[i].setWidth(LiveWallpaper.mAccessories.sprite_Hat[i].getWidth() * 2);
            LiveWallpaper.mAccessories.sprite_Hat[i].setHeight(LiveWallpaper.mAccessories.sprite_Hat[i].getHeight() * 2);
            LiveWallpaper.mAccessories.sprite_Hat[i].setVisible(true);
        }

        for (int i = 0; i < Accessories.GLASSES_COUNT; i++) {
            spriteDummy.attachChild(LiveWallpaper.mAccessories.sprite_Glasses[i]);
            LiveWallpaper.mAccessories.sprite_Glasses[i].setWidth(LiveWallpaper.mAccessories.sprite_Glasses[i].getWidth() * 2);
            LiveWallpaper.mAccessories.sprite_Glasses[i].setHeight(LiveWallpaper.mAccessories.sprite_Glasses[i].getHeight() * 2);
            LiveWallpaper.mAccessories.sprite_Glasses[i].setVisible(false);
        }

        spriteWhiskers = new Sprite(24, 415, texRegWhiskers);
        spriteDummy.attachChild(spriteWhiskers);
    }
    
    /**
     * Steps 100×mFPSFactor per frame while Y is below 80 and can overshoot by one step; Y 75 with
     * factor 0.1 ends at 85.
     */
    private void PutTheHeadDown()
	{
		if( LiveWallpaper.mKittyStatus == 3 )
		{
			if( Y < HEAD_DOWN_Y )
				Y = (float) (Y + LiveWallpaper.mFPSFactor * 100);				
		}
	}
	
	/**
	 * Steps 150×mFPSFactor per frame while Y is above 10, so it settles at or below 10, not at 0;
	 * Y 12 with factor 0.1 ends at -3.
	 */
	private void PutTheHeadUp()
	{
		if( LiveWallpaper.mKittyStatus != 3 )
		{
			if( Y > 10 )
				Y = (float) (Y - LiveWallpaper.mFPSFactor * 150);		
		}
	}

	private void SadEyesShadows()
	{
		if( LiveWallpaper.mKittyStatus == 2 )//STATUS IS SAD
    	{
    		spriteSadEyesShadows.setVisible( true );
    	}
    	else
    	{
    		spriteSadEyesShadows.setVisible( false );
    	}
	}
    
	/**
	 * Both movers check the status, so only one changes Y in a given frame.
	 */
	public void Manage()
    {		
        // HEAD
		PutTheHeadDown();
		PutTheHeadUp();
        SadEyesShadows();
        
		spriteDummy.setPosition( 0, Y );
    }
}
