package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity and its shapes, with nothing drawn: a place (the top left
 * corner, y down), a size, a rotation, and update handlers and children that are run each frame.
 */
public class Entity {
	protected float mX, mY, mWidth, mHeight, mRotation;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/** Nothing is drawn, so the colour is not kept. */
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
	}

	public void setColor(Color pColor) {
	}

	/** Whether the two rectangles, each turned by its rotation about its centre, overlap. */
	public boolean collidesWith(Entity pOther) {
		// Uses only the entities' own x, y and rotation; AndEngine's shapes test their corners in
		// scene coordinates, so a parent's position or a scale counts there but not here.
		float dx = pOther.mX + pOther.mWidth / 2 - mX - mWidth / 2;
		float dy = pOther.mY + pOther.mHeight / 2 - mY - mHeight / 2;
		for (float axis : new float[] {mRotation, mRotation + 90, pOther.mRotation, pOther.mRotation + 90}) {
			double ax = Math.cos(Math.toRadians(axis)), ay = Math.sin(Math.toRadians(axis));
			if (Math.abs(dx * ax + dy * ay) >= getExtent(ax, ay) + pOther.getExtent(ax, ay)) return false;
		}
		return true;
	}

	/** Half the length of the turned rectangle's shadow on the axis (pAxisX, pAxisY). */
	private double getExtent(double pAxisX, double pAxisY) {
		double cos = Math.cos(Math.toRadians(mRotation)), sin = Math.sin(Math.toRadians(mRotation));
		return mWidth / 2 * Math.abs(cos * pAxisX + sin * pAxisY) + mHeight / 2 * Math.abs(cos * pAxisY - sin * pAxisX);
	}

	/**
	 * Sets no parent and accepts an entity that is already attached, where AndEngine's attachChild
	 * throws IllegalStateException.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Always runs; AndEngine's skips the update when ignoreUpdate is set.
	 */
	public final void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Runs the update handlers, then the children, through a copy, as an update may attach or
	 * detach them.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (Entity child : mChildren.toArray(new Entity[0])) child.onUpdate(pSecondsElapsed);
	}

	/** Called before the entity would be drawn; nothing draws here, so nothing calls it. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}
}
