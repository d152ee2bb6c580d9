// Stand-in for AndEngine GLES1's RenderOptions: plain, nothing is rendered.
package org.anddev.andengine.engine.options;

public class RenderOptions {

	/**
	 * Does nothing here, while AndEngine's version sets a flag.
	 */
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
