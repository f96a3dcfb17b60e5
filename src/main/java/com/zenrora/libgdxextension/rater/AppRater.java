/*
 * Decides whether a rate-the-app dialog may be shown, from a shared first launch time, launch
 * count and show-again flag, checked against per-instance day and launch thresholds.
 */
package com.zenrora.libgdxextension.rater;

public abstract class AppRater {

    /**
     * Static, so every instance reads the same first-launch time, launch count and flag; showAgain
     * starts false, which keeps isAllowed false until it is set.
     */
    protected static long firstLaunchDate = 0;
    protected static long launchCount = 0;
    protected static boolean showAgain;
    /**
     * Gets the number of days required to pass before showing the rate dialog.
     */
    private long daysUntilPrompt;
    /**
     * Gets the number of launches required to show the rate dialog.
     */
    private long launchesUntilPromt;

    public AppRater(int daysUntilPrompt, int launchesUntilPromt) {
        this.daysUntilPrompt = daysUntilPrompt;
        this.launchesUntilPromt = launchesUntilPromt;
    }

    public abstract void appLaunched();

    public abstract void showRateDialog(String title, String message, String buttonText);

    public boolean isAllowed() {
        // All three checks must pass; short-circuit skips the time and count checks when showAgain
        // is false.
        return showAgain && checkFirstDate() && checkLaunches();
    }

    public boolean checkFirstDate() {
        // Days become milliseconds in long arithmetic, so 3 days add 259,200,000 ms to
        // firstLaunchDate; while firstLaunchDate is still 0 the check passes.
        return System.currentTimeMillis() >= firstLaunchDate + daysUntilPrompt * 24 * 60 * 60 * 1000;
    }

    public boolean checkLaunches() {
        return launchCount >= launchesUntilPromt;
    }

    public long getDaysUntilPrompt() {
        return daysUntilPrompt;
    }

    public void setDaysUntilPrompt(long daysUntilPrompt) {
        this.daysUntilPrompt = daysUntilPrompt;
    }

    public long getLaunchesUntilPromt() {
        return launchesUntilPromt;
    }

    public void setLaunchesUntilPromt(long launchesUntilPromt) {
        this.launchesUntilPromt = launchesUntilPromt;
    }

    public static long getLaunchCount() {
        return launchCount;
    }

    public static long getFirstLaunchDate() {
        return firstLaunchDate;
    }

}
