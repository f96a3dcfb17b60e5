/*
 * Runs on the UI thread, posted by MachineUpdater. It shows the manager's loaded interstitial or,
 * with an empty slot, starts a load so that a later attempt can succeed. A show increments
 * Game.interstitialCount and restarts the manager's adTimer.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialShowTask implements Runnable {
    public final InterstitialAdManager manager;

    public InterstitialShowTask(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        InterstitialAd interstitialAd = this.manager.interstitialAd;
        if (interstitialAd == null) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            this.manager.loadAd();
        } else if (Game.interstitialCount <= 5) {
            interstitialAd.show(this.manager.activity);
            Game.interstitialCount++;
            this.manager.adTimer = 0.0f;
        } else {
            Log.d("AndroidAdMob", "Max ad shows per sessions exceeded for AdMob ads.");
        }
    }
}
