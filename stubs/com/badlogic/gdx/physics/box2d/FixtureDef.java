package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D FixtureDef: jbox2d's, with the same density, restitution and friction.
 */
public class FixtureDef extends org.jbox2d.dynamics.FixtureDef {
}
