/*
 * One eagerly created instance holds the current scene. Both load methods go through setScene,
 * which disposes the scene being left, builds a new scene of the requested type and gives it to
 * the engine, so no scene object is reused between visits.
 */
package com.ixririx.manager;

import com.ixririx.base.BaseScene;
import com.ixririx.scene.GameScene;
import com.ixririx.scene.MainMenuScene;

import org.andengine.engine.Engine;

/**
 * Switches between the menu and the game, and keeps the current scene for the back key.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_MENU,
		SCENE_GAME,
	}

	/**
	 * Null until the first load, so nothing is disposed on that first switch.
	 */
	private BaseScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void loadMenuScene(Engine mEngine) {
		setScene(mEngine, SceneType.SCENE_MENU);
	}

	public void loadGameScene(Engine mEngine) {
		setScene(mEngine, SceneType.SCENE_GAME);
	}

	private void setScene(Engine mEngine, SceneType sceneType) {
		// The scene left is disposed first, so the camera it resets is in place when the next one
		// is built.
		if (currentScene != null) currentScene.disposeScene();
		// Any type other than SCENE_MENU builds a GameScene.
		currentScene = sceneType == SceneType.SCENE_MENU ? new MainMenuScene() : new GameScene();
		mEngine.setScene(currentScene);
	}
}
