package org.andengine.util.color;

/**
 * Stand-in for AndEngine's Color: red, green and blue from 0 to 1. Nothing is drawn, so they are not
 * kept.
 */
public class Color {
	public Color(float pRed, float pGreen, float pBlue) {
	}
}
