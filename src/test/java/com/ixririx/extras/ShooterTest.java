/*
 * Checks the aim of the computer's shooters by extending the velocity each one gives the coin's
 * body as a straight line to a chosen y. JUnit builds a new instance, world and coin for each
 * test. smartShot also makes a fresh body, and the smart shot only shows after the coin's next
 * update.
 */
package com.ixririx.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.Vector;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coin of radius 20 centred at (400, 620) and nails of radius 8 on an 800 x 1280 camera. */
@RunWith(RobolectricTestRunner.class)
public class ShooterTest {
	private final BoundCamera camera = new BoundCamera(0, 0, 800, 1280);
	private final PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
	private Sprite coin = sprite(400, 620, 40);
	private Body body = PhysicsFactory.createCircleBody(world, coin, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));

	private static Sprite sprite(float centreX, float centreY, float size) {
		// Takes a centre and a side and gives the Sprite its top-left corner: centre (400, 620)
		// with side 40 starts at (380, 600).
		return new Sprite(centreX - size / 2, centreY - size / 2, size, size, null, null);
	}

	private static Vector<Sprite> nails(float... centres) {
		Vector<Sprite> nails = new Vector<Sprite>();
		for (int i = 0; i < centres.length; i += 2) nails.add(sprite(centres[i], centres[i + 1], 16));
		return nails;
	}

	/** Where the coin's way from its centre crosses the line y. */
	private float aimAt(float y) {
		Vector2 velocity = body.getLinearVelocity();
		// Moves from the coin's centre (corner + 20) along the velocity's slope x/y to height y.
		// Example: velocity (1, 10) from (400, 620) reaches y = 1280 at 400 + 660 / 10 = 466.
		return coin.getX() + 20 + velocity.x / velocity.y * (y - coin.getY() - 20);
	}

	private float smartShot(Vector<Sprite> nails) {
		body = PhysicsFactory.createCircleBody(world, coin, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		new SmartAutoShooter(coin, camera, nails).shoot(body);
		// The shot waits for the coin's next update, so right after shoot the body is still at
		// rest.
		assertEquals(new Vector2(0, 0), body.getLinearVelocity());
		coin.onUpdate(0.1f); // the coin's next update, 0.1 s on
		return aimAt(1280);
	}

	@Test
	public void smartShooterTakesTheFirstGoalWhoseWayIsClear() {
		assertEquals(358, smartShot(nails(421, 290)), 0.1); // a nail behind the coin blocks nothing
		assertEquals(442, smartShot(nails(379, 950)), 0.1); // a nail on the way to goal 0
	}

	@Test
	public void simpleShooterAimsBesideTheGapCentreOnTheCoinsSide() {
		coin = sprite(300, 620, 40);
		body = PhysicsFactory.createCircleBody(world, coin, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		new SimpleAutoShooter(coin, camera).shoot(body);
		// Aimed at y = 1300, 20 below the bottom edge: the coin left of centre gets 358 and the
		// coin right of centre gets 442, each 42 = 2.1 coin radii from 400.
		assertEquals(358, aimAt(1280 + 20), 0.1);
		coin = sprite(500, 620, 40);
		body = PhysicsFactory.createCircleBody(world, coin, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		new SimpleAutoShooter(coin, camera).shoot(body);
		assertEquals(442, aimAt(1280 + 20), 0.1);
	}

	@Test
	public void shoot2nailTestAimsAtNailTwo() {
		new SmartAutoShooter(coin, camera, nails(100, 100, 200, 200, 300, 900)).shoot2nail_test(body);
		assertEquals(300, aimAt(900), 0.1);
	}

	@Test
	public void shootTest2GrazesNailTwo() {
		new SmartAutoShooter(coin, camera, nails(100, 100, 200, 200, 300, 900)).shootTest2(body);
		Vector2 velocity = body.getLinearVelocity();
		// Distance from the nail's centre (300, 900) to the coin's line of travel: the cross
		// product of the offset from (400, 620) with the velocity, over the velocity's length.
		float nailToPath = Math.abs((300 - 400) * velocity.y - (900 - 620) * velocity.x) / velocity.len();
		// Touching distance is 20 + 8 = 28, so at most 26 means at least 2 of overlap, and more
		// than 20 keeps the nail's centre outside the coin's path.
		assertTrue(nailToPath > 20 && nailToPath <= 20 + 8 - 2); // touches its side, not its centre
	}
}
