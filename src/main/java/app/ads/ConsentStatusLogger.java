/*
 * Runs when the consent form flow finishes. It logs any form error, then the consent state read
 * from the activity's ConsentInformation. It starts ad setup on MainActivity only when ads may be
 * requested. ConsentFormLoadCallback creates one per successful consent-info update, and this
 * reads the activity's consentInformation field at that moment, so the field must already be set.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.zenrora.slotmachine.MainActivity;

import java.util.Objects;

public final class ConsentStatusLogger implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentStatusLogger(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A null formError skips the error line, and the status lines are still logged.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        // Fails with NullPointerException when built with a null activity.
        Objects.requireNonNull(mainActivity);
        if (formError != null) {
            Log.w("MainActivity", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        // The two strings are joined by the "%s: %s" format into one line, such as "Can request
        // ads: true:  consent status: 3 is consent form available: true".
        Object[] objArr = new Object[2];
        StringBuilder u = new StringBuilder("Can request ads: ");
        u.append(mainActivity.consentInformation.canRequestAds());
        objArr[0] = u.toString();
        StringBuilder u2 = new StringBuilder(" consent status: ");
        ConsentInformation consentInfo = mainActivity.consentInformation;
        objArr[1] = u2.append(consentInfo.getConsentStatus()).append(" is consent form available: ").append(consentInfo.isConsentFormAvailable()).toString();
        Log.w("MainActivity", String.format("%s: %s", objArr));
        Log.w("MainActivity", "Consent has been gathered!");
        // Ads are initialized only when canRequestAds() returns true; otherwise this callback ends
        // after logging.
        if (mainActivity.consentInformation.canRequestAds()) {
            mainActivity.initializeAds();
        }
    }
}
