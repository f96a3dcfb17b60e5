/*
 * Handles full-screen events of a shown rewarded ad for RewardedVideoState. Each event is logged,
 * and show, dismissal and show failure go to the tracker as "REWARDED_VIDEO" events with value
 * zero. On dismissal the used ad is dropped and adLoaded goes false, so MachineUpdater stops
 * offering the video. RewardedVideoLoadTask is then posted to the UI thread to fetch the next ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import game.core.constants.Constants;

public class RewardedVideoCallback extends FullScreenContentCallback {
    public final RewardedVideoState state;

    public RewardedVideoCallback(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override
    public void onAdClicked() {
        Log.d("AndroidRewardedVideo", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A rewarded ad can be shown only once, so the slot is emptied before the reload.
        this.state.rewardedAd = null;
        this.state.adLoaded = false;
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdClosed()");
        // The tracker must be a FirebaseEventTracker, since each report casts it.
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob ad was closed", "Admob ad was closed", l);
        RewardedVideoState rewardedVideoState = this.state;
        rewardedVideoState.activity.runOnUiThread(new RewardedVideoLoadTask(rewardedVideoState));
    }

    /**
     * Clears the ad without starting a reload, unlike onAdDismissedFullScreenContent().
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.state.rewardedAd = null;
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdFailedToShow()");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob ad failed to show", "Admob ad failed to show", l);
    }

    @Override
    public void onAdImpression() {
        Log.d("AndroidRewardedVideo", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdOpened()");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob video ad displayed", "Admob video ad displayed", l);
    }
}
