/*
 * Loads the background and cat body images into one shared texture and places them as sprites on
 * two scene layers. LoadTextures must run before AddToScene, because the sprites are built from
 * the regions it fills.
 */
package com.quadalin.yangthecat;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.util.GLHelper;

public class BackgrounsAndBody {

	public Sprite BGsprite;
	private TextureRegion BGtexRegion;
	public Sprite spriteBody;
	private TextureRegion textureRegion_Body;
	

	public void LoadTextures( Texture mMainTexture, Context context ) {
		BGtexRegion = TextureRegionFactory.createFromAsset(mMainTexture, context,
				"gfx/bg00.jpg", 0, 0);
		// Placed at x 646 so it sits beside the background region in the shared texture.
		textureRegion_Body = TextureRegionFactory.createFromAsset(mMainTexture, context,
				"gfx/body.png", 646, 0);
	}
	
	public void AddToScene( Scene scene ) {
		BGsprite = new Sprite(0, 0, BGtexRegion) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}

			// Also tints the sprite by the alpha value, so fading the background darkens it; for
			// example, alpha 0.5 gives colour 0.5.
			public void setAlpha(float pAlpha) {
				super.setAlpha(pAlpha);
				super.setColor(pAlpha, pAlpha, pAlpha);
			}
		};

		BGsprite.setWidth(LiveWallpaper.SCREEN_WIDTH);
		BGsprite.setHeight(LiveWallpaper.SCREEN_HEIGHT);

		scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(BGsprite);
		
		spriteBody = new Sprite(-4, 374f, textureRegion_Body);
		scene.getChild(LiveWallpaper.LAYER_MIDLE2).attachChild( spriteBody );
		// Doubles the size taken from the texture region, so the body draws at twice its image
		// size.
		spriteBody.setWidth( spriteBody.getWidth() * 2);
		spriteBody.setHeight( spriteBody.getHeight() * 2);
	
	}
	

}
