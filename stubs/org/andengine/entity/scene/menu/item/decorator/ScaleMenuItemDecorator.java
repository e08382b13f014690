package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator: nothing is drawn, so the selected and
 * unselected scales go unused and every call goes to the decorated item.
 */
public class ScaleMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		mMenuItem = pMenuItem;
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public float getX() {
		return mMenuItem.getX();
	}

	@Override
	public float getY() {
		return mMenuItem.getY();
	}

	@Override
	public float getWidth() {
		return mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return mMenuItem.getHeight();
	}

	@Override
	public void setPosition(float pX, float pY) {
		mMenuItem.setPosition(pX, pY);
	}
}
