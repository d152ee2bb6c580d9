// Stand-in for AndEngine GLES1's Texture: what regions are cut from; no GL texture.
package org.anddev.andengine.opengl.texture;

public class Texture {

	/**
	 * The size and options are ignored here, unlike AndEngine.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {}
}
