package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState: there is no GL here, so there is no dithering to turn on.
 */
public class GLState {
	public void enableDither() {
	}
}
