package app.ads;

import android.util.Log;

import game.core.constants.Constants;

/**
 * Loads one rewarded ad into RewardedVideoState. It runs on the UI thread when posted after a
 * close.
 */
public class RewardedVideoLoadTask implements Runnable {
    public final RewardedVideoState state;

    public RewardedVideoLoadTask(RewardedVideoState rewardedVideoState) {
        this.state = rewardedVideoState;
    }

    @Override
    public void run() {
        c.e.b.a.a.f.a_2 builder = new c.e.b.a.a.f.a_2();
        c.e.b.a.a.f request = new c.e.b.a.a.f(builder);
        RewardedVideoState rewardedVideoState = this.state;
        c.e.b.a.a.h0.c_2.b(rewardedVideoState.activity, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", request, new c.e.b.a.a.h0.d() {
            @Override
            public void a(c.e.b.a.a.m mVar) {
                Log.d("AndroidRewardedVideo", mVar.toString());
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) RewardedVideoLoadTask.this.state.tracker;
                // Example: error code 3 gives "Admob ad failed to load_3", which is used as both
                // action and label.
                StringBuilder u = new StringBuilder("Admob ad failed to load_");
                u.append(mVar.a);
                String sb = u.toString();
                StringBuilder u2 = new StringBuilder("Admob ad failed to load_");
                u2.append(mVar.a);
                String sb2 = u2.toString();
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("REWARDED_VIDEO", sb, sb2, l);
                RewardedVideoLoadTask.this.state.rewardedAd = null;
            }

            @Override
            public void b(Object obj) {
                c.e.b.a.a.h0.c_2 loadedAd = (c.e.b.a.a.h0.c_2) obj;
                Log.d("AndroidRewardedVideo", "onRewardedVideoAdLoaded()");
                FirebaseEventTracker firebaseEventTracker = (FirebaseEventTracker) RewardedVideoLoadTask.this.state.tracker;
                Long l = Constants.zero;
                firebaseEventTracker.logEvent("REWARDED_VIDEO", "Admob video ad cached", "Admob video ad cached", l);
                RewardedVideoState rewardedVideoState = RewardedVideoLoadTask.this.state;
                rewardedVideoState.adLoaded = true;
                rewardedVideoState.rewardedAd = loadedAd;
            }
        });
    }
}
