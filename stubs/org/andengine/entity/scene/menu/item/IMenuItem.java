package org.andengine.entity.scene.menu.item;

/**
 * Stand-in for AndEngine's IMenuItem: an id and the rectangle a finger can hit.
 */
public interface IMenuItem {
	public int getID();

	public float getX();

	public float getY();

	public float getWidth();

	public float getHeight();

	public void setPosition(float pX, float pY);
}
