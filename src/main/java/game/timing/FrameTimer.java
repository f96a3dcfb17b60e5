/*
 * Abstract holder of two static long timestamps; its constructor ignores both arguments.
 */
package game.timing;

abstract public class FrameTimer {

    public static long lastTime;
    public static long startTime;

    public FrameTimer(int sleepTime, int startDelay) {
    }
}
