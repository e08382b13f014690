/*
 * Plays GameScene through taps and frames of the main Looper, reading its fields and children. The
 * coin starts at rest with its centre at (400, 640) and moves away from a tap. Taps a fraction of
 * a pixel from that centre give the soft flicks the comments name. The recording sounds are put
 * into ResourcesManager before the game is opened.
 */
package com.ixririx.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.ixririx.PlayTest;
import com.ixririx.extras.Instruction;
import com.ixririx.extras.SmartAutoShooter;
import com.ixririx.manager.ResourcesManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameSceneTest extends PlayTest {
	/** Taps that, from the coin at rest in the centre, end in the top goal and in the bottom goal. */
	private static final float[] GOAL_1 = {402.93893f, 644.0451f}, GOAL_2 = {397.06107f, 635.9549f};

	/** Records the volume of each play. */
	private class RecordedSound extends Sound {
		final List<Float> plays = new ArrayList<Float>();
		float volume = 1;

		RecordedSound(String path) {
			super(activity, path);
		}

		@Override
		public void setVolume(float volume) {
			this.volume = volume;
			super.setVolume(volume);
		}

		@Override
		public void play() {
			plays.add(volume);
			super.play();
		}
	}

	private GameScene game(boolean closeInstructions) {
		tap(400, 660); // "2 players"
		idle(100);
		// The game's first tap only closes the instructions, so the tests that shoot pass true.
		if (closeInstructions) tap(400, 640);
		return (GameScene) scene();
	}

	private Vector2 velocity(GameScene game) {
		return game.coinBody.getLinearVelocity();
	}

	private boolean resting(GameScene game) {
		return Math.abs(velocity(game).x) + Math.abs(velocity(game).y) <= 0.01f;
	}

	private int count(GameScene game, Class<?> type) {
		int count = 0;
		for (int i = 0; i < game.getChildCount(); i++) if (type.isInstance(game.getChildByIndex(i))) count++;
		return count;
	}

	@Test
	public void twoPlayersShowsTheField() {
		GameScene game = game(false);
		assertEquals(7, count(game, Rectangle.class));
		assertEquals(22 + 1 + 2, count(game, Sprite.class)); // nails, coin, instruction overlay
		// Corner (360, 600); the computer test takes the centre as corner + 40, so the coin starts
		// at (400, 640), the middle of the 800 x 1280 camera.
		assertEquals(360, game.coinSprite.getX(), 0.01);
		assertEquals(600, game.coinSprite.getY(), 0.01);
		assertEquals("Player 1: 0", game.textPlayer1.getText());
		assertEquals("Player 2: 0", game.textPlayer2.getText());
		assertEquals(">>>", game.turnText1.getText());
		assertEquals("<<<", game.turnText2.getText());
		assertTrue(Instruction.isVisible());
		idle(1000);
		assertTrue(resting(game));
	}

	@Test
	public void firstTapClosesTheInstructions() {
		GameScene game = game(false);
		tap(400, 640);
		assertFalse(Instruction.isVisible());
		assertEquals(22 + 1, count(game, Sprite.class));
		assertTrue(resting(game));
	}

	@Test
	public void flickMovesTheCoinAwayUntilItRestsAndPassesTheTurn() {
		GameScene game = game(true);
		// A tap 100 left of the centre sends the coin right, with no y part.
		tap(300, 640);
		Vector2 start = velocity(game);
		assertTrue(start.x > 0 && start.y == 0);
		// A tap is ignored while the coin moves: the velocity, compared by value, is unchanged.
		tap(500, 640); // while it moves
		assertEquals(start, velocity(game));
		float right = 0;
		// Runs 30 frames of 16 ms, about half a second, keeping the furthest right edge of the
		// sprite. Past 760, within 40 of the camera's edge, the coin has reached the right wall,
		// and the negative x velocity afterwards shows it came back.
		for (int frame = 0; frame < 30; frame++) {
			idle(16);
			right = Math.max(right, game.coinSprite.getX() + game.coinSprite.getWidth());
		}
		assertTrue(right > 760); // at the right wall
		assertTrue(velocity(game).x < 0);
		idle(5000);
		assertTrue(resting(game));
		assertEquals("<<<", game.turnText1.getText());
		assertEquals(">>>", game.turnText2.getText());
	}

	@Test
	public void nailHitPlaysOnceAtTheVolumeOfTheSpeed() {
		RecordedSound nail = new RecordedSound("sfx/nail.ogg");
		ResourcesManager.getInstance().soundNail = nail;
		GameScene game = game(true);
		tap(399.5f, 642); // a soft flick up and a little right, against the nail above
		idle(3000);
		assertEquals(1, nail.plays.size());
		assertEquals(0.86f, nail.plays.get(0), 0.05f); // sqrt of the speed at the hit over the speed at the flick
		assertTrue(resting(game));
	}

	@Test
	public void goalScoresAndBringsANewCoinForTheOtherPlayer() {
		RecordedSound goal = new RecordedSound("sfx/goal.ogg");
		ResourcesManager.getInstance().soundGoal = goal;
		GameScene game = game(true);
		Sprite coin = game.coinSprite;
		tap(GOAL_1[0], GOAL_1[1]);
		idle(3000);
		assertEquals("Player 1: 1", game.textPlayer1.getText());
		assertEquals(1, goal.plays.size());
		// The scored sprite ends with its centre above y = 0, off the top, and a new sprite takes
		// the coin's place at y 600, now for player 2.
		assertTrue(coin.getY() + coin.getHeight() / 2 < 0);
		assertNotSame(coin, game.coinSprite);
		assertEquals(600, game.coinSprite.getY(), 0.01);
		assertEquals("<<<", game.turnText1.getText());
		assertEquals(">>>", game.turnText2.getText());
	}

	@Test
	public void thirdGoalWinsAndTheMenuReturns() {
		GameScene game = game(true);
		// Three taps into the bottom goal, 3.5 s apart so each coin can finish, score and be
		// replaced; the win text shows that all three count for player 2, whichever player shot.
		for (int goal = 0; goal < 3; goal++) {
			tap(GOAL_2[0], GOAL_2[1]);
			idle(3500);
		}
		assertSame(game, scene());
		Text last = (Text) game.getChildByIndex(game.getChildCount() - 1);
		assertEquals("Player 2\nwins!", last.getText());
		assertTrue(resting(game));
		tap(300, 640); // shoots nothing, as the game is over
		idle(4000);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void computerShootsAtTheBottomGoalTwoSecondsAfterPlayerOne() {
		tap(400, 600); // "1 player"
		idle(100);
		tap(400, 640);
		GameScene game = (GameScene) scene();
		tap(400.41f, 640); // a soft flick left, to where the way to the left goal is clear
		// No shooter at 1.9 s but a SmartAutoShooter by 2.1 s, which brackets the two-second wait
		// after player 1's flick.
		idle(1900);
		assertEquals(null, game.autoShooter);
		idle(200);
		assertTrue(game.autoShooter instanceof SmartAutoShooter);
		// Both are taken before the shot, so the later subtraction isolates the impulse from any
		// drift; the centre is the corner plus 40.
		Vector2 before = velocity(game), coin = new Vector2(game.coinSprite.getX() + 40, game.coinSprite.getY() + 40);
		idle(150); // the shot lands in a frame, 0.1 s on
		Vector2 impulse = velocity(game).sub(before);
		// Extends the impulse's direction from the centre to the bottom edge, y = 1280; 316 and
		// 484 are 84 = 2.1 × 40 on either side of 400.
		float goalX = coin.x + impulse.x / impulse.y * (1280 - coin.y);
		assertTrue(Math.abs(goalX - 316) < 1 || Math.abs(goalX - 484) < 1); // 2.1 coin radii beside the middle
		idle(2000);
		assertEquals(">>>", game.turnText1.getText());
	}

	@Test
	public void backKeyInTheGameReturnsToTheMenu() {
		game(true);
		// The camera is moved away first, so the checks prove that leaving the game puts it back
		// at (400, 640).
		ResourcesManager.getInstance().camera.setCenter(0, 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(400, ResourcesManager.getInstance().camera.getCenterX(), 0);
		assertEquals(640, ResourcesManager.getInstance().camera.getCenterY(), 0);
	}
}
