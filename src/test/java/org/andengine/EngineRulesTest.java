/*
 * Pins down the engine behaviours that the game's tests depend on: timer firing, changes to the
 * handler list in mid-frame, touch order between scenes, and how a body is placed from its shape.
 */
package org.andengine;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

/** The rules of the engine stand-in that the game rests on. */
public class EngineRulesTest {
	private final List<String> calls = new ArrayList<String>();

	@Test
	public void timerFiresOnceWhenItsTimeHasPassed() {
		TimerHandler timer = new TimerHandler(1, handler -> calls.add("fired"));
		// 0.6 s is short of 1; the next 0.6 brings the total to 1.2 and fires; the further 5 s
		// fires nothing more.
		timer.onUpdate(0.6f);
		assertEquals(0, calls.size());
		timer.onUpdate(0.6f);
		timer.onUpdate(5);
		assertEquals(List.of("fired"), calls);
	}

	@Test
	public void handlersMayClearAndRegisterHandlersWhileTheyRun() {
		Engine engine = new Engine(new Camera(0, 0, 800, 1280));
		engine.registerUpdateHandler(seconds -> {
			calls.add("a");
			// In frame one, a clears the list and adds c. b is in that frame's copy but no longer
			// listed, so it is skipped, and c first runs in frame two, giving a, c.
			engine.clearUpdateHandlers();
			engine.registerUpdateHandler(next -> calls.add("c"));
		});
		engine.registerUpdateHandler(seconds -> calls.add("b"));
		engine.onUpdate(0.016f);
		engine.onUpdate(0.016f);
		assertEquals(List.of("a", "c"), calls);
	}

	@Test
	public void touchReachesTheChildSceneFirst() {
		Scene scene = new Scene(), child = new Scene();
		scene.setChildScene(child);
		scene.setOnSceneTouchListener((s, touch) -> calls.add("scene"));
		// add returns true, so the child handles the touch only for x > 100: x 200 stops at the
		// child and x 50 falls through to the scene, giving child, child, scene.
		child.setOnSceneTouchListener((s, touch) -> calls.add("child") && touch.getX() > 100);
		scene.onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_UP, 200, 0));
		scene.onSceneTouchEvent(new TouchEvent(TouchEvent.ACTION_UP, 50, 0));
		assertEquals(List.of("child", "child", "scene"), calls);
	}

	@Test
	public void bodyTakesItsPlaceAndSizeFromItsShape() {
		PhysicsWorld world = new PhysicsWorld(new Vector2(0, 0), false);
		PhysicsFactory.createBoxBody(world, new Rectangle(300, 0, 32, 400, null), BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		Sprite coin = new Sprite(100, 100, 64, 64, null, null);
		Body body = PhysicsFactory.createCircleBody(world, coin, BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		world.registerPhysicsConnector(new PhysicsConnector(coin, body, true, false));
		// The coin's centre is at 100 + 64 / 2 = 132 pixels, which at 32 pixels per metre is 4.125
		// metres.
		assertEquals(new Vector2(132 / 32f, 132 / 32f), body.getPosition());
		body.applyLinearImpulse(30, 0, 132 / 32f, 132 / 32f);
		for (int step = 0; step < 60; step++) world.onUpdate(1 / 60f);
		// Over one second of steps, the impulse drives the coin right until its right edge meets
		// the wall's left edge at 300, so x = 300 − 64.
		assertEquals(300 - 64, coin.getX(), 1); // against the wall
		assertEquals(100, coin.getY(), 0.01);
	}
}
