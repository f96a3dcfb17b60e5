/*
 * Six fruit symbols, each carrying a points value and a scale factor set at construction.
 */
package app.slot.machine;

public enum Fruit {
    LEMON(1, 5, 5.4f),
    GRAPES(6, 100, 3.31875f),
    PEAR(5, 15, 1.0125f),
    CHERRY(4, 25, 5.22f),
    ORANGE(3, 10, 2.98125f),
    WATERMELON(2, 50, 1.0125f);

    public float scale;

    public int points;

    Fruit(int rank, int points, float scale) {
        this.scale = scale;
        this.points = points;
    }
}
