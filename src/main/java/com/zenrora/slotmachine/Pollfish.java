/*
 * Defines the contract for a survey feature. It pairs analytics labels (one event category plus
 * action strings for prompts, survey lifecycle and support checks) and a reward amount with
 * methods to initialize, check support and availability, show a survey, report completion and
 * disable the feature.
 */
package com.zenrora.slotmachine;

public interface Pollfish {
    public static final String EVENT_CATEGORY = "POLLFISH";
    public static final String ACTION_YES = "Yes";
    public static final String ACTION_NO = "No Thanks";
    public static final String ACTION_SURVEY_RECEIVED = "Survey Received";
    public static final String ACTION_SURVEY_OPENED = "Survey Opened";
    public static final String ACTION_SURVEY_CLOSED = "Survey Closed";
    public static final String ACTION_COMPLETED = "Survey Completed";
    public static final String ACTION_NOT_AVAILABLE = "Survey Not Available";
    public static final String ACTION_NOT_ELIGIBLE = "User not Eligible for Surveys";
    public static final String ACTION_SUPPORTED_YES = "Pollfish Supported";
    public static final String ACTION_SUPPORTED_NO = "Pollfish not Supported";
    public static final String ACTION_SHOWING_SURVEY = "Calling Pollfish.show()";
    public static final int SURVEY_REWARD = 25;
    public static final int MIN_SUPPORTED_VERSION = 10;

    int getLastPrice();
    boolean isSurveyAvailable();
    void initialize();
    void showStatus();
    void disable();
    void show();
    boolean isSupported();
    boolean isSurveyCompleted();
}
