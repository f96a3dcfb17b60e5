/*
 * Defines the contract for a rewarded-video feature. It pairs an analytics event category and
 * action labels with a fixed reward amount and lifecycle methods. The labels cover the user's
 * answer to the watch notice and per-network events for AdMob and Chartboost. The methods cover
 * timing setup and checks, initialization, showing a video, reporting completion, per-frame
 * updates and disabling.
 */
package com.zenrora.slotmachine;

public interface RewardedVideo {
    public static final String EVENT_CATEGORY = "REWARDED_VIDEO";
    public static final String ACTION_NOTICE_YES = "User accepted to watch the video";
    public static final String ACTION_NOTICE_NO = "User did not want to watch the video";

    /**
     * AdMob-specific action labels. They are kept apart from the Chartboost ones so analytics can
     * tell which network produced each event.
     */
    public static final String AM_ACTION_REWARD_YES = "User rewarded (Admob)";
    public static final String AM_ACTION_CACHED_YES = "Admob video ad cached";
    public static final String AM_ACTION_DISPLAYED_YES = "Admob video ad displayed";
    public static final String AM_ACTION_FAILED_TO_LOAD = "Admob ad failed to load";
    public static final String AM_ACTION_INITIALIZING = "Initializing AdMob rewarded video";
    public static final String AM_ACTION_CLICKED_VIDEO = "User clicked Admob video";
    public static final String AM_ACTION_CLOSED_VIDEO = "Admob ad was closed";
    public static final String AM_ACTION_LEFT_APP_VIDEO = "Admob ad was left application";

    /**
     * Chartboost-specific action labels, mirroring the AdMob set but with a dismissed event in
     * place of left-application.
     */
    public static final String CB_ACTION_REWARD_YES = "User rewarded (Chartboost)";
    public static final String CB_ACTION_CACHED_YES = "Chartboost video ad cached";
    public static final String CB_ACTION_DISPLAYED_YES = "Chartboost video ad displayed";
    public static final String CB_ACTION_FAILED_TO_LOAD = "Chartboost ad failed to load";
    public static final String CB_ACTION_INITIALIZING = "Initializing Chartboost rewarded video";
    public static final String CB_ACTION_CLICKED_VIDEO = "User clicked Chartboost video";
    public static final String CB_ACTION_CLOSED_VIDEO = "Chartboost ad was closed";
    public static final String CB_ACTION_DISMISSED_VIDEO = "Chartboost ad was dismissed";

    /**
     * Fixed reward amount, exposed here as a shared constant.
     */
    public static final int VIDEO_REWARD = 10;

    boolean isTimingOk();
    boolean isVideoAvailable();
    void initializeTiming();
    void initialize();
    void showRewardedVideo();
    boolean isVideoCompleted();
    /**
     * Takes the frame delta, so an implementation can advance time-based state each frame.
     */
    void update(float delta);
    void disable();
}
