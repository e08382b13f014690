/*
 * BodyType lacks KinematicBody, which libGDX has.
 */
package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D BodyDef: only the body types, which PhysicsFactory maps to jbox2d's.
 */
public class BodyDef {
	public enum BodyType {
		StaticBody, DynamicBody
	}
}
