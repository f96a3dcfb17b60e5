/*
 * Wraps one Activity in a public, mutable field so it can be passed around.
 */
package app.ads;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
