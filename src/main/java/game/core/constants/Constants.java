package game.core.constants;

/**
 * Interface fields are implicitly public, static and final.
 */
public interface Constants
{
    // Predefined constants
    Long zero = 0L;
}
