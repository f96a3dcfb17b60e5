package app.ads;

import android.util.Log;

import game.core.constants.Constants;

/**
 * Handles fullscreen events of a shown interstitial and keeps the manager's ad slot current.
 */
public class InterstitialAdCallback extends c.e.b.a.a.l {
    public final InterstitialAdManager manager;

    public InterstitialAdCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override // c.e.b.a.a.l
    public void a() {
        Log.d("AndroidAdMob", "Ad was clicked.");
    }

    /**
     * A dismissed ad cannot be reused, so it is dropped and the next one is loaded right away.
     */
    @Override // c.e.b.a.a.l
    public void b() {
        Log.d("AndroidAdMob", "Ad dismissed fullscreen content.");
        Log.d("AndroidAdMob", "onAdDismissed");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdDismissed (First interstitial)", "Ad closed", l);
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.loadAd();
    }

    /**
     * Clears the ad without reloading, and the next show request loads one instead. It is logged
     * under the same event name as a load failure.
     */
    @Override // c.e.b.a.a.l
    public void c(c.e.b.a.a.a_2 adError) {
        Log.e("AndroidAdMob", "Ad failed to show fullscreen content.");
        String format = String.format("onAdFailedToLoad (%s)", adError.b);
        Log.d("AndroidAdMob", format);
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdFailedToLoad (First interstitial)", format, l);
        this.manager.interstitialAd = null;
    }

    @Override // c.e.b.a.a.l
    public void d() {
        Log.d("AndroidAdMob", "Ad recorded an impression.");
    }

    /**
     * Fires when the interstitial takes the screen.
     */
    @Override // c.e.b.a.a.l
    public void e() {
        Log.d("AndroidAdMob", "onAdShowed");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.manager.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("Ads", "onAdShowed (First interstitial)", "Ad opened", l);
    }
}
