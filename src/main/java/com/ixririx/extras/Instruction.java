/*
 * Shows and hides a how-to-play overlay on a scene using static state. show builds a full-screen
 * darkened backdrop and a centred square panel from the same texture region, attaches both and
 * sets the visible flag. close detaches them and clears the flag.
 */
package com.ixririx.extras;

import com.ixririx.base.BaseScene;
import com.ixririx.manager.ResourcesManager;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;

public class Instruction {
	static Sprite howToPlaySprite;
	static Sprite modalbgSprite;
	static boolean visible;
	
	public static void show(BaseScene scene, Engine mEngine, ResourcesManager resourcesManager){
		float MAX_X = 800;
		float MAX_Y = 1280;
		// On the 800 by 1280 field the panel is 640 wide and 640 tall, at x 80 and y 320, which
		// centres it.
		float iw = MAX_X*0.8f;
		float ih = iw;
		float ix = MAX_X/2-iw/2;
		float iy = MAX_Y/2-ih/2;
		
		modalbgSprite = new Sprite(0, 0, MAX_X, MAX_Y, resourcesManager.how_to_play_region, mEngine.getVertexBufferObjectManager());
		// Colour 0,0,0 multiplies the texture to black, and alpha 0.7 leaves the scene dimly
		// visible behind it.
		modalbgSprite.setColor(0,0,0,0.7f);
		
		howToPlaySprite = new Sprite(ix, iy, iw, ih, resourcesManager.how_to_play_region, mEngine.getVertexBufferObjectManager());
		
		scene.attachChild(modalbgSprite);
		scene.attachChild(howToPlaySprite);
		visible = true;
	}

	public static boolean isVisible() {
		return visible;
	}

	/**
	 * Works on the sprites from the most recent show call, since only show assigns them.
	 */
	public static void close(BaseScene scene) {
		scene.detachChild(howToPlaySprite);
		scene.detachChild(modalbgSprite);
		visible = false;
	} 
}
