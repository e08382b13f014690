/*
 * Shows the title menu: a green background with a full-size image and a title, plus a child
 * MenuScene with two text items. Picking an item sets GameScene.onePlayer, true for one player and
 * false for two, and asks SceneManager to load the game scene. The back key ends the process.
 */
package com.ixririx.scene;

import com.ixririx.base.BaseScene;
import com.ixririx.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener  {

    private MenuScene menuChildScene;
    /**
     * Item IDs, matched against getID() in onMenuItemClicked.
     */
    private final int MENU_PLAY1 = 1;
    private final int MENU_PLAY2 = 2;

    @Override
    public void createScene()
    {
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed()
    {
        // Exits the whole process instead of going to another scene.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    /**
     * Nothing is released here; the shown menu code creates no physics world or timers.
     */
    @Override
    public void disposeScene()
    {

    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        switch (pMenuItem.getID())
        {
            // The flag must be set before loadGameScene, since GameScene reads it when it
            // schedules turns.
            case MENU_PLAY1:
                GameScene.onePlayer = true;
                SceneManager.getInstance().loadGameScene(engine);
                return true;
            case MENU_PLAY2:
                GameScene.onePlayer = false;
                SceneManager.getInstance().loadGameScene(engine);
                return true;
            // Items with any other ID are reported as not handled.
            default:
                return false;
        }
    }

    private void createBackground()
    {
        setBackground(new Background(new Color(0, 0.5f, 0)));

        Sprite bgSprite = new Sprite(0,0, resourcesManager.menu_background_region, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is turned on only for this sprite's draw, which softens colour banding
                // in the background image.
                pGLState.enableDither();
            }
        };
        // Stretched to a fixed 800 by 1280 whatever the camera size.
        bgSprite.setWidth(800);
        bgSprite.setHeight(1280);
        attachChild(bgSprite);


        Text titleText = new Text(0, 0, resourcesManager.largeFont, "Nail Soccer", new TextOptions(HorizontalAlign.CENTER), vbom);
        camera.setChaseEntity(null);
        // Centred horizontally on the camera, at an eighth of its height.
        titleText.setPosition(camera.getCenterX() - titleText.getWidth() / 2, camera.getHeight()/8);
        attachChild(titleText);
    }

    private void createMenuChildScene()
    {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

        // ScaleMenuItemDecorator draws the item at 1.2 times its size while selected and at normal
        // size otherwise.
        final IMenuItem play1MenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_PLAY1, resourcesManager.font, "1 player", vbom), 1.2f, 1);
        final IMenuItem play2MenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_PLAY2, resourcesManager.font, "2 players", vbom), 1.2f, 1);

        menuChildScene.addMenuItem(play1MenuItem);
        menuChildScene.addMenuItem(play2MenuItem);

        // buildAnimations lays the items out and sets up their animations; it runs before their
        // positions are read below.
        menuChildScene.buildAnimations();

        // With its own background disabled, the child scene lets the parent's image and title show
        // through.
        menuChildScene.setBackgroundEnabled(false);

        play1MenuItem.setPosition(play1MenuItem.getX(), play1MenuItem.getY());
        play2MenuItem.setPosition(play2MenuItem.getX(), play2MenuItem.getY());

        menuChildScene.setOnMenuItemClickListener(this);

        // As a child scene the menu is drawn above this scene and receives the touches.
        setChildScene(menuChildScene);
    }


}
