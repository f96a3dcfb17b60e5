package app.ads;

import com.zenrora.slotmachine.MainActivity;

/**
 * Holds the activity it was built with; the field is set once and is final.
 */
public final class ConsentFormLoadCallback implements c.e.b.b.b_2.b_3 {
    public final MainActivity activity;

    public ConsentFormLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
