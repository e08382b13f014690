/*
 * Runs a coin-flicking match on a zero-gravity Box2D world. createScene builds walls with goal
 * gaps in the top and bottom middle thirds, a point-symmetric layout of static nails and a damped
 * dynamic coin, then listens for taps. A tap on a resting coin applies an impulse away from the
 * finger and passes the turn through setTurn. setTurn cancels engine timers and schedules new ones
 * that refresh the turn arrows and, in one-player mode, let a SmartAutoShooter shoot for player 2.
 * Each frame coinUpdate checks whether the coin centre has left the top or bottom edge, scores it,
 * and either respawns the coin after a second or shows the winner and returns to the menu. The
 * flags isGoal and isPlayer1 are shared by the touch handler, the timers and the per-frame
 * updates.
 */
package com.ixririx.scene;

import android.util.Pair;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.ixririx.base.BaseScene;
import com.ixririx.extras.AutoShooter;
import com.ixririx.extras.Instruction;
import com.ixririx.extras.SmartAutoShooter;
import com.ixririx.manager.SceneManager;

import java.util.Vector;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

    /**
     * A side wins as soon as its score reaches this value; coinUpdate checks it after each goal.
     */
    private static int MAXGOALS = 3; //Max goals to win
    /**
     * Damping makes the coin slow to rest by itself, which moving() and the touch handler wait for
     * before a new shot.
     */
    private static float LINEAR_DAMPING = 3;
    private static float ANGULAR_DAMPING = 4;
    /**
     * Set by the main menu before this scene loads; when true, player 2's turns are played by the
     * auto shooter.
     */
    public static boolean onePlayer = false;
    private static boolean FIRST_TIME = true;

    int scorePlayer1, scorePlayer2;
    Text textPlayer1, textPlayer2, turnText1, turnText2;
    private PhysicsWorld physicsWorld;
    private Text gameOverText;
    /**
     * True from the frame a goal is counted until the respawn timer clears it; it stops repeat
     * scoring while the coin is still off the field, and meanwhile it blocks taps and arrow
     * updates.
     */
    boolean isGoal;
    /**
     * lastNailCollision holds the nail that last played the hit sound, so a nail the coin keeps
     * overlapping plays it only once; setTurn resets it.
     */
    Sprite coinSprite, lastNailCollision;
    /**
     * Highest coinSpeed seen so far in this scene, used as the denominator of the nail sound
     * volume.
     */
    float maxSpeed;
    /**
     * coinSize is a tenth of the width and nailSize a fortieth of the height, e.g. a coin 80 wide
     * for an 800-wide camera.
     */
    float w, h, nailSize, coinSize; //width, height
    private Vector<Sprite> nailSprites;
    Body coinBody;
    boolean isPlayer1;
    AutoShooter autoShooter;

    @Override
    public void createScene() {
        scorePlayer1 = scorePlayer2 = 0;
        w = camera.getWidth();
        h = camera.getHeight();
        coinSize = w/10;
        nailSize = h/40;
        // Order matters: the physics world must exist before walls, nails and the coin create
        // bodies in it, and the arrows must exist before setTurn writes to them.
        createBackground();
        createPhysics();
        createGameOverText();
        createWalls();
        createField();
        createTurnText();
        createLabels();
        createNails();
        createCoin();
        Instruction.show(this, engine, resourcesManager);
        setOnSceneTouchListener(this);
    }

    private void createBackground() {
        setBackground(new Background(new Color(0, 0.5f, 0)));
    }

    //for gravity, allow sleep or not
    private void createPhysics() {
        // No gravity, so the coin moves only by impulses and collisions; false disallows body
        // sleeping, and registering the world steps it on every scene update.
        physicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
        registerUpdateHandler(physicsWorld);
    }

    private void createGameOverText() {
        gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!", new TextOptions(HorizontalAlign.CENTER), vbom);
    }

    private void createWalls() {
        createWall(0, 0, 8, h, true); //left
        createWall(w - 8, 0, 8, h, true); //right
        // Top and bottom walls cover only the outer thirds; the open middle third at each end is
        // where the coin can leave the field and score.
        createWall(0 ,0, w/3, 8, true); //top left
        createWall(w/3*2, 0, w/3, 8, true); //top right
        createWall(0, h-8, w/3, 8, true); //bottom left
        createWall(w/3*2, h-8, w/3, 8, true); //bottom right
    }

    private void createWall(float x, float y, float sizex, float sizey, boolean physics ) {
        // Box2D takes the larger restitution of two touching fixtures, so the coin's 0.75 sets the
        // bounce off walls.
        FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);
        Rectangle ground = new Rectangle(x, y, sizex, sizey, engine.getVertexBufferObjectManager());
        ground.setColor(new Color(0.8f, 0.8f, 0.8f));
        // With physics false the rectangle is only drawn and has no body.
        if (physics) PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX);
        attachChild(ground);
    }

    private void createField() {
        // A 4-unit centre line without a body, so the coin passes over it.
        createWall(0, h/2-2, w, 4, false);
    }

    private void createTurnText() {
        turnText1 = createLabel(15, 0, 0, ">>>");
        turnText2 = createLabel(w, 0, 0, ">>>");
        attachChild(turnText1);
        attachChild(turnText2);
        // The +2 and -2 offsets move the two rotated arrows slightly apart around the half-way
        // line; turnText2 got its right-edge x from createLabel's clamping.
        turnText1.setY(h / 2 - turnText1.getHeight() / 2 + 2);
        turnText2.setY(h / 2 - turnText2.getHeight() / 2 - 2);
        turnText1.setRotation(-90);
        turnText2.setRotation(90);
        // Player 1 starts, with the arrows set at once.
        setTurn(true, true);
    }

    private void createLabels() {
        // Drops the previous labels before making fresh ones, so a rebuild after a goal leaves a
        // single pair on screen.
        detachChild(textPlayer1);
        detachChild(textPlayer2);
        // Player 1's label is at the bottom edge (y = h is clamped to h minus its height); player
        // 2's is at the top, rotated 180 degrees.
        textPlayer1 = createLabel(15, h, 0, String.format("Player 1: %d", scorePlayer1));
        textPlayer2 = createLabel(w, 0, 180, String.format("Player 2: %d", scorePlayer2));
        attachChild(textPlayer1);
        attachChild(textPlayer2);
    }

    private Text createLabel(float x, float y, float rotation, String content) {
        Text text = new Text(0, 0, resourcesManager.font, content, new TextOptions(HorizontalAlign.LEFT), vbom);
        text.setRotation(rotation);
        // Clamps the text into the camera: text that would pass the right edge is moved to 15
        // units inside it, and text past the bottom is set flush with it. E.g. x = w with a
        // 100-wide text gives w - 115.
        text.setPosition(text.getWidth() + x > w ? w - text.getWidth() - 15 : x, text.getHeight() + y > h ? h - text.getHeight() : y);
        return text;
    }

    private void createNails() {
        // Each row is one nail in normalised coordinates from -1 to 1; the first value becomes the
        // vertical position and the second the horizontal one.
        float[][] xy = {
                {0.2f, -0.8f},
                {0.1f, -0.4f},
                {0.2f, 0},
                {0.1f, 0.4f},
                {0.2f, 0.8f},
                {0.5f, -0.7f},
                {0.7f, -0.4f},
                {0.6f, 0},
                {0.7f, 0.4f},
                {0.5f, 0.7f},
                {1, 0}
        };
        nailSprites = new Vector<Sprite>();
        Vector<Pair<Float, Float> > nails = new Vector<Pair<Float, Float> >();

        for (int i = 0; i < xy.length; i++) {
            // Squeezes the first value into 0.1..1.0, keeping these nails off the centre band;
            // e.g. 0.2 becomes 0.1 + 0.2 * 0.9 = 0.28.
            nails.add(new Pair<Float, Float>(0.1f + xy[i][0] * 0.9f, xy[i][1]));
        };

        for (int i = 0; i < xy.length; i++) {
            // Adds the same 11 nails mirrored through the centre (both coordinates negated),
            // giving 22 in all, half on each side of the field.
            nails.add(new Pair<Float, Float>(-0.1f - xy[i][0] * 0.9f, -xy[i][1]));
        };

        for (Pair <Float, Float> p : nails) {
            float y = p.first;
            float x = p.second;
            // Maps -1..1 to a top-left corner from 0 to w - nailSize so the sprite stays on
            // screen; e.g. row {1, 0} gives y = 1.0, a nail centred on the bottom edge, and its
            // mirror sits centred on the top edge.
            float centerX = (w / 2 - nailSize / 2f) * (x + 1);
            float centerY = (h / 2 - nailSize / 2f) * (y + 1);
            Sprite sprite = new Sprite(centerX, centerY, nailSize, nailSize, resourcesManager.nail_region, engine.getVertexBufferObjectManager()) {
                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    // collidesWith is a sprite overlap test, separate from Box2D contacts; the
                    // lastNailCollision check keeps a nail the coin rests against from replaying
                    // the sound every frame.
                    if (collidesWith(coinSprite) && lastNailCollision != this) {
                        // Volume is the square root of the speed ratio, e.g. a coin at a quarter
                        // of the top speed plays at half volume.
                        float volume = coinSpeed() / maxSpeed;
                        resourcesManager.soundNail.setVolume((float) Math.sqrt(volume));
                        resourcesManager.soundNail.play();
                        lastNailCollision = this;
                    }
                    super.onManagedUpdate(pSecondsElapsed);
                }
            };
            // Static circles with elasticity 1 and no friction; Box2D gives static bodies no mass,
            // so the density has no effect.
            FixtureDef NAIL_FIX = PhysicsFactory.createFixtureDef(1000, 1, 0);
            Body nailbody = PhysicsFactory.createCircleBody(physicsWorld, sprite, BodyDef.BodyType.StaticBody, NAIL_FIX);
            attachChild(sprite);
            // Position is synced but not rotation.
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, nailbody, true, false));
            nailSprites.add(sprite);
        }
    }
    private void createCoin() {
        float x = 0;
        float y = 0;

        // With x and y at 0 this offsets the top-left corner by half the coin size, so the coin
        // sits in the middle of the field.
        float centerX = (w/2 - coinSize/2f) * (x+1);
        float centerY = (h/2 - coinSize/2f) * (y+1);
        coinSprite = new Sprite(centerX, centerY, coinSize, coinSize, resourcesManager.coin_region, engine.getVertexBufferObjectManager()) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                coinUpdate();
            }
        };

        // A very light, fairly bouncy coin with no friction.
        FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(0.01f, 0.75f, 0);
        coinBody = PhysicsFactory.createCircleBody(physicsWorld, coinSprite, BodyDef.BodyType.DynamicBody, PLAYER_FIX);
        attachChild(coinSprite);
        // Unlike the nails, the coin's sprite also follows the body's rotation.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(coinSprite, coinBody, true, true));
        coinBody.setLinearDamping(LINEAR_DAMPING);
        coinBody.setAngularDamping(ANGULAR_DAMPING);
    }
    private void coinUpdate() {
        float speed = coinSpeed();
        if (speed > maxSpeed) maxSpeed = speed;

        // Centre above the top edge means the coin went through the top gap, which counts for
        // player 1.
        if (!isGoal && coinSprite.getY() + coinSprite.getHeight()/2 < 0) {
            scorePlayer1++;
            textPlayer1.setText(String.format("Player 1: %d", scorePlayer1));
            isGoal = true;
            resourcesManager.soundGoal.play();
            // Below the winning score the coin is recreated after one second and the turn goes to
            // player 2.
            if (scorePlayer1 < MAXGOALS)
                engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        createCoin();
                        setTurn(false, true);
                        createLabels();
                        isGoal = false;
                    }
                }));
            else {
                // Cancels pending turn and auto-shooter timers before the game-over timer is
                // added.
                engine.clearUpdateHandlers();
                displayGameOverText("Player 1\nwins!");
            }
        } else if (!isGoal && coinSprite.getY() + coinSprite.getHeight()/2 > h) {
            scorePlayer2++;
            textPlayer2.setText(String.format("Player 2: %d", scorePlayer2));
            isGoal = true;
            resourcesManager.soundGoal.play();
            if (scorePlayer2 < MAXGOALS)
                engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        createCoin();
                        setTurn(true, true);
                        createLabels();
                        isGoal = false;
                    }
                }));
            else {
                engine.clearUpdateHandlers();
                displayGameOverText("Player 2\nwins!");
            }
        }
    }

    private float coinSpeed() {
        // Sum of the absolute velocity components, not Euclidean speed; e.g. velocity (3, -4)
        // gives 7.
        return Math.abs(coinBody.getLinearVelocity().x) + Math.abs(coinBody.getLinearVelocity().y);
    }

    private boolean moving() {
        // Threshold below which the coin counts as at rest; damping brings it under this after
        // each shot.
        return coinSpeed() > 0.01f;
    }

    /**
     * player1 is whether it is player 1's turn; now updates the arrows at once, otherwise the 2 s
     * timer updates them.
     */
    private void setTurn(boolean player1, boolean now) {
        // Resetting lastNailCollision lets the first nail hit of the new turn sound, even if it is
        // the nail hit last.
        isPlayer1 = player1;
        lastNailCollision = null;
        if (now) {
            turnText1.setText(isPlayer1 ? ">>>" : "<<<");
            turnText2.setText(!isPlayer1 ? ">>>" : "<<<");
        }
        // Removes every engine-level update handler, including timers left from the previous turn,
        // so their callbacks cannot act on the new turn.
        engine.clearUpdateHandlers();
        // Only on the computer's turn in one-player mode are the arrows refreshed after one second
        // instead of waiting for the two-second timer.
        if (onePlayer && !isPlayer1)
        engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (!isGoal) {
                    turnText1.setText(isPlayer1 ? ">>>" : "<<<");
                    turnText2.setText(!isPlayer1 ? ">>>" : "<<<");
                }
            }
        }));
        // When no goal is pending, this timer refreshes the arrows and, on the computer's turn,
        // fires the auto shooter and hands the turn back; that otherPlayer call clears handlers
        // and schedules the next pair.
        engine.registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (!isGoal) {
                    turnText1.setText(isPlayer1 ? ">>>" : "<<<");
                    turnText2.setText(!isPlayer1 ? ">>>" : "<<<");
                    if (onePlayer && !isPlayer1) {
                        autoShooter = new SmartAutoShooter(coinSprite, camera, nailSprites);
                        autoShooter.shoot(coinBody);
                        otherPlayer();
                    }
                }
            }
        }));

    }

    private void otherPlayer() {
        // now is false, so the arrows keep showing the previous side until the new turn's timer
        // fires.
        setTurn(!isPlayer1, false);
    }

    private void displayGameOverText(String text) {
        // Builds a new text with the winner and centres it on the camera, which has stopped
        // following any entity.
        gameOverText = new Text(0, 0, resourcesManager.font, text, new TextOptions(HorizontalAlign.CENTER), vbom);
        camera.setChaseEntity(null);
        gameOverText.setPosition(camera.getCenterX() - gameOverText.getWidth() / 2, camera.getCenterY() - gameOverText.getHeight() / 2);
        attachChild(gameOverText);
        // Returns to the menu four seconds after the result appears.
        engine.registerUpdateHandler(new TimerHandler(4.0f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                SceneManager.getInstance().loadMenuScene(engine);
            }
        }));
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        // Only acts when the finger lifts and the coin is at rest, and not after a goal until the
        // next coin; the first such tap just closes the instructions.
        if (!isGoal && !moving() && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            if (Instruction.isVisible())
                Instruction.close(this);
            else {
                float touchX = pSceneTouchEvent.getX();
                float touchY = pSceneTouchEvent.getY();
                float x = coinSprite.getX();
                float y = coinSprite.getY();
                // The impulse is the vector from the touch point to the coin's centre, applied at
                // the body centre so it adds no spin. E.g. coin top-left (100, 100), coinSize 80,
                // touch (190, 140) gives (-(190-140), -(140-140)) = (-50, 0), pushing the coin
                // left; a farther tap gives a harder shot.
                coinBody.applyLinearImpulse(-(touchX - x - coinSize / 2), -(touchY - y - coinSize / 2), coinBody.getPosition().x, coinBody.getPosition().y);
                // The turn passes right after the shot.
                otherPlayer();
                return true;
            }
        }
        // Also returned after a tap that only closes the instructions.
        return false;
    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().loadMenuScene(engine);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        // Pending turn and new-coin timers would otherwise reach the disposed world.
        engine.clearUpdateHandlers();
        // Frees the Box2D world together with its bodies.
        physicsWorld.dispose();
        camera.setHUD(null);
        camera.setChaseEntity(null);
        // Leaves the camera at a fixed centre with no HUD for the next scene.
        camera.setCenter(400, 640);
    }

}
