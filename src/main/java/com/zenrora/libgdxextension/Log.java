package com.zenrora.libgdxextension;

import com.badlogic.gdx.Gdx;

/**
 * Debug logging shared by every screen; it writes only while AbstractGame.DEBUG_MODE is on.
 */
public class Log {

	public static void showDebugInfo(String tag, String message) {
		if (AbstractGame.DEBUG_MODE) {
			Gdx.app.log(tag, message);
		}
	}
}
