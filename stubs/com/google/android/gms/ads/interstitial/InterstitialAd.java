/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: loads at once, and showing it logs
 * and runs the full-screen callbacks straight away.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Unlike the real SDK, load succeeds synchronously with no network request, and show displays
 * nothing, firing shown, impression and dismissed at once.
 */
public class InterstitialAd {

    private static final String TAG = "MobileAds";

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        Log.i(TAG, "Interstitial ad loaded: " + adUnitId);
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Log.i(TAG, "Interstitial ad shown");
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            Log.i(TAG, "Interstitial ad dismissed");
            callback.onAdDismissedFullScreenContent();
        }
    }
}
