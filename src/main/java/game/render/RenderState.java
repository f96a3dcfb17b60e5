package game.render;

import c.c.a.p.h;
import c.c.a.p.s.n;
import c.c.a.s.a.g;
import c.c.a.t.k0.b_2;

abstract public class RenderState {

    /**
     * Static and shared by all renderers; set on every resize.
     */
    public static float pixelScale;
    public b_2 viewport;

    public g batch;

    // Pixels per world unit
    public float unitsX;
    public float unitsY;

    public h camera;

    public RenderState() {
        // Reading the static field makes sure its class is initialized.
        Object staticValue = c.c.a.p.a_2.a;
        n attributes = new n();
    }

    public static boolean landscape = true;
    public static float aspectRatio;
    public static float virtualSize;
    /**
     * Landscape maps 16 x 10 units onto the game area; portrait swaps the two.
     */
    public int virtualWidth = 16;
    public int virtualHeight = 10;

    public abstract void update(float delta);
}
