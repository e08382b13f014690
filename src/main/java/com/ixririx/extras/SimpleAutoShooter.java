/*
 * Launches a coin toward the top of the camera view. The sideways offset depends on which half of
 * the screen the coin sits in.
 */
package com.ixririx.extras;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Random;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.sprite.Sprite;

public class SimpleAutoShooter implements AutoShooter{
	Sprite coinSprite;
	BoundCamera camera;
	
	public SimpleAutoShooter(Sprite coinSprite, BoundCamera camera){
		this.coinSprite = coinSprite;
		this.camera = camera;
	}
	
	@Override
	public void shoot(Body coinBody) {
		float raio = coinSprite.getWidth()/2;
		float x = coinSprite.getX();
		float y = coinSprite.getY();
		float h = camera.getHeight();
		float w = camera.getWidth();
		float inc = 0f;
		
		// Offsets by 2.1 radii toward the coin's own side. A coin centred exactly in the middle
		// gets a random offset in (−2.1r, 2.1r].
		if(x+raio < w/2) inc = -2.1f*raio;
		if(x+raio > w/2) inc = 2.1f*raio;
		Random r = new Random();
		if(inc == 0f) inc = (0.5f-r.nextFloat()) * 4.2f*raio;
		// With w 800, radius 20 and x 100, inc is −42. The impulse is then (238, h − y), applied
		// at point (38, y).
		coinBody.applyLinearImpulse(w/2-x+inc-raio, h-y, x+inc-raio, y);
	}
}
