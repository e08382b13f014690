package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene: each frame runs its update handlers, then its children, then its
 * child scene. A touch goes to the child scene first, then to the touch listener.
 */
public class Scene extends Entity {
	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;

	/** Nothing is drawn, so the background is not kept. */
	public void setBackground(Background pBackground) {
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) mChildScene.onUpdate(pSecondsElapsed);
	}

	/**
	 * AndEngine's Scene also offers the touch to its registered touch areas, which this stub does
	 * not have.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) return true;
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
