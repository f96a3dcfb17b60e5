package app.ads;

import android.util.Log;

import c.e.b.a.h.a.x50;

import game.core.constants.Constants;

public class RewardedVideoShowTask implements Runnable {
    public final RewardedVideoState state;

    public RewardedVideoShowTask(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override // java.lang.Runnable
    public void run() {
        RewardedVideoState rewardedVideoState = this.state;
        c.e.b.a.a.h0.c_2 rewardedAd = rewardedVideoState.rewardedAd;
        if (rewardedAd != null) {
            // The callback is attached before showing, so close and show-failure events are
            // caught.
            rewardedAd.c(new RewardedVideoCallback(rewardedVideoState));
            RewardedVideoState current = this.state;
            current.rewardedAd.d(current.activity, new c.e.b.a.a.p() {
                @Override
                public void a(c.e.b.a.a.h0.b_2 rewardItem) {
                    x50 x50Var2 = (x50) rewardItem;
                    int a = x50Var2.a();
                    Log.d("AndroidRewardedVideo", "The user earned the reward. Type: " + x50Var2.b() + ", amount: " + a);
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
