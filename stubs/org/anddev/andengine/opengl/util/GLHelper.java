// Stand-in for AndEngine GLES1's GLHelper: plain, there is no renderer to set up.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {

	/**
	 * No GL calls here, while AndEngine's helper enables these states.
	 */
	public static void enableTextures(final GL10 pGL) {}

	public static void enableTexCoordArray(final GL10 pGL) {}

	public static void enableDither(final GL10 pGL) {}
}
