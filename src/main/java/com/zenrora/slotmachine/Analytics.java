package com.zenrora.slotmachine;

import android.app.Activity;
import android.os.Bundle;

import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics driver with following actions
 * <p/>
 * - send view
 * - send timing
 * - send event
 * - send social actions
 * - send exception
 *
 */
public class Analytics implements AnalyticsEngine {

    private FirebaseAnalytics analytics;

    /**
     * The activity is used only to obtain the FirebaseAnalytics instance.
     */
    public Analytics(Activity activity) {
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Send view.
     *
     * @param view view's name
     */
    @Override
    public void sendView(String view) {
        Bundle params = new Bundle();
        params.putString("name", view);

        // Views are logged as a plain event named VIEW, with the view's name as a parameter.
        analytics.logEvent("VIEW", params);

    }

    /**
     * Logs a timing event.
     *
     * @param category category of the timing event
     * @param interval the timed event value
     * @param name     data about timed data
     * @param label    label of the timing event
     */
    @Override
    public void sendTiming(String category, long interval, String name, String label) {
        Bundle params = new Bundle();
        params.putString("name", name);
        params.putString("label", label);
        params.putLong("time", interval);
        // The category becomes part of the event name, so each category is logged as a separate
        // event.
        analytics.logEvent("TIMING - " + category, params);
    }


    /**
     * Logs an event
     *
     * @param event  name of the event
     * @param action action informative data
     * @param label  another informative data
     * @param value  level or score
     */
    @Override
    public void sendEvent(String event, String action, String label, Long value) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        // value is unboxed here, so a null value throws NullPointerException.
        params.putLong("value", value);
        analytics.logEvent(event, params);

    }

    /**
     * @param network social network code
     * @param action  action code
     * @param target  actor
     */
    @Override
    public void sendSocial(String network, String action, String target) {
        Bundle params = new Bundle();
        params.putString("network", network);
        params.putString("action", action);
        params.putString("target", target);
        analytics.logEvent("SOCIAL", params);
    }

    /**
     * Send the error message as an event
     *
     * @param exception message to send
     * @param fatal     is exception fatal(true) or no(false)
     */
    @Override
    public void sendException(String exception, boolean fatal) {
        Bundle params = new Bundle();
        params.putString("exception", exception);
        params.putBoolean("fatal", fatal);
        // Exceptions are logged as ordinary events, not crash reports; fatal is only a parameter.
        analytics.logEvent("EXCEPTION", params);
    }
}
