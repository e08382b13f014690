/*
 * Both vector getters return a new Vector2 on each call, unlike libGDX, which refills one vector
 * the body keeps.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's Box2D Body, whose served build needs native code: each call is handed on
 * to a jbox2d body, values unchanged.
 */
public class Body {
	private final org.jbox2d.dynamics.Body mBody;

	public Body(org.jbox2d.dynamics.Body pBody) {
		mBody = pBody;
	}

	public void applyLinearImpulse(float pImpulseX, float pImpulseY, float pPointX, float pPointY) {
		mBody.applyLinearImpulse(new Vec2(pImpulseX, pImpulseY), new Vec2(pPointX, pPointY));
	}

	public Vector2 getLinearVelocity() {
		Vec2 velocity = mBody.getLinearVelocity();
		return new Vector2(velocity.x, velocity.y);
	}

	public Vector2 getPosition() {
		Vec2 position = mBody.getPosition();
		return new Vector2(position.x, position.y);
	}

	public float getAngle() {
		return mBody.getAngle();
	}

	public void setLinearDamping(float pLinearDamping) {
		mBody.setLinearDamping(pLinearDamping);
	}

	public void setAngularDamping(float pAngularDamping) {
		mBody.setAngularDamping(pAngularDamping);
	}
}
