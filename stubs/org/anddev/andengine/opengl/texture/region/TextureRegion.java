// Stand-in for AndEngine GLES1's TextureRegion: the size of an image placed in a texture.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {

	private final int mWidth, mHeight;

	/**
	 * Size only, while AndEngine's region also keeps its texture and position.
	 */
	public TextureRegion(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }

	public int getHeight() { return mHeight; }
}
