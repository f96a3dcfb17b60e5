/*
 * Each constant holds an element's width and height in world units. Scaling code multiplies w or h
 * by the pixels-per-unit factor to get pixel sizes, and size is the same pair as one Vector2 that
 * sprites share by reference.
 */
package app.slot.machine;

import com.badlogic.gdx.math.Vector2;

public enum MachineLayout {
    MACHINE(10f, 8f),
    WHITE(8.25f, 4.2375f),
    WHEEL(8.3f, 4.275f),
    RIBBON(2.8125f, 6.525f),
    DIGIT(0.5125f, 0.8625f),
    SCORE(0.6f, 1.0125f),
    START(2.225f, 2.0875f),
    BUT(2.7625f, 1.0875f),
    STAR(2.2125f, 2.1f),
    HOLD(2.7625f, 4.225f),
    PANEL_DOWN(9.25f, 2.675f),
    PANEL_UP(2.2125f, 2.1f),
    OK(2.375f, 1.4125f),
    PRIVACY(2.2125f, 0.6875f),
    AWARD_BUT(2.25f, 1.05f),
    TEXT(8f, 10f),
    AWARD_LIST(8f, 12f),
    CLOSE(1, 1);


    public final float w;
    public final float h;
    public final Vector2 size;

    MachineLayout(float x, float y) {
        w = x;
        h = y;
        size = new Vector2(x, y);
    }

}
