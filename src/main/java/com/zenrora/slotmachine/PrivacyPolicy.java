/*
 * Opens a fixed privacy-policy web page when a policy action is tapped.
 */
package com.zenrora.slotmachine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PrivacyPolicy implements PolicyAction {
    private static final String PRIVACY_POLICY_URL = "http://www.studio" +
            ".example/privacy/privacy-policy.html";
    private Activity activity;

    public PrivacyPolicy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void tap() {
        // ACTION_VIEW with an http Uri lets Android choose whichever installed app handles web
        // links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
        activity.startActivity(intent);
    }
}
