/*
 * Base libGDX game that forwards view, timing, event and exception reports to an optional
 * analytics engine, dropping them when none was given; subclasses supply main-menu navigation.
 */
package com.zenrora.libgdxextension;

import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.badlogic.gdx.Game;

public abstract class AbstractGame extends Game {
	
	/**
	 * Static, so one flag is shared by all instances; asset lookups log missing atlas regions only
	 * when it is set.
	 */
	public static boolean DEBUG_MODE;
	protected AnalyticsEngine analytics;
	
	public AbstractGame(AnalyticsEngine analytics) {
		this.analytics = analytics;
	}
	
	public void sendView(String screenname) {
		if (analytics != null)
			analytics.sendView(screenname);
	}
	
	/**
	 * A null time throws when it is unboxed for the engine's long parameter.
	 */
	public void sendTiming(String category, Long time, String name, String label) {
		if (analytics != null)
			analytics.sendTiming(category, time, name, label);
	}
	
	public void sendEvent(final String category, final String action, final String label, final Long value) {
		if (analytics != null)
			analytics.sendEvent(category, action, label, value);
	}
	
	public void sendException(final String description, final boolean fatal) {
		if (analytics != null)
			analytics.sendException(description, fatal);
	}
	
	/**
	 * method to go to the main menu
	 */
	public abstract void goToMainMenu();

}
