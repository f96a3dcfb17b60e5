package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import game.core.constants.Constants;

public class FirebaseEventTracker implements Constants {
    public FirebaseAnalytics analytics;

    public FirebaseEventTracker(Activity activity) {
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * The action, label and value go into the event's bundle. The value is unboxed,
     * so a null value throws NullPointerException.
     */
    public void logEvent(String event, String action, String label, Long value) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        bundle.putLong("value", value);
        this.analytics.logEvent(event, bundle);
    }
}
