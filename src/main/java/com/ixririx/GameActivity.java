/*
 * Builds the engine around an 800 x 1280 BoundCamera and keeps that camera for onCreateScene. The
 * camera is only set in onCreateEngine, so that must run first. onCreateScene hands the camera to
 * the shared ResourcesManager before SceneManager builds the menu. Back key presses go to
 * whichever scene SceneManager holds as current.
 */
package com.ixririx;

import android.view.KeyEvent;

import com.ixririx.manager.ResourcesManager;
import com.ixririx.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: an 800 x 1280 portrait camera, opening on the main menu.
 */
public class GameActivity extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 1280;

	private BoundCamera camera;

	@Override
	protected Engine onCreateEngine() {
		camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(camera);
	}

	@Override
	protected void onCreateScene() {
		ResourcesManager.getInstance().prepareManager(mEngine, this, camera);
		SceneManager.getInstance().loadMenuScene(mEngine);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true marks the key as handled, so the default back handling in
			// super.onKeyDown is skipped.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
