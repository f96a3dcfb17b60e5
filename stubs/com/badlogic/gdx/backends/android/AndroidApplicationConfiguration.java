/*
 * Stand-in for libGDX's Android backend configuration (the real backend needs EGL and GLES and
 * cannot run here): only the settings the game sets. There are no sensors, so both are unused.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
}
