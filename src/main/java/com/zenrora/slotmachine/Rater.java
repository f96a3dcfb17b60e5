/*
 * Tracks app launches in the "apprater" SharedPreferences and shows a rate-the-app dialog built on
 * the Android UI thread. appLaunched reads and updates the persisted "dontshowagain" flag, launch
 * count and first-launch time into the AppRater base fields. showRateDialog asks the base
 * isAllowed check before showing anything. Choosing "Rate" persists the opt-out through
 * dontShowAgain. Choosing "Maybe later" moves the launch threshold forward. Both choices send an
 * analytics event.
 */
package com.zenrora.slotmachine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrora.libgdxextension.Log;
import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.zenrora.libgdxextension.rater.AppRater;
import com.badlogic.gdx.Gdx;

public class Rater extends AppRater {
    private static final String CATEGORY = "RATER";
    private static final String ACTION_RATE = "ACTION_RATE";
    private static final String ACTION_LATER = "MAYBE_LATER";
    /** minimum amount of launches before rate dialog should be shown */
    private static final int LAUNCHES = 0;
    /** minimum amount of days before rate dialog should be shown */
    private static final int DAYS = 0;
    private Context context;
    private Activity activity;
    private Analytics analytics;

    public Rater(Activity activity, Context context, Analytics analytics) {
        // Both thresholds passed to the base class are zero, so neither the day minimum nor the
        // launch minimum adds any wait.
        super(DAYS, LAUNCHES);
        this.context = context;
        this.activity = activity;
        this.analytics = analytics;
    }

    @Override
    public void appLaunched() {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // The opt-out flag persists across launches. Once it is set, this returns before the
        // launch counter or first-launch date is touched again.
        if(prefs.getBoolean("dontshowagain", false)) {
            showAgain = false;
            return;
        } else {
            showAgain = true;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        launchCount = prefs.getLong("launch_count", 0) + 1;
        if(SlotMachine.DEBUG_MODE) Gdx.app.log("Rater ", "launchCount " + launchCount);
        editor.putLong("launch_count", launchCount);

        // Get date of first launch
        Long dateFirstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no date has been stored yet. The current time is written only once and reused
        // on every later launch.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", dateFirstLaunch);
        }
        firstLaunchDate = dateFirstLaunch;
        Log.showDebugInfo("Rater", "firstLaunchDate " + firstLaunchDate);

        // commit writes the count and date together and synchronously before appLaunched returns.
        editor.commit();
    }

    @Override
    public void showRateDialog(final String text, final String appTitle, final String
            url) {
        if(!isAllowed()) return;

        // Android views and dialogs must be created on the UI thread. The whole dialog is
        // therefore built inside a posted Runnable rather than on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(activity);
                dialog.setTitle("Rate " + appTitle);

                LinearLayout ll = new LinearLayout(activity);
                ll.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(activity);
                tv.setText(text);
                tv.setWidth(240);
                tv.setPadding(4, 0, 4, 10);
                ll.addView(tv);

                Button b1 = new Button(activity);
                b1.setText("Rate " + appTitle);
                b1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Persisting the opt-out first means every later appLaunched sets
                        // showAgain to false.
                        dontShowAgain();
                        analytics.sendEvent(CATEGORY, ACTION_RATE, ACTION_RATE, AnalyticsEngine.ZERO_VALUE);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        dialog.dismiss();
                    }
                });
                ll.addView(b1);

                Button b2 = new Button(activity);
                b2.setText("Maybe later");
                b2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Sets the next prompt one launch past the current count. For example, a
                        // launch count of 3 sets the threshold to 4.
                        Rater.this.setLaunchesUntilPromt(AppRater.getLaunchCount() + 1);
                        if(SlotMachine.DEBUG_MODE) {
                            Gdx.app.log("Rater ", "current launchCount " + AppRater.getLaunchCount());
                            Gdx.app.log("Rater ", "new launchCount " + Rater.this.getLaunchesUntilPromt());
                        }
                        analytics.sendEvent(CATEGORY, ACTION_LATER, ACTION_LATER, AnalyticsEngine.ZERO_VALUE);
                        dialog.dismiss();
                    }
                });
                ll.addView(b2);

                dialog.setContentView(ll);
                // The dialog is reported as a screen view to analytics just before it appears.
                analytics.sendView(ScreenType.RATER.getName());
                dialog.show();
            }
        });
    }

    /**
     * Clears the in-memory showAgain flag and persists "dontshowagain" = true, so the choice
     * survives restarts.
     */
    public void dontShowAgain() {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if(editor != null) {
            showAgain = false;
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
    }
}
