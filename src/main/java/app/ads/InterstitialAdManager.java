package app.ads;

import android.util.Log;

import com.zenrora.slotmachine.MainActivity;

import game.core.constants.Constants;

/**
 * Holds at most one loaded interstitial, and null means none is ready. adTimer counts seconds
 * since the last show.
 */
public class InterstitialAdManager implements AdEventListener {
    public MainActivity activity;
    public c.e.b.a.a.c0.a_2 interstitialAd;
    /**
     * Callbacks cast this to FirebaseEventTracker, so any other Constants implementation fails
     * with ClassCastException.
     */
    public Constants tracker;
    public float adTimer = 0.0f;

    public InterstitialAdManager(MainActivity mainActivity, Constants constants) {
        this.activity = mainActivity;
        this.tracker = constants;
    }

    /**
     * Loading is asynchronous: a receives a failure and b receives the loaded ad.
     */
    public void loadAd() {
        c.e.b.a.a.f.a_2 builder = new c.e.b.a.a.f.a_2();
        c.e.b.a.a.f request = new c.e.b.a.a.f(builder);
        Log.d("AndroidAdMob", "Loading AdMob ad ...");
        c.e.b.a.a.c0.a_2.b(this.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new c.e.b.a.a.c0.b_2() {
            @Override
            public void a(c.e.b.a.a.m mVar) {
                StringBuilder u = new StringBuilder("onAdFailedToLoad (%s)");
                u.append(mVar.toString());
                Log.d("AndroidAdMob", u.toString());
                // Clearing the ad makes the next InterstitialShowTask start a fresh load instead
                // of showing.
                InterstitialAdManager.this.interstitialAd = null;
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) InterstitialAdManager.this.tracker;
                String mVar2 = mVar.toString();
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("Ads", "onAdFailedToLoad (First interstitial)", mVar2, l);
            }

            @Override
            public void b(Object obj) {
                c.e.b.a.a.c0.a_2 loadedAd = (c.e.b.a.a.c0.a_2) obj;
                InterstitialAdManager.this.interstitialAd = loadedAd;
                Log.i("AndroidAdMob", "onAdLoaded");
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) InterstitialAdManager.this.tracker;
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("Ads", "onLoaded (First interstitial)", "Ad loaded", l);
                InterstitialAdManager manager = InterstitialAdManager.this;
                // The callback is attached as soon as the ad arrives, so dismiss and show failures
                // reach this manager.
                manager.interstitialAd.c(new InterstitialAdCallback(manager));
            }
        });
    }
}
