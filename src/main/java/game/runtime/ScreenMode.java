package game.runtime;

public enum ScreenMode {
    DEFAULT(50),
    SPLASHSCREEN(30);

    public final int frameDelay;

    /**
     * 50 fps gives 20 ms per frame and 30 fps gives 33 ms.
     */
    ScreenMode(int fps) {
        // Milliseconds per frame at the given fps
		frameDelay = Math.round(1000.0f / fps);
    }
}
