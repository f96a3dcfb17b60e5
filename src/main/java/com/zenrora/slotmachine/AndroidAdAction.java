/*
 * Opens a fixed store-details link when an ad is clicked, by starting a view intent from the
 * context given at construction.
 */
package com.zenrora.slotmachine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrora.slotmachine.objects.AdAction;

public class AndroidAdAction implements AdAction {

    private Context context;
    private static final String AD_URL = "market://details?id=com.example.reelgame";

    public AndroidAdAction(Context context) {
        this.context = context;
    }

    @Override
    public void click() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AD_URL));
        // Starting an activity from a context that is not itself an activity requires the new-task
        // flag.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
