// Stand-in for AndEngine GLES1's Camera: plain, nothing is rendered.
package org.anddev.andengine.engine.camera;

public class Camera {

	/**
	 * The bounds are ignored here, unlike AndEngine's camera.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {}
}
