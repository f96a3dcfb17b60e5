/*
 * Abstract render state: per-instance viewport, stage, camera and pixels-per-unit fields, plus
 * static screen-wide values that GameLoop.resize fills in; subclasses supply update, which
 * GameLoop.render calls once per frame.
 */
package game.render;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

abstract public class RenderState {

    public static float pixelScale;
    public Viewport viewport;

    public Stage stage;

    // Pixels per world unit
    public float unitsX;
    public float unitsY;

    public OrthographicCamera camera;

    public RenderState() {
        ShapeRenderer attributes = new ShapeRenderer();
    }

    public static boolean landscape = true;
    public static float aspectRatio;
    public static float virtualSize;
    /**
     * The default virtual area of 16 by 10 units matches the 1.6 ratio that GameLoop.resize fits
     * to the screen.
     */
    public int virtualWidth = 16;
    public int virtualHeight = 10;

    public abstract void update(float delta);
}
