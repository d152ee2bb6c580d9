// Stand-in for AndEngine GLES1's FPSCounter: only its type is used.
package org.anddev.andengine.entity.util;

/**
 * Empty here, while AndEngine's counts frames per second.
 */
public class FPSCounter {
}
