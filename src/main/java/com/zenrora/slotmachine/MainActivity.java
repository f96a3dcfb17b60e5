/*
 * Android entry activity that builds the ad, consent and analytics helpers, hands them to a libGDX
 * Game and starts it. onCreate makes every helper share one FirebaseEventTracker and requests
 * consent info. Ads start only if requests are already allowed when that call returns.
 * initializeAds runs MobileAds setup, the interstitial load and the rewarded load at most once,
 * and onResume reloads the interstitial only after the flag reached through the manager's activity
 * is set.
 */
package com.zenrora.slotmachine;

import android.os.Bundle;
import android.util.Log;

import app.ads.ActivityHolder;
import app.ads.ConsentFormLoadCallback;
import app.ads.ConsentErrorLogger;
import app.ads.AdEventListener;
import app.ads.ContextActor;
import app.ads.FirebaseEventTracker;
import app.ads.Game;
import app.ads.InterstitialAdManager;
import app.ads.RewardedVideoLoadTask;
import app.ads.RewardedVideoState;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AndroidApplication {
    public RewardedVideoState rewardedVideoHelper;

    /**
     * Guards initializeAds: getAndSet checks and sets in one atomic step, so if several callers
     * reach it, only the first proceeds.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ContextActor rewardedAdLoader;
    public AdEventListener interstitialAdManager;
    public FirebaseEventTracker eventTracker;
    public ActivityHolder activityHolder;
    public ConsentInformation consentInformation;

    public final void initializeAds() {
        if (initialized.getAndSet(true)) {
            // If the current value is true, we exit and do nothing.
            return;
        }
        // The initialization result is ignored, and the ad loads below start at once instead of
        // waiting for this callback.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        MobileAds.initialize(this, listener);
        ((InterstitialAdManager) interstitialAdManager).loadAd();
        Log.d("AndroidRewardedVideo", "initialize()");
        // Clears the loaded state and timer before the rewarded load task is posted to the UI
        // thread.
        rewardedVideoHelper.adLoaded = false;
        rewardedVideoHelper.elapsedTime = 0.0F;
        rewardedVideoHelper.activity.runOnUiThread(new RewardedVideoLoadTask(rewardedVideoHelper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Sensor input is turned off in the libGDX configuration.
        config.useAccelerometer = false;
        config.useCompass = false;

        eventTracker = new FirebaseEventTracker(this);
        rewardedAdLoader = new ContextActor(this, getApplicationContext(), eventTracker);
        interstitialAdManager = new InterstitialAdManager(this, eventTracker);
        rewardedVideoHelper = new RewardedVideoState(this, eventTracker);
        activityHolder = new ActivityHolder(this);

        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentFormLoadCallback consentFormLoadCallback = new ConsentFormLoadCallback(this);

        ConsentErrorLogger consentErrorLogger = ConsentErrorLogger.INSTANCE;
        // initializeAds is called below only if canRequestAds() already returns true when this
        // line returns.
        consentInformation.requestConsentInfoUpdate(this, parameters, consentFormLoadCallback, consentErrorLogger);
        Log.w(getClass().getSimpleName(), "Consent has been gathered! ---");
        if (consentInformation.canRequestAds()) {
            initializeAds();
        }

        // The game gets the same helper instances created above, so its ad and event calls reach
        // these objects. They must exist before this line.
        Game game = new Game(eventTracker, rewardedAdLoader, interstitialAdManager, rewardedVideoHelper, activityHolder);
        initialize(game, config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast relies on the field holding the InterstitialAdManager assigned in onCreate.
        InterstitialAdManager manager = (InterstitialAdManager) interstitialAdManager;
        if (manager.activity.initialized.get()) {
            manager.loadAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("AndroidRewardedVideo", "onStart()");
        // The rewarded timer restarts from zero each time the activity becomes visible.
        rewardedVideoHelper.elapsedTime = 0.0F;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static final int MODE_NONE = 0;
}
