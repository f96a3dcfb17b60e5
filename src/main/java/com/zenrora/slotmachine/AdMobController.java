package com.zenrora.slotmachine;

public interface AdMobController {
    /**
     * Counted in the same units as update's delta. AndroidAdMob hides it with its own value.
     */
    public static final int MIN_TIME_BETWEEN_ADS = 180;

    /**
     * Show an ad.
     */
    void showAd();

    /**
     * Advances the time counted since the last ad.
     *
     * @param delta duration of last frame
     */
    void update(float delta);

    public boolean isTimingOk();

    void initializeTiming();

    public boolean isAdReady();

    public void setPlayService(boolean isPlayServiceAvailable);

    public void destroy();
}
