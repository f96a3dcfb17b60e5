/*
 * Shows the stored rewarded ad when there is one, and otherwise only logs. A fresh
 * RewardedVideoCallback is attached first so that dismissal and show failure are handled. The
 * reward listener sets rewarded and increments rewardCount. MachineUpdater sees rewarded on its
 * next update, starts the bonus and clears the flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import game.core.constants.Constants;

public class RewardedVideoShowTask implements Runnable {
    public final RewardedVideoState state;

    public RewardedVideoShowTask(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override // java.lang.Runnable
    public void run() {
        RewardedVideoState rewardedVideoState = this.state;
        RewardedAd rewardedAd = rewardedVideoState.rewardedAd;
        // A null ad means no load has finished, or the last ad was used or failed to show; nothing
        // reloads here.
        if (rewardedAd != null) {
            // Attached before show() so that the show and dismiss events reach the callback.
            rewardedAd.setFullScreenContentCallback(new RewardedVideoCallback(rewardedVideoState));
            RewardedVideoState current = this.state;
            current.rewardedAd.show(current.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    int a = rewardItem.getAmount();
                    Log.d("AndroidRewardedVideo", "The user earned the reward. Type: " + rewardItem.getType() + ", amount: " + a);
                    RewardedVideoState rewardedVideoState2 = RewardedVideoShowTask.this.state;
                    rewardedVideoState2.rewarded = true;
                    rewardedVideoState2.rewardCount++;
                    FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) rewardedVideoState2.tracker;
                    Long l = Constants.zero;
                    firebaseEventTracker.logEvent("REWARDED_VIDEO", "User rewarded (Admob)", "User rewarded (Admob)", l);
                }
            });
            return;
        }
        Log.d("TAG", "The rewarded ad wasn't ready (loaded) yet.");
    }
}
