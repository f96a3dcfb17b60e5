/*
 * Stand-in for the User Messaging Platform's ConsentInformation.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * Unlike the real SDK interface, this declares no ConsentStatus constants and no reset method.
 */
public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure);

    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();
}
