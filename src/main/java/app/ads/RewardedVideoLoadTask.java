/*
 * Requests one rewarded ad each time it runs; the result lands asynchronously in the shared
 * RewardedVideoState. Success stores the ad and sets adLoaded. That flag, together with loading
 * being false and enough elapsed time, lets MachineUpdater raise the rewarded-video notice.
 * Failure reports the error code to the tracker and empties the slot. RewardedVideoCallback posts
 * this task again after each dismissal.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import game.core.constants.Constants;

public class RewardedVideoLoadTask implements Runnable {
    public final RewardedVideoState state;

    public RewardedVideoLoadTask(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override
    public void run() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        RewardedVideoState rewardedVideoState = this.state;
        RewardedAd.load(rewardedVideoState.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AndroidRewardedVideo", error.toString());
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) RewardedVideoLoadTask.this.state.tracker;
                // For example, error code 3 gives the action and label "Admob ad failed to
                // load_3".
                String message = "Admob ad failed to load_" + error.getCode();
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("REWARDED_VIDEO", message, message, l);
                RewardedVideoLoadTask.this.state.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd loadedAd) {
                Log.d("AndroidRewardedVideo", "onRewardedVideoAdLoaded()");
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) RewardedVideoLoadTask.this.state.tracker;
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob video ad cached", "Admob video ad cached", l);
                RewardedVideoState rewardedVideoState = RewardedVideoLoadTask.this.state;
                // adLoaded is set together with the ad, so the notice check in MachineUpdater sees
                // both.
                rewardedVideoState.adLoaded = true;
                rewardedVideoState.rewardedAd = loadedAd;
            }
        });
    }
}
