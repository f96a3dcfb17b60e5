package app.ads;

import android.util.Log;

import game.core.constants.Constants;

public class RewardedVideoCallback extends c.e.b.a.a.l {
    public final RewardedVideoState state;

    public RewardedVideoCallback(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override // c.e.b.a.a.l
    public void a() {
        Log.d("AndroidRewardedVideo", "Ad was clicked.");
    }

    /**
     * A closed rewarded ad cannot be shown again, so it is cleared and a new load is posted.
     */
    @Override // c.e.b.a.a.l
    public void b() {
        this.state.rewardedAd = null;
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdClosed()");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob ad was closed", "Admob ad was closed", l);
        RewardedVideoState rewardedVideoState = this.state;
        // The load runs as a task on the UI thread.
        rewardedVideoState.activity.runOnUiThread(new RewardedVideoLoadTask(rewardedVideoState));
    }

    /**
     * Clears the ad without starting a reload, unlike b().
     */
    @Override // c.e.b.a.a.l
    public void c(c.e.b.a.a.a_2 adError) {
        this.state.rewardedAd = null;
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdFailedToShow()");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob ad failed to show", "Admob ad failed to show", l);
    }

    @Override // c.e.b.a.a.l
    public void d() {
        Log.d("AndroidRewardedVideo", "Ad recorded an impression.");
    }

    /**
     * Fires when the video takes the screen and only logs the event.
     */
    @Override // c.e.b.a.a.l
    public void e() {
        Log.d("AndroidRewardedVideo", "onRewardedVideoAdOpened()");
        FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) this.state.tracker;
        Long l = Constants.zero;
        firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob video ad displayed", "Admob video ad displayed", l);
    }
}
