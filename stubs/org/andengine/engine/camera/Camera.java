package org.andengine.engine.camera;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's Camera: the visible rectangle of the scene, in scene pixels. It draws
 * nothing, so it has no HUD or chase entity to follow.
 */
public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	/**
	 * Ignores the entity; AndEngine's Camera recentres on it at each update.
	 */
	public void setChaseEntity(Entity pChaseEntity) {
	}

	public void setHUD(Scene pHUD) {
	}
}
