// Stand-in for AndEngine GLES1's RatioResolutionPolicy: plain, nothing is rendered.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * The ratio is ignored here, while AndEngine uses it to size the view.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {}
}
