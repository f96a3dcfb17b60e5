/*
 * Owns the single interstitial slot shared with InterstitialAdCallback and InterstitialShowTask.
 * loadAd() fills interstitialAd asynchronously, the show task consumes it, and the callback
 * empties it and loads again on dismissal. adTimer counts seconds since the last show:
 * MachineUpdater adds frame time to it and compares it with a gap that grows with
 * Game.interstitialCount, and the show task resets it to zero.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.zenrora.slotmachine.MainActivity;

import game.core.constants.Constants;

public class InterstitialAdManager implements AdEventListener {
    public MainActivity activity;
    public InterstitialAd interstitialAd;
    /**
     * Every load and show callback casts this to FirebaseEventTracker.
     */
    public Constants tracker;
    /**
     * Measured in seconds, because it grows by frame delta.
     */
    public float adTimer = 0.0f;

    public InterstitialAdManager(MainActivity mainActivity, Constants constants) {
        this.activity = mainActivity;
        this.tracker = constants;
    }

    /**
     * Loading is asynchronous: onAdFailedToLoad receives a failure and onAdLoaded the loaded ad.
     */
    public void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        Log.d("AndroidAdMob", "Loading AdMob ad ...");
        InterstitialAd.load(this.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AndroidAdMob", "onAdFailedToLoad (" + error + ")");
                // A failed load leaves the slot empty and schedules no retry; the next show
                // attempt triggers one.
                InterstitialAdManager.this.interstitialAd = null;
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) InterstitialAdManager.this.tracker;
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("Ads", "onAdFailedToLoad (First interstitial)", error.toString(), l);
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                InterstitialAdManager.this.interstitialAd = loadedAd;
                Log.i("AndroidAdMob", "onAdLoaded");
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) InterstitialAdManager.this.tracker;
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("Ads", "onLoaded (First interstitial)", "Ad loaded", l);
                InterstitialAdManager manager = InterstitialAdManager.this;
                // Each loaded ad gets its own InterstitialAdCallback, which reports back to this
                // manager when the ad is shown, dismissed or fails.
                manager.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(manager));
            }
        });
    }
}
