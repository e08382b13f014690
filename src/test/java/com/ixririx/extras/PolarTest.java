/*
 * Checks Polar against values worked out by hand, mostly within 1e-5 to allow for float rounding.
 */
package com.ixririx.extras;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class PolarTest {
	private static final float PI = (float) Math.PI;

	@Test
	public void cartesianRoundTripInAllFourQuadrants() {
		for (float[] p : new float[][] {{3, 4}, {-3, 4}, {-3, -4}, {3, -4}}) {
			Vector2 back = Polar.fromCartesian(new Vector2(p[0], p[1])).getCartesian();
			assertEquals(p[0], back.x, 1e-5);
			assertEquals(p[1], back.y, 1e-5);
		}
	}

	@Test
	public void rotateKeepsThetaAboveMinusPiUpToPi() {
		// 3 + 1 = 4 passes π, so theta wraps by 2π to 4 − 2π ≈ −2.28; −3 − 1 wraps up to 2π − 4;
		// and −π, which is outside the range, comes back as π.
		assertEquals(4 - 2 * PI, Polar.rotate(new Polar(3, 1), 1).theta, 1e-5);
		assertEquals(2 * PI - 4, Polar.rotate(new Polar(-3, 1), -1).theta, 1e-5);
		assertEquals(PI, Polar.rotate(new Polar(-PI, 1), 0).theta, 0);
	}

	@Test
	public void plusAndMinusAddAndSubtractTheVectors() {
		Polar right = new Polar(0, 1), up = new Polar(PI / 2, 1);
		Polar sum = right.plus(up);
		assertEquals(PI / 4, sum.theta, 1e-5);
		assertEquals(Math.sqrt(2), sum.radius, 1e-5);
		// right − up is (1, −1), at −π/4; up − right is (−1, 1), at 3π/4.
		assertEquals(-PI / 4, right.minus(up).theta, 1e-5);
		assertEquals(3 * PI / 4, up.minus(right).theta, 1e-5);
	}
}
