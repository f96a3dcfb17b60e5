/*
 * Holds the rewarded-ad state shared by the load, show and callback classes and read on each frame
 * by MachineUpdater. elapsedTime counts seconds since the last reward, and rewarded marks a reward
 * not yet turned into the bonus.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import game.core.constants.Constants;

public class RewardedVideoState implements RewardedVideoHandler {
    public Activity activity;
    public boolean adLoaded;
    public RewardedAd rewardedAd;
    public boolean rewarded;
    public float elapsedTime = 0.0f;
    public int rewardCount = 0;
    public int stage = 1;
    public boolean loading;
    public Constants tracker;

    public RewardedVideoState(Activity activity, Constants constants) {
        this.activity = activity;
        this.tracker = constants;
        this.adLoaded = false;
        this.rewarded = false;
    }
}
