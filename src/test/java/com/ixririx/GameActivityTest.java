/*
 * Drives the menu of a freshly launched activity. The title and both items must be centred on x =
 * 400, with the items below the title. A tap on an item's centre must start a game with the
 * matching onePlayer value, a tap beside the items must not, and the back key must end the process
 * with status 0.
 */
package com.ixririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixririx.scene.GameScene;
import com.ixririx.scene.MainMenuScene;

import java.security.Permission;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameActivityTest extends PlayTest {

	private IMenuItem item(int index) {
		// The menu items sit in the menu scene's child scene, not among its own children.
		return ((MenuScene) scene().getChildScene()).getMenuItem(index);
	}

	private void tapItem(int index) {
		// Taps the item's centre, then lets the main Looper run for 100 ms so the scene switch
		// happens.
		tap(item(index).getX() + item(index).getWidth() / 2, item(index).getY() + item(index).getHeight() / 2);
		idle(100);
	}

	@Test
	public void startShowsTheMenu() {
		assertTrue(scene() instanceof MainMenuScene);
		Text title = (Text) scene().getChildByIndex(1);
		assertTrue(title.getText().length() > 0);
		// The title is centred when its x plus half its width is 400, half of 800; its top is at
		// 1280 / 8 = 160.
		assertEquals(400, title.getX() + title.getWidth() / 2, 0.01);
		assertEquals(1280 / 8, title.getY(), 0.01);
		assertEquals(1, item(0).getID());
		assertEquals(2, item(1).getID());
		assertEquals(item(0).getY() + item(0).getHeight(), item(1).getY(), 0.01);
		for (int i = 0; i < 2; i++) {
			assertEquals(400, item(i).getX() + item(i).getWidth() / 2, 0.01);
			assertTrue(item(i).getY() > title.getY() + title.getHeight() && item(i).getY() + item(i).getHeight() < 1280);
		}
	}

	@Test
	public void twoPlayersStartsTheGameForTwo() {
		// onePlayer is static, so it is set to true first; the tap must then turn it false rather
		// than merely leave a value from an earlier test.
		GameScene.onePlayer = true;
		tapItem(1);
		assertTrue(scene() instanceof GameScene);
		assertFalse(GameScene.onePlayer);
	}

	@Test
	public void onePlayerStartsTheGameAgainstTheComputer() {
		tapItem(0);
		assertTrue(scene() instanceof GameScene);
		assertTrue(GameScene.onePlayer);
	}

	@Test
	public void tapBesideTheItemsDoesNothing() {
		tap(item(1).getX() - 10, item(1).getY() + 10);
		idle(100);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void backKeyOnTheMenuEndsTheProcess() {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Every other check passes, so only System.exit is refused, by an exception that
			// carries its status.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			SecurityException exit = assertThrows(SecurityException.class,
					() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}
}
