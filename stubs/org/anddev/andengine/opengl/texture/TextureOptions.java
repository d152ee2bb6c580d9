// Stand-in for AndEngine GLES1's TextureOptions: plain, nothing is rendered.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	/**
	 * Holds no filter settings, unlike AndEngine's.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
