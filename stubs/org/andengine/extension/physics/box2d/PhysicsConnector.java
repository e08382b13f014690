package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's PhysicsConnector: each step puts the shape's centre on its body and
 * turns it with the body.
 */
public class PhysicsConnector implements IUpdateHandler {
	private final Entity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(Entity pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			// This stub reads half the shape's width and height on every step, whereas AndEngine's
			// connector stores them once when it is constructed.
			mShape.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getWidth() / 2,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
	}
}
