/*
 * Fits the game into the screen at a fixed 16:10 ratio, or the whole screen in full-screen mode,
 * then derives pixels per unit, scale factors against a 1280x800 target, and a centred viewport
 * and camera. resize must run before a subclass builds its stage, since it replaces viewport and
 * cam, and its steps each read what the previous one wrote. Most results are static, so all
 * renderers share them; a timed fade to black is also offered for subclasses to draw.
 */
package com.zenrora.libgdxextension.renderer;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Abstract root renderer class. It calculates scale factors, pixels per unit value and appropriate aspect ratio to support various mobile devices. 
 * Subclass it for various world specialization.
 * Use it if your have a custom implementation of a world instance, for example with its own camera. 
 * 
 */
public abstract class Renderer {
    public static final int TARGET_PIXELS_PER_UNIT = 80;
    private static final int TARGET_HEIGHT = 800;
    private static final int TARGET_WIDTH = 1280;
    public static final float ASPECT_RATIO = 16f / 10f;
    public static final int FRUSTUM_WIDTH = 16;
    public static final int FRUSTUM_HEIGHT = 10;

    /**
     * Static and overwritten on each resize; after a non-full-screen resize it holds ASPECT_RATIO,
     * not the device ratio.
     */
    public static float aspectRatio;
    /**
     * Selects which frustum side maps to the screen width; in portrait frustumHeight lies across
     * and frustumWidth runs up.
     */
    public static boolean isLandscape = true;

    public static float shorterSide;
    public static float scaleX;
    public static float scaleY;
    public static float virtualWidth;
    public static float virtualHeight;
    protected Camera cam;
    private final ShapeRenderer shapeRenderer = new ShapeRenderer();
    protected float ppuX;
    protected float ppuY;
    protected Stage stage;
    protected Viewport viewport;
    protected int frustumWidth;
    protected int frustumHeight;
    protected boolean fadeOutStarted;
    protected boolean fadeOutFinished;
    /**
     * fadeAlpha and screenTime only grow, so once fadeOutFinished is set each later call just
     * redraws the final rectangle.
     */
    private float fadeAlpha = 0.0f;
    protected Color transitionColor = new Color();
    private static final float FADE_OUT_START_TIME = 2f;
    private float screenTime = 0f;
    protected float pixelsPerUnit;

    public static boolean isFullScreenMode;

    public Renderer() {
        frustumWidth = FRUSTUM_WIDTH;
        frustumHeight = FRUSTUM_HEIGHT;
    }

    public Renderer(int frustumWidth, int frustumHeight) {
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
    }
    
    public void resize(int screenwidth, int screenheight) {
        if (AbstractGame.DEBUG_MODE) {
            Gdx.app.log("Renderer", "Target size: " + TARGET_WIDTH + " x " + TARGET_HEIGHT);
            Gdx.app.log("Renderer", "Resizing game to: " + screenwidth + " x " + screenheight);
        }

        // Order matters: setAspectRatio reads the screen size, setScale reads the game size it
        // writes, and setCamera uses both.
        setScreenDimensions(screenwidth, screenheight);
        setAspectRatio(screenwidth, screenheight);
        setScale();
        setCamera();

    }

    public static void setScreenDimensions(int screenWidth, int screenHeight) {
        BaseScreen.screenWidth = screenWidth;
        BaseScreen.screenHeight = screenHeight;
    }

    public static void setAspectRatio(int screenWidth, int screenHeight) {

        // Longer side over shorter, so never below 1; 1920x1080 gives 1.78 in either orientation.
        aspectRatio = screenWidth >= screenHeight ? (float) screenWidth / (float) screenHeight : (float) screenHeight / (float) screenWidth;
        if (AbstractGame.DEBUG_MODE) {
            Gdx.app.log("Renderer", "AspectRatio: " + aspectRatio);
        }

        if (isFullScreenMode) {
            // Full-screen uses the whole screen and keeps the device ratio in aspectRatio.
            BaseScreen.width = BaseScreen.screenWidth;
            BaseScreen.height = BaseScreen.screenHeight;

        } else {

            if (isLandscape) {
                // Screen narrower than 16:10: full width, height shrunk; 1280x1024 has ratio 1.25
                // and gives 1280 by 800, with bars top and bottom.
                if (aspectRatio < ASPECT_RATIO) {
                    BaseScreen.width = BaseScreen.screenWidth;
                    BaseScreen.height = (int) (BaseScreen.screenWidth / ASPECT_RATIO);
                } else if (aspectRatio > ASPECT_RATIO) {
                    BaseScreen.height = BaseScreen.screenHeight;
                    BaseScreen.width = (int) (BaseScreen.screenHeight * ASPECT_RATIO);

                } else {
                    BaseScreen.height = BaseScreen.screenHeight;
                    BaseScreen.width = BaseScreen.screenWidth;
                }
            } else {
                // Portrait screen wider than 10:16, such as 1200x1600 with ratio 1.33: full
                // height, width 1600 / 1.6 = 1000.
                if (aspectRatio < ASPECT_RATIO) {
                    BaseScreen.height = BaseScreen.screenHeight;
                    BaseScreen.width = (int) (BaseScreen.screenHeight / ASPECT_RATIO);
                } else if (aspectRatio > ASPECT_RATIO) {
                    BaseScreen.width = BaseScreen.screenWidth;
                    BaseScreen.height = (int) (BaseScreen.screenWidth * ASPECT_RATIO);

                } else {
                    BaseScreen.height = BaseScreen.screenHeight;
                    BaseScreen.width = BaseScreen.screenWidth;
                }

            }
            // Outside full-screen mode the game area is 16:10 up to rounding, so the ratio is
            // pinned to the constant.
            aspectRatio = Renderer.ASPECT_RATIO;
        }
        if (AbstractGame.DEBUG_MODE) {
            Gdx.app.log("Renderer", "Screen width: " + BaseScreen.screenWidth + ", height: " + BaseScreen.screenHeight);
            Gdx.app.log("Renderer", "Game width: " + BaseScreen.width + ", height: " + BaseScreen.height);
            Gdx.app.log("Renderer", "AspectRatio: " + aspectRatio);

        }
    }

    private void setScale() {
        // With a 1728x1080 landscape game area and a 16 by 10 frustum, ppuX and ppuY are both 108
        // and scaleX and scaleY both 1.35.
        ppuX = isLandscape ? (float) BaseScreen.width / frustumWidth : (float) BaseScreen.width / frustumHeight;
        ppuY = isLandscape ? (float) BaseScreen.height / frustumHeight : (float) BaseScreen.height / frustumWidth;
        scaleX = isLandscape ? (float) BaseScreen.width / TARGET_WIDTH : (float) BaseScreen.width / TARGET_HEIGHT;
        scaleY = isLandscape ? (float) BaseScreen.height / TARGET_HEIGHT : (float) BaseScreen.height / TARGET_WIDTH;

        if (isFullScreenMode) {
            virtualWidth = isLandscape ? frustumWidth : frustumHeight;
            // The virtual height follows the device ratio, for example 16 / 1.78 = 9 units on a
            // 1920x1080 landscape screen.
            virtualHeight = isLandscape ? virtualWidth / aspectRatio : virtualWidth * aspectRatio;
        } else {
            virtualWidth = isLandscape ? frustumWidth : frustumHeight;
            virtualHeight = isLandscape ? frustumHeight : frustumWidth;
        }

        if (AbstractGame.DEBUG_MODE) {
            Gdx.app.log("Renderer", "Pixels per Unit: " + ppuX + ", " + ppuY);
            Gdx.app.log("Renderer", "PixelsperUnit: " + pixelsPerUnit);
        }

    }

    private void setCamera() {
        Vector2 origin = new Vector2(0, 0);
        // Half of the unused screen on each axis, so the game area is centred: (1920 - 1728) / 2 =
        // 96 pixels on the left.
        origin.x = (BaseScreen.screenWidth - BaseScreen.width) / 2.0f;
        origin.y = (BaseScreen.screenHeight - BaseScreen.height) / 2.0f;

        viewport = new FitViewport(BaseScreen.width, BaseScreen.height);
        viewport.setScreenPosition((int) origin.x, (int) origin.y);

        cam = new OrthographicCamera(BaseScreen.width, BaseScreen.height);
        // Centring the camera on half the game size makes pixel (0,0) the bottom-left of the game
        // area.
        cam.position.set(BaseScreen.width * 0.5f, BaseScreen.height * 0.5f, 0);

        viewport.setCamera(cam);
        if (AbstractGame.DEBUG_MODE) {
            Gdx.app.log("Renderer", "Camera set!");
        }

    }


    protected void renderFadeOut(float delta) {
        // Fade out
        if (screenTime < FADE_OUT_START_TIME) {
            // Alpha climbs by delta over the two-second window: at 0.5 s per frame it rises 0.25 a
            // call, reaches 1 after four calls, and the fifth call sets fadeOutFinished.
            fadeAlpha += delta / FADE_OUT_START_TIME;
            transitionColor.set(0, 0, 0, fadeAlpha);
            drawRectangle();
            screenTime += delta;
        } else {
            drawRectangle();
            if (AbstractGame.DEBUG_MODE) {
                System.out.println("Fadeout finished ");
            }
            fadeOutFinished = true;
        }
    }

    private void drawRectangle() {
        // Blending lets the translucent rectangle tint the frame; it is switched off again so it
        // does not stay on for later drawing.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Covers the full back buffer size from Gdx.graphics, not just the fitted game area.
        shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), transitionColor, transitionColor, transitionColor, transitionColor);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    public boolean isFadeOutFinished() {
        return fadeOutFinished;
    }

    public abstract void render(float delta);

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
        if (stage != null) {
            stage.dispose();
        }
        shapeRenderer.dispose();
    }

    public Camera getCam() {
        return cam;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public static void setFullScreenMode(boolean isFullScreenMode) {
        Renderer.isFullScreenMode = isFullScreenMode;
    }

    public static boolean isFullScreenMode() {
        return isFullScreenMode;
    }

}
