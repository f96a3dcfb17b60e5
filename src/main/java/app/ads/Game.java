package app.ads;

import com.badlogic.gdx.Gdx;

import game.core.AnalyticsActivity;
import game.core.constants.Constants;
import game.runtime.GameLoop;
import game.timing.FrameTimer;
import app.slot.stats.PreferencesManager;

public class Game extends  AnalyticsActivity {
    public static int count;

    public PreferencesManager resources;
    public GameScreen gameScreen;

    public FrameTimer screenStage;
    public AdEventListener platform;
    public RewardedVideoHandler settings;
    public ActivityHolder storage;

    public Game(Constants physicsConstants, FrameTimer screenStage, AdEventListener adEventListener,
                RewardedVideoHandler rewardedVideoSettings, ActivityHolder activityHolder) {
        super(physicsConstants);
        // debug is static, so this turns on the pause and resume logging in GameScreen.
        debug = true;

        this.screenStage = screenStage;
        this.platform = adEventListener;
        this.settings = rewardedVideoSettings;
        this.storage = activityHolder;
    }

    @Override
    public void dispose() {
        // Detaches input first so no event reaches a screen being torn down.
        if (screen != null) {
            Gdx.input.setInputProcessor(null);
        }

        // Assumes the screen is a GameLoop; only its renderer batch is disposed.
        if (screen != null && ((GameLoop<?>) screen).renderer.batch != null) {
            (((GameLoop<?>) screen).renderer.batch).dispose();
        }
    }
}
