/*
 * A FrameTimer created with both arguments set to zero that keeps the given Context in a public
 * field.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import game.timing.FrameTimer;

public class ContextActor extends FrameTimer {
    public Context context;
    public ContextActor(Activity activity, Context context, FirebaseEventTracker tracker) {
        super(0, 0);
        this.context = context;
    }
}
