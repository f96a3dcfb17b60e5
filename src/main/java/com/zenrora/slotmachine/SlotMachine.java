/*
 * Acts as the game's entry point. It receives the platform services (analytics, rater, AdMob,
 * rewarded video, privacy policy) through its constructor and starts the game in create. create
 * records the launch with the rater, loads saved preferences, restores achievement flags from
 * them, loads assets and opens the single GameScreen. The static AdMob counter is shared state
 * that ad code can raise or push past the per-session cap.
 */
package com.zenrora.slotmachine;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.zenrora.libgdxextension.rater.AppRater;
import com.zenrora.libgdxextension.renderer.Renderer;
import com.zenrora.slotmachine.winnings.Achievement;
import com.zenrora.slotmachine.winnings.PropertiesManager;

public class SlotMachine extends AbstractGame {
    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String APP_NAME = "Fruit Slot Machine";
    public static final String APP_VERSION = "2.4";
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String SETTINGS_URL = "http://www.studio.example/fruit-machine/ads.html";

    public static final boolean SHOW_START_ADS = false;

    public static final boolean SHOW_ADMOB_ADS = true;

    public static final boolean GOOGLE_PLAY_INSTANCE = true;
    public static final int MAX_AD_SHOWS_PER_SESSION = 5;
    public static final String GOOGLE_PLAY_URL = "market://details?id=com.zenrora" +
            ".slotmachine";
    public static final String GA_CODE = "YOUR_GA_TRACKING_ID";

    private PropertiesManager propsManager;
    private GameScreen screen;
    private AppRater rater;
    private AdMobController adMob;
    private RewardedVideo rewardedVideo;
    private PolicyAction privatePolicy;
    /**
     * Static, so the count is shared by every instance and lives as long as the class is loaded,
     * not per screen.
     */
    private static int adMobShowCount;

    public SlotMachine(AnalyticsEngine analyticsEngine, AppRater rater, AdMobController adMob,
                       RewardedVideo rewardedVideo, PolicyAction privatePolicy) {
        super(analyticsEngine);
        // Turns off the debug logging that Rater guards with SlotMachine.DEBUG_MODE.
        DEBUG_MODE = false;
        this.rater = rater;
        this.adMob = adMob;
        this.rewardedVideo = rewardedVideo;
        this.privatePolicy = privatePolicy;
    }

    @Override
    public void create() {
        // The launch is recorded first, so launch count and first-launch date are current before
        // any screen can ask for the rate dialog.
        this.rater.appLaunched();
        propsManager = PropertiesManager.MANAGER;
        propsManager.retrievePreferences();
        // Must run after retrievePreferences, because every achievement flag is read from the
        // loaded properties.
        this.initializeAwards();
        Renderer.isLandscape = false;
        Assets.load();
        // Assets are loaded before the screen is built, so GameScreen and its world can use them
        // from construction on.
        setScreen(screen = new GameScreen(this));
    }

    public void showRateDialog(String text) {
        rater.showRateDialog(text, APP_NAME, GOOGLE_PLAY_URL);
    }

    public PropertiesManager getPropsManager() {
        return propsManager;
    }

    public void initializeAwards() {
        Achievement.BANK_100.setAchieved(propsManager.isBank100());
        Achievement.BANK_200.setAchieved(propsManager.isBank200());
        Achievement.BANK_500.setAchieved(propsManager.isBank500());
        Achievement.BANK_1000.setAchieved(propsManager.isBank1000());
        Achievement.GAMBLER_ROOKIE.setAchieved(propsManager.isRookieGambler());
        Achievement.GAMBLER_BRONZE.setAchieved(propsManager.isBronzeGambler());
        Achievement.GAMBLER_SILVER.setAchieved(propsManager.isSilverGambler());
        Achievement.GAMBLER_GOLD.setAchieved(propsManager.isGoldGambler());
        Achievement.GAMBLER_GURU.setAchieved(propsManager.isGuruGambler());
        Achievement.JACKPOT.setAchieved(propsManager.isJackpot());
    }

    public void showPrivacyPolicy() {
        privatePolicy.tap();
    }

    public RewardedVideo getRewardedVideo() {
        return rewardedVideo;
    }

    public AdMobController getAdMobController() {
        return adMob;
    }

    public static int getAdMobShowCount() {
        return adMobShowCount;
    }

    public static void increaseAdMobShowCount() {
        adMobShowCount++;
    }

    public static void disableAdMob() {
        // Adding cap + 1 puts the counter above the cap whatever its current value. A count of 0
        // becomes 6, already greater than the session limit of 5.
        adMobShowCount += (MAX_AD_SHOWS_PER_SESSION + 1);
    }

    @Override
    public void goToMainMenu() {
    }

    @Override
    public void dispose() {
        super.dispose();
        // getScreen is null if create never set a screen, so the check avoids disposing nothing.
        if (getScreen() != null) getScreen().dispose();
    }
}
