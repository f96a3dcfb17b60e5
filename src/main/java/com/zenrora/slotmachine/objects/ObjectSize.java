/*
 * Holds the width and height, in world units, of each drawable object, and keeps one Vector2 per
 * constant for code that assigns a size directly.
 */
package com.zenrora.slotmachine.objects;

import com.badlogic.gdx.math.Vector2;

public enum ObjectSize {
    MACHINE(10, 8),
    WHITE(198 / 24f, 1017 / 240f),
    WHEEL(8.3f, 1026 / 240f),
    RIBBON(135 / 48f, 6.525f),
    DIGIT(41 / 80f, 69 / 80f),
    SCORE(48 / 80f, 81 / 80f),
    START(178 / 80f, 167 / 80f),
    BUT(221 / 80f, 87 / 80f),
    STAR(177 / 80f, 168 / 80f),
    HOLD(2.7625f, 4.225f),
    PANEL_DOWN(222 / 24f, 2.675f),
    PANEL_UP(177 / 80f, 168 / 80f),
    OK(2.375f, 113 / 80f),
    PRIVACY(2.2125f, 0.6875f),
    AWARD_BUT(54 / 24f, 21 / 20f),
    TEXT(8, 10),
    AWARD_LIST(8, 12),
    CLOSE(1, 1);

    private final float width;
    private final float height;
    private final Vector2 size;

    ObjectSize(float width, float height) {
        this.width = width;
        this.height = height;
        // Built once per constant, when the enum is initialised.
        size = new Vector2(width, height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Returns the same Vector2 instance on every call, so changing it changes the size for every
     * object that uses this constant.
     */
    public Vector2 getSize() {
        return size;
    }
}
