/*
 * Stand-in for the Google Mobile Ads SDK's RewardedAd: loads at once, and showing it logs, runs
 * the full-screen callbacks and grants a reward of 1 coins straight away.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Unlike the real SDK, load succeeds synchronously with no request, and show displays nothing,
 * firing shown, impression, a fixed reward of 1 "coins" and dismissal in order before returning.
 */
public class RewardedAd {

    private static final String TAG = "MobileAds";

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        Log.i(TAG, "Rewarded ad loaded: " + adUnitId);
        callback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Log.i(TAG, "Rewarded ad shown");
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        RewardItem item = new Reward(1, "coins");
        Log.i(TAG, "Rewarded ad reward earned: " + item.getAmount() + " " + item.getType());
        if (listener != null) {
            listener.onUserEarnedReward(item);
        }
        Log.i(TAG, "Rewarded ad dismissed");
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    private static final class Reward implements RewardItem {

        private final int amount;
        private final String type;

        Reward(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        @Override
        public int getAmount() {
            return amount;
        }

        @Override
        public String getType() {
            return type;
        }
    }
}
