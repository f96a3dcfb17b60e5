/*
 * Defines the six reel symbols, each with a number used by getFruit, a payout value and a y offset
 * on its ribbon texture. Wheel uses those offsets to find where each fruit sits.
 */
package com.zenrora.slotmachine.objects;

public enum Fruit {
    LEMON(1, 5, 5.4f),
    GRAPES(6, 100, 3.31875f),
    PEAR(5, 15, 1.0125f),
    CHERRY(4, 25, 5.22f),
    ORANGE(3, 10, 2.98125f),
    WATERMELON(2, 50, 1.0125f);

    private int nr;
    private float relativeY;
    private int value;

    Fruit(int nr, int value, float y) {
        this.nr = nr;
        this.relativeY = y;
        this.value = value;
    }

    /**
     * Maps 1 to 6 onto the constants whose nr matches; any other number returns null.
     */
    public static Fruit getFruit(int nr) {
        switch (nr) {
            case 1:
                return LEMON;
            case 2:
                return WATERMELON;
            case 3:
                return ORANGE;
            case 4:
                return CHERRY;
            case 5:
                return PEAR;
            case 6:
                return GRAPES;
        }
        return null;
    }

    public float getY() {
        return relativeY;
    }

    public int getValue() {
        return value;
    }

    public int getNr() {
        return nr;
    }
}
