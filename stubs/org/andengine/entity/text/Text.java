package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text: its size is that of its lines in its font.
 */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * AndEngine's Text throws when new text outgrows its capacity, but no limit is checked here.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
		String[] lines = pText.toString().split("\n");
		mWidth = 0;
		for (String line : lines) mWidth = Math.max(mWidth, mFont.getStringWidth(line));
		mHeight = lines.length * mFont.getLineHeight();
	}
}
