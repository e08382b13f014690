package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's TextOptions: how the lines of a text would be aligned. Nothing is drawn,
 * so it is not kept.
 */
public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
