/*
 * Declares an empty class that holds no fields or methods.
 */
package app.slot.stats;

public class Placeholder {
}
