/*
 * Stand-in for Google's User Messaging Platform: consent is never required here, so an update
 * succeeds at once with status "not required" and no consent form is loaded or shown.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Every context argument is ignored, and all callers share one static consent state.
 */
public final class UserMessagingPlatform {

    private static final String TAG = "UserMessagingPlatform";

    private static final ConsentInformation CONSENT_INFORMATION = new LocalConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        Log.i(TAG, "Consent form not required: nothing shown");
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    private static final class LocalConsentInformation implements ConsentInformation {

        private static final int UNKNOWN = 0;
        private static final int NOT_REQUIRED = 1;

        private volatile int consentStatus = UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
            // Unlike the real SDK, this succeeds synchronously with no network call, always sets
            // the status to not required and never calls the failure listener.
            consentStatus = NOT_REQUIRED;
            Log.i(TAG, "Consent info updated: consent not required");
            if (success != null) {
                success.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public boolean canRequestAds() {
            return consentStatus == NOT_REQUIRED;
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }
    }
}
