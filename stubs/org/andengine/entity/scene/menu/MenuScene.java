package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene: its items stand centred one under another on the camera, and
 * a finger lifted on an item is reported to the click listener.
 */
public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(Camera pCamera) {
		mCamera = pCamera;
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
	}

	public IMenuItem getMenuItem(int pIndex) {
		return mMenuItems.get(pIndex);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Nothing is drawn, so there is no background to leave out. */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void buildAnimations() {
		float y = mCamera.getCenterY();
		for (IMenuItem menuItem : mMenuItems) y -= menuItem.getHeight() / 2;
		for (IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition(mCamera.getCenterX() - menuItem.getWidth() / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		// Only a lifted finger is handled here, while AndEngine's MenuScene also selects an item
		// while the finger is down on it.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && mOnMenuItemClickListener != null) {
			for (IMenuItem menuItem : mMenuItems) {
				float localX = x - menuItem.getX();
				float localY = y - menuItem.getY();
				if (localX >= 0 && localX < menuItem.getWidth() && localY >= 0 && localY < menuItem.getHeight()) {
					return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
