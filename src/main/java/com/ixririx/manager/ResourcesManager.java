/*
 * One eagerly created instance, reached through getInstance, holds public fields for the engine
 * handles and the loaded assets. prepareManager fills them all in one pass from the engine,
 * activity and camera it is given. Nothing here reads them back: scenes and tests use the fields
 * directly and may replace them, as the tests do with the sounds.
 */
package com.ixririx.manager;

import android.app.Activity;
import android.graphics.Typeface;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine handles and everything loaded from the assets, for the scenes to share.
 */
public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public Activity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	public ITextureRegion menu_background_region, how_to_play_region, coin_region, nail_region;
	public Font font, largeFont;
	public Sound soundGoal, soundNail;

	/**
	 * Must run before the first scene is built, since BaseScene reads these fields.
	 */
	public void prepareManager(Engine engine, Activity activity, BoundCamera camera) {
		this.engine = engine;
		this.activity = activity;
		this.camera = camera;
		// Read from the engine passed in, so that engine must not be null.
		this.vbom = engine.getVertexBufferObjectManager();
		menu_background_region = new TextureRegion(activity, "gfx/menu_background.png");
		how_to_play_region = new TextureRegion(activity, "gfx/how_to_play.png");
		coin_region = new TextureRegion(activity, "gfx/coin.png");
		nail_region = new TextureRegion(activity, "gfx/nail.png");
		font = new Font(Typeface.DEFAULT_BOLD, 48);
		largeFont = new Font(Typeface.DEFAULT_BOLD, 110);
		// A sound whose file cannot be opened throws IllegalArgumentException, which leaves every
		// field after it unset.
		soundGoal = new Sound(activity, "sfx/goal.ogg");
		soundNail = new Sound(activity, "sfx/nail.ogg");
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
