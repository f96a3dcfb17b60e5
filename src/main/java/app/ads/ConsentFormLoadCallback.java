package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zenrora.slotmachine.MainActivity;

/**
 * Holds the activity it was built with; the field is set once and is final.
 */
public final class ConsentFormLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ConsentFormLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Loads and shows the consent form when one is required; the logger then reports the status.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentStatusLogger(activity));
    }
}
