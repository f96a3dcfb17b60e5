/*
 * Offers rewarded video ads from two networks, AdMob and Chartboost, through the RewardedVideo
 * interface. onCreate must run first, because it creates the AdMob ad object and registers the
 * listeners that every later call relies on. initialize then asks both networks for a video, and
 * the listener callbacks record which network has one ready and count shown and rewarded videos.
 * isVideoAvailable and showRewardedVideo read those flags, while update and isTimingOk run a
 * simple timer that callers can use to space videos out. The Activity lifecycle methods pass each
 * event on to both SDKs.
 */
package com.zenrora.slotmachine;

import android.app.Activity;
import android.util.Log;

import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidRewardedVideo implements RewardedVideo {

    public static final String TAG = "AndroidRewardedVideo";

    /**
     * Chartboost app credentials, passed to Chartboost.startWithAppId in onCreate.
     */
    private static final String APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
    private static final String TEST_ADMOB_REWARDED_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Ad unit id passed to loadAd in initialize.
     */
    private static final String ADMOB_REWARDED_VIDEO_ID = "YOUR_ADMOB_REWARDED_VIDEO_ID";

    /**
     * Time that must build up before the first video, in the same units as the deltaTime given to
     * update.
     */
    private static final int INIT_REWARDED_VIDEO_TIME = 100;
    /**
     * Time needed once at least one video has been shown: 60 * 3 = 180 units.
     */
    private static final int MIN_TIME_BETWEEN_VIDEOS = 60 * 3;

    private Activity activity;
    private RewardedVideoAd mAd;
    private float time;
    private boolean isDisabled;
    private AnalyticsEngine analytics;

    /**
     * Each shown video, AdMob or Chartboost, increments this and switches isTimingOk to the longer
     * gap.
     */
    private int numberOfVideosShown;
    /**
     * Raised by the reward callbacks of both networks.
     */
    private int numberOfVideosCompleted;

    /**
     * True from Chartboost's cache callback until its display callback, so it marks a Chartboost
     * video ready to show.
     */
    private boolean isChartboostVideoReceived;

    private boolean isAdmobVideoReceived;

    /**
     * Set by either network's reward callback and cleared only by initialize, so it stays true
     * until the next load request.
     */
    private boolean isVideoCompleted;

    private enum AdProvider {ADMOB, CHARTBOOST}

    ;
    /**
     * The network showRewardedVideo tries first; the constructor sets it to ADMOB.
     */
    private AdProvider provider;

    /**
     * Only sets up fields; the AdMob ad object stays null until onCreate runs.
     */
    public AndroidRewardedVideo(Activity activity, AnalyticsEngine analytics) {
        this.activity = activity;
        this.analytics = analytics;
        numberOfVideosShown = 0;
        numberOfVideosCompleted = 0;

        isChartboostVideoReceived = false;
        isAdmobVideoReceived = false;
        isVideoCompleted = false;

        provider = AdProvider.ADMOB;
    }

    public void onCreate() {
        // One rewarded video object per Activity; every later load, show and lifecycle call goes
        // through it.
        mAd = MobileAds.getRewardedVideoAdInstance(activity);
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override public void onRewardedVideoAdLoaded() {
                Log.d(TAG, "onRewardedVideoAdLoaded()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Admob video ad cached",
                        "Admob video ad cached",
                        AnalyticsEngine.ZERO_VALUE);

                // Cleared again when the video is shown, so isVideoAvailable reports only a
                // loaded video.
                isAdmobVideoReceived = true;
            }

            @Override public void onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Admob video ad displayed",
                        "Admob video ad displayed",
                        AnalyticsEngine.ZERO_VALUE);
                // Counting the video when it opens, not when it finishes, makes isTimingOk switch
                // to the longer gap even if the user closes it early.
                isAdmobVideoReceived = false;
                numberOfVideosShown++;

            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d(TAG, "onRewardedVideoAdStarted()");
            }

            @Override public void onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Admob ad was closed",
                        "Admob ad was closed",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d(TAG, "onRewarded()");
                // Counts as completed only when AdMob grants the reward, so closing early leaves
                // the flag false.
                isVideoCompleted = true;
                numberOfVideosCompleted++;
                analytics.sendEvent("REWARDED_VIDEO",
                        "User rewarded (Admob)",
                        "User rewarded (Admob)",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override public void onRewardedVideoAdLeftApplication() {
                Log.d(TAG, "onRewardedVideoLeftApplication()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Admob ad was left application",
                        "Admob ad was left application",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d(TAG, "onRewardedVideoAdFailedToLoad()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Admob ad failed to load",
                        "Admob ad failed to load",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override public void onRewardedVideoCompleted() {

            }

        });


        // Starts Chartboost and registers its delegate before the Chartboost.onCreate call at the
        // end of this method.
        Chartboost.startWithAppId(activity, APP_ID, APP_SIGNATURE);
        Chartboost.setDelegate(new ChartboostDelegate() {

            @Override
            public void didCacheRewardedVideo(String location) {
                Log.d(TAG, "didCacheRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Chartboost video ad cached",
                        "Chartboost video ad cached",
                        AnalyticsEngine.ZERO_VALUE);

                isChartboostVideoReceived = true;
            }

            @Override
            public void didClickRewardedVideo(String location) {
                Log.d(TAG, "didClickRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "User clicked Chartboost video",
                        "User clicked Chartboost video",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override
            public void didCloseRewardedVideo(String location) {
                Log.d(TAG, "didCloseRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Chartboost ad was closed",
                        "Chartboost ad was closed",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                Log.d(TAG, "didCompleteRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "User rewarded (Chartboost)",
                        "User rewarded (Chartboost)",
                        AnalyticsEngine.ZERO_VALUE);
                isVideoCompleted = true;
                numberOfVideosCompleted++;
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                Log.d(TAG, "didDismissRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Chartboost ad was dismissed",
                        "Chartboost ad was dismissed",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override
            public void didDisplayRewardedVideo(String location) {
                Log.d(TAG, "didDisplayRewardedVideo()");
                analytics.sendEvent("REWARDED_VIDEO",
                        "Chartboost video ad displayed",
                        "Chartboost video ad displayed",
                        AnalyticsEngine.ZERO_VALUE);
                // Matches the AdMob open callback, so both networks count a video at display time
                // and clear their ready flag there.
                numberOfVideosShown++;
                isChartboostVideoReceived = false;
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                Log.d(TAG, "didFailToLoadRewardedVideo(): " + error.name());
                analytics.sendEvent("REWARDED_VIDEO",
                        "Chartboost ad failed to load",
                        "Chartboost ad failed to load",
                        AnalyticsEngine.ZERO_VALUE);
            }

            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
                Log.d(TAG, "shouldDisplayRewardedVideo()");
                // Returning true lets Chartboost display each cached video as soon as it is asked
                // to.
                return true;
            }

        });
        // Passes the Activity's create event on to Chartboost after its start and delegate are in
        // place.
        Chartboost.onCreate(activity);
    }

    @Override
    public void initialize() {
        // Clears the reward result and restarts the timer before new videos are requested.
        isVideoCompleted = false;
        initializeTiming();

        // The AdMob rewarded video calls are made on the UI thread, while this method may be
        // called from the game thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the request when a video is already loaded, so a ready ad is kept instead
                // of being loaded again.
                if (!mAd.isLoaded()) {
                    analytics.sendEvent("REWARDED_VIDEO",
                            "Initializing AdMob rewarded video",
                            "Initializing AdMob rewarded video",
                            AnalyticsEngine.ZERO_VALUE);

                    mAd.loadAd(ADMOB_REWARDED_VIDEO_ID, new PublisherAdRequest.Builder().build());
                }
            }
        });

        analytics.sendEvent("REWARDED_VIDEO",
                "Initializing Chartboost rewarded video",
                "Initializing Chartboost rewarded video",
                AnalyticsEngine.ZERO_VALUE);

        // Chartboost is asked to cache on each call; its cache callback sets the ready flag.
        Chartboost.cacheRewardedVideo(CBLocation.LOCATION_DEFAULT);
    }

    @Override
    public void initializeTiming() {
        time = 0;
    }

    @Override
    public void update(float deltaTime) {
        time += deltaTime;
    }

    @Override
    public boolean isTimingOk() {
        // For example, before any video is shown a time of 99.5 gives false and 100 gives true;
        // after one video the same 100 gives false until time reaches 180.
        int cap = (numberOfVideosShown > 0) ? MIN_TIME_BETWEEN_VIDEOS : INIT_REWARDED_VIDEO_TIME;
        return time >= cap;
    }

    @Override
    public boolean isVideoAvailable() {
        // Disabling overrides both ready flags, so once disable is called this stays false
        // whatever has loaded.
        return (isAdmobVideoReceived || isChartboostVideoReceived) && !isDisabled;
    }

    @Override
    public boolean isVideoCompleted() {
        return isVideoCompleted;
    }

    @Override
    public void showRewardedVideo() {
        // AdMob is used only when it is the chosen provider and its flag is set; otherwise the
        // code falls through to Chartboost if that has a video cached, and does nothing if neither
        // has one.
        if (provider == AdProvider.ADMOB && isAdmobVideoReceived) {
            Log.i(TAG, "Showing Admob video ad ...");

            // The show call goes to the UI thread, so it runs after this method returns.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isLoaded decides whether the ad is still ready to show.
                    if (mAd.isLoaded()) {
                        mAd.show();
                    }
                }
            });

        } else if (isChartboostVideoReceived) {
            Log.i(TAG, "Showing Chartboost video ad ...");

            // Chartboost reports display, reward and close through the delegate set in onCreate.
            Chartboost.showRewardedVideo(CBLocation.LOCATION_DEFAULT);
        }
    }

    /**
     * Each start asks both networks for a video again and resets the timer.
     */
    public void onStart() {
        Chartboost.onStart(activity);
        initialize();
        time = 0;
    }

    /**
     * Passes the resume event to AdMob and then to Chartboost.
     */
    public void onResume() {
        mAd.resume(activity);

        Chartboost.onResume(activity);
    }

    public void onPause() {
        mAd.pause(activity);
        Chartboost.onPause(activity);
    }

    /**
     * Only Chartboost gets the stop event.
     */
    public void onStop() {
        Chartboost.onStop(activity);
    }

    /**
     * Releases the AdMob ad for this Activity and ends the Chartboost session.
     */
    public void onDestroy() {
        mAd.destroy(activity);
        Chartboost.onDestroy(activity);
    }

    @Override
    public void disable() {
        // Nothing in this class sets the flag back to false.
        isDisabled = true;
    }

}
