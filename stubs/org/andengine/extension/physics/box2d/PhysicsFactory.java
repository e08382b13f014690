package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.dynamics.BodyDef;

/**
 * Stand-in for AndEngine's Box2D PhysicsFactory: fixture definitions, and bodies that take their
 * place and size from a shape, 32 pixels a metre.
 */
public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO, pShape.getHeight() / 2 / PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		CircleShape circle = new CircleShape();
		circle.m_radius = pShape.getWidth() / 2 / PIXEL_TO_METER_RATIO;
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, Entity pShape, BodyType pBodyType, FixtureDef pFixtureDef, Shape pBox2DShape) {
		BodyDef bodyDef = new BodyDef();
		// Every type but static becomes dynamic here, so a kinematic body would fall under
		// gravity, unlike in Box2D.
		bodyDef.type = pBodyType == BodyType.StaticBody ? org.jbox2d.dynamics.BodyType.STATIC : org.jbox2d.dynamics.BodyType.DYNAMIC;
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / PIXEL_TO_METER_RATIO,
				(pShape.getY() + pShape.getHeight() / 2) / PIXEL_TO_METER_RATIO);
		org.jbox2d.dynamics.Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		return new Body(body);
	}
}
