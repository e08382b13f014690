package org.andengine.entity.scene.menu.item;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's TextMenuItem: a text with an id.
 */
public class TextMenuItem extends Text implements IMenuItem {
	private final int mID;

	/**
	 * Unlike AndEngine's TextMenuItem, this stub has no onSelected, onUnselected or reset methods.
	 */
	public TextMenuItem(int pID, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pFont, pText, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
		mID = pID;
	}

	@Override
	public int getID() {
		return mID;
	}
}
