/*
 * Has no bounds methods, unlike AndEngine's BoundCamera.
 */
package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine's BoundCamera: the same as Camera here, as nothing sets bounds.
 */
public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
