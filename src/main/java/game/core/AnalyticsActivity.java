/*
 * Base libGDX Game that keeps a Constants listener and, when one is set, logs an analytics event
 * named VIEW whose name parameter carries the given tag.
 */
package game.core;

import android.os.Bundle;

import app.ads.FirebaseEventTracker;
import game.core.constants.Constants;
import com.badlogic.gdx.Game;

abstract public class AnalyticsActivity extends Game {

    public Constants listener;

    public AnalyticsActivity(Constants listener) {
        this.listener = listener;
    }

    // Turns on debug logging.
    public static boolean enabled;

    public void sendEvent(String tag) {
        if(listener != null) {
            // The cast requires the listener to be a FirebaseEventTracker; any other Constants
            // implementation throws ClassCastException here.
            FirebaseEventTracker tracker = (FirebaseEventTracker) listener;
            Bundle bundle = new Bundle();
            bundle.putString("name", tag);
            tracker.analytics.logEvent("VIEW", bundle);
        }
    }
    
}
