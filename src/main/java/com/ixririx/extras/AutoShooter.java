/*
 * Contract for launching a coin by acting on its physics body.
 */
package com.ixririx.extras;

import com.badlogic.gdx.physics.box2d.Body;

public interface AutoShooter {
	public void shoot(Body coinBody);
}
