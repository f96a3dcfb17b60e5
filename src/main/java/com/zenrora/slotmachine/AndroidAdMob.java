/*
 * Drives an interstitial ad for the game. When Play Services are available it builds the ad,
 * starts a load, and starts another load after each close. showAd shows a loaded ad on the
 * activity's UI thread while the per-session show count allows it. A timer summed by update and
 * reset by each show backs isTimingOk, whose threshold grows with the number of ads already shown.
 * Callers are expected to check isTimingOk and isAdReady before showAd.
 */
package com.zenrora.slotmachine;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class AndroidAdMob implements AdMobController {

    private MainActivity activity;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    private float time;
    /**
     * Static, so every instance shares it; it is cleared when a load starts and set when one
     * finishes.
     */
    private static boolean isReady;
    private boolean isPlayServiceAvailable;

    /**
     * These limits are in the same units as the deltas summed by update.
     */
    private static final int MIN_TIME_BETWEEN_FIRST_AND_SECOND_AD = 150;
    private static final int MIN_TIME_BETWEEN_SECOND_AND_THIRD_AD = 240;
    private static final int MIN_TIME_BETWEEN_ADs_AFTER_THIRD_AD = 300;
    /**
     * Inside this class this name means 60; the interface's constant of the same name is hidden.
     */
    private static final int MIN_TIME_BETWEEN_ADS = 60;

    private static final String TAG = "AndroidAdMob";

    public AndroidAdMob(MainActivity activity, boolean isPlayServiceAvailable) {
        this.activity = activity;
        this.isPlayServiceAvailable = isPlayServiceAvailable;
        time = 0;
        // Without Play Services no ad object is built; setPlayService builds it later if they
        // become available.
        if (this.isPlayServiceAvailable) {
            initialize();
        }
    }

    private void initialize() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(activity);
        // Set the ad unit ID and set the ad listener for events.
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded");
                isReady = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode)));
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
                // Make sure to request a new interstitial ad so we can show it again later.
                loadAd();
            }
        });

        // Start loading the ad now.
        loadAd();
    }

    private void loadAd() {
        // Cleared before the request so isAdReady stays false until onAdLoaded runs.
        isReady = false;
        // Create an ad request.
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();

        Log.d(TAG, "Loading AdMob ad ...");

        // Start loading the ad.
        mPublisherInterstitialAd.loadAd(publisherAdRequest);
    }

    @Override
    public void showAd() {
        if (isPlayServiceAvailable) {
            // The ad object is only touched on the activity's UI thread, not on the thread that
            // called showAd.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPublisherInterstitialAd.isLoaded()) {
                        // Counts 0 to 5 pass, so a count of 5 still shows and becomes 6, after
                        // which every call only logs.
                        if (SlotMachine.getAdMobShowCount() <= 5) {
                            mPublisherInterstitialAd.show();
                            SlotMachine.increaseAdMobShowCount();
                            // The timer restarts at each show, so isTimingOk measures time since
                            // the latest ad.
                            initializeTiming();
                        } else {
                            Log.d(TAG, "Max ad shows per sessions exceeded for AdMob ads.");
                        }
                    } else {
                        Log.d(TAG, "Interstitial ad was not ready to be shown.");
                    }
                }
            });
        }
    }

    @Override
    public synchronized void update(float delta) {
        // Synchronized with initializeTiming because the game thread adds time while the UI thread
        // resets it.
        time += delta;
    }

    public boolean isTimingOk() {
        Log.d(TAG, "Time: " + time);
        // With one ad shown the threshold is 150, so a time of 149.9 returns false and 150 returns
        // true.
        return (time >= getMinTimeBetweenAds());
    }

    public synchronized void initializeTiming() {
        time = 0;
    }

    /**
     * A count of 1 maps to 150, 2 to 240 and 3 or more to 300; 0 or a negative count falls through
     * to 60.
     */
    public int getMinTimeBetweenAds() {
        int adMobShowCount = SlotMachine.getAdMobShowCount();
        if (adMobShowCount == 1) {
            return MIN_TIME_BETWEEN_FIRST_AND_SECOND_AD;
        } else if (adMobShowCount == 2) {
            return MIN_TIME_BETWEEN_SECOND_AND_THIRD_AD;
        } else if (adMobShowCount > 2) {
            return MIN_TIME_BETWEEN_ADs_AFTER_THIRD_AD;
        }
        return MIN_TIME_BETWEEN_ADS;
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void setPlayService(boolean isPlayServiceAvailable) {
        // Only a change from unavailable to available builds and loads the ad; going back to
        // unavailable keeps the ad but makes showAd do nothing.
        if (!this.isPlayServiceAvailable && isPlayServiceAvailable) {
            initialize();
        }
        this.isPlayServiceAvailable = isPlayServiceAvailable;
    }

    @Override
    public void destroy() {

    }

    /**
     * Gets a string error reason from an error code.
     */
    private String getErrorReason(int errorCode) {
        // Codes not listed below leave the reason empty in the log line.
        String errorReason = "";
        switch (errorCode) {
            case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case PublisherAdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }
}
