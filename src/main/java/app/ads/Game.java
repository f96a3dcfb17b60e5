package app.ads;

import com.badlogic.gdx.Gdx;

import game.core.AnalyticsActivity;
import game.core.constants.Constants;
import game.render.RenderState;
import game.runtime.GameLoop;
import game.timing.FrameTimer;
import app.slot.stats.Award;
import app.slot.stats.PreferencesManager;

public class Game extends  AnalyticsActivity {
    public static int interstitialCount;

    public PreferencesManager resources;
    public GameScreen gameScreen;

    public FrameTimer screenStage;
    public AdEventListener interstitialAdManager;
    public RewardedVideoHandler rewardedVideo;
    public ActivityHolder activityHolder;

    public Game(Constants tracker, FrameTimer screenStage, AdEventListener interstitialAdManager,
                RewardedVideoHandler rewardedVideo, ActivityHolder activityHolder) {
        super(tracker);
        // enabled is static, so this turns on the pause and resume logging in GameScreen.
        enabled = true;

        this.screenStage = screenStage;
        this.interstitialAdManager = interstitialAdManager;
        this.rewardedVideo = rewardedVideo;
        this.activityHolder = activityHolder;
    }

    /**
     * Loads the saved preferences and the awards collected so far, then the art, and shows the
     * game screen in portrait.
     */
    @Override
    public void create() {
        resources = PreferencesManager.MANAGER;
        resources.retrievePreferences();
        // The award flags are copied from the loaded preferences, so this follows the load.
        Award.BANK_100.collected = resources.isBank100();
        Award.BANK_200.collected = resources.isBank200();
        Award.BANK_500.collected = resources.isBank500();
        Award.BANK_1000.collected = resources.isBank1000();
        Award.GAMBLER_ROOKIE.collected = resources.isRookieGambler();
        Award.GAMBLER_BRONZE.collected = resources.isBronzeGambler();
        Award.GAMBLER_SILVER.collected = resources.isSilverGambler();
        Award.GAMBLER_GOLD.collected = resources.isGoldGambler();
        Award.GAMBLER_GURU.collected = resources.isGuruGambler();
        Award.JACKPOT.collected = resources.isJackpot();
        RenderState.landscape = false;
        SpriteAtlas.load();
        setScreen(gameScreen = new GameScreen(this));
    }

    @Override
    public void dispose() {
        // Detaches input first so no event reaches a screen being torn down.
        if (screen != null) {
            Gdx.input.setInputProcessor(null);
            screen.dispose();
        }

        // Assumes the screen is a GameLoop; its renderer's four stages are disposed.
        if (screen != null && ((GameLoop<?>) screen).renderer.stage != null) {
            ((GameLoop<?>) screen).renderer.stage.dispose();
            OverlayRenderer overlay = (OverlayRenderer) ((GameLoop<?>) screen).renderer;
            overlay.newAwardStage.dispose();
            overlay.awardListStage.dispose();
            overlay.rewardedVideoStage.dispose();
        }
    }
}
