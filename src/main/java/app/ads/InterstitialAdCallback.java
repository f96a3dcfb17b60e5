/*
 * Reacts to full-screen events of an interstitial loaded by an InterstitialAdManager. Each event
 * goes to the Android log. Show, dismissal and show failure also go to the manager's tracker as
 * "Ads" events with value zero, and the tracker is cast to FirebaseEventTracker, so the manager
 * must hold one. Dismissal and show failure both clear the manager's interstitialAd so
 * InterstitialShowTask cannot show a used ad again; only dismissal starts a replacement load.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import game.core.constants.Constants;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialAdCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdClicked() {
        Log.d("AndroidAdMob", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AndroidAdMob", "Ad dismissed fullscreen content.");
        Log.d("AndroidAdMob", "onAdDismissed");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdDismissed (First interstitial)", "Ad closed", l);
        InterstitialAdManager interstitialAdManager = this.manager;
        // The slot is cleared first and stays empty until onAdLoaded inside loadAd() stores the
        // new ad.
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AndroidAdMob", "Ad failed to show fullscreen content.");
        String format = String.format("onAdFailedToLoad (%s)", adError.getMessage());
        Log.d("AndroidAdMob", format);
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdFailedToLoad (First interstitial)", format, l);
        // No reload starts here; the next InterstitialShowTask run finds null and calls loadAd()
        // itself.
        this.manager.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
        Log.d("AndroidAdMob", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AndroidAdMob", "onAdShowed");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdShowed (First interstitial)", "Ad opened", l);
    }
}
