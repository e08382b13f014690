package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * Stand-in for AndEngine's Font: a typeface at a size. No glyphs are drawn or measured, so the
 * typeface is not kept, each character is taken as 0.6 of the size wide and a line as 1.2 of it high.
 */
public class Font {
	private final float mSize;

	public Font(Typeface pTypeface, float pSize) {
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize * 1.2f;
	}

	public float getStringWidth(String pText) {
		return pText.length() * mSize * 0.6f;
	}
}
