package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Background: the colour that a scene would be cleared to. Nothing is
 * drawn, so it is not kept.
 */
public class Background {
	public Background(Color pColor) {
	}
}
