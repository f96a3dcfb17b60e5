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
     * str is the event name, and the other three go in as action, label and value. l is unboxed,
     * so a null value throws NullPointerException.
     */
    public void logEvent(String str, String str2, String str3, Long l) {
        Bundle bundle = new Bundle();
        bundle.putString("action", str2);
        bundle.putString("label", str3);
        bundle.putLong("value", l.longValue());
        this.analytics.logEvent(str, bundle);
    }
}
