package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;

/**
 * Stand-in for AndEngine's Box2D PhysicsWorld, on jbox2d: each update steps the world by the
 * elapsed time, then moves the connected shapes to their bodies.
 */
public class PhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final UpdateHandlerList mPhysicsConnectors = new UpdateHandlerList();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(new Vec2(pGravity.x, pGravity.y));
		mWorld.setAllowSleep(pAllowSleep);
	}

	public Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	/** libGDX frees its native world here; jbox2d's world is left to the garbage collector. */
	public void dispose() {
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		mPhysicsConnectors.onUpdate(pSecondsElapsed);
	}
}
