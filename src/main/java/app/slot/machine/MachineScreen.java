/*
 * Builds the slot machine's main screen and holds its layout, scores, buttons and overlay state.
 * The constructor places every part at fixed world-unit bounds and seeds the bank counter and
 * gamble score from game.resources. applyScale must run before draw, because it turns the
 * MachineLayout sizes into the pixel widths and heights that draw uses. Button callbacks raise and
 * clear three notice flags (hasNewAward, showAwardList, showRewardedVideo), which hasNotice
 * combines. checkAwards marks and saves awards that have been reached, and randomSymbol draws
 * wheel targets.
 */
package app.slot.machine;

import android.content.Intent;
import android.net.Uri;

import app.ui.button.AbstractButton;
import game.core.constants.Constants;
import game.runtime.GameLoop;
import game.scene.ScaledSprite;
import app.ads.ActivityHolder;
import app.ads.FirebaseEventTracker;
import app.ads.Game;
import app.ads.RewardedVideoState;
import app.ads.RewardedVideoShowTask;
import app.ads.SpriteAtlas;
import app.slot.buttons.CollectButton;
import app.slot.buttons.GambleButton;
import app.slot.buttons.StartButton;
import app.slot.stats.Award;
import app.slot.stats.AwardNotice;
import app.slot.stats.AwardsDisplay;
import app.slot.stats.Placeholder;
import app.slot.stats.ScoreLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.zenrora.libgdxextension.Log;

import java.util.Objects;

/**
 * Main screen for the slot machine
 * Draws the white background, wheels, scores, buttons
 * Performs detection and computing of main logic
 * (spin the wheels, symbol detection, money, stats)
 */
public class MachineScreen extends ScaledSprite {

    public StartButton spinButton;
    public GambleButton gambleButton;
    /**
     * A second gamble button, placed three units above the first and enabled from the start, while
     * gambleButton starts disabled.
     */
    public GambleButton gambleSecondButton;
    public CollectButton collectButton;


    public boolean isLocked;

    /**
     * checkAwards only null-checks this; its gambler thresholds compare gambleScore instead.
     */
    public Placeholder gambler;


    public BonusLabel bonusLabel;

    public boolean paused;
    /**
     * Read when the new-award OK button is pressed: while this is true, spin stays disabled after
     * the award notice closes.
     */
    public boolean showGambleBadge;

    /**
     * Grows by each frame's delta time inside draw; nothing in draw reads it.
     */
    public float animTime;

    public MachineSprite whiteBackground;

    /**
     * Pixel size of the wheel frame, set by applyScale from MachineLayout.WHEEL and used by draw;
     * it stays 0 until applyScale runs.
     */
    public int wheelWidth;
    public int wheelHeight;

    public Wheel leftWheel;
    public Wheel middleWheel;
    public Wheel rightWheel;

    /**
     * World-unit lower-left corner of the wheel frame texture; draw multiplies it by scale.
     */
    public Vector2 wheelPosition;

    /**
     * Star pixel size, set only by applyScale.
     */
    public int starWidth;
    public int starHeight;


    /**
     * When set, draw paints a hold marker over that wheel; resetCoinFlags clears all three at
     * once.
     */
    public boolean showCoinLeft;
    public boolean showCoinMiddle;
    public boolean showCoinRight;

    /**
     * Pixel size shared by both panel copies, from MachineLayout.PANEL_DOWN.
     */
    public int panelDownWidth;
    public int panelDownHeight;
    /**
     * World-unit positions of the two panel copies, one near the bottom edge and one near the top
     * of the machine.
     */
    public Vector2 panelDownTop;
    public Vector2 panelDownBottom;

    /**
     * Pixel size of each hold marker, from MachineLayout.HOLD.
     */
    public int holdWidth;
    public int holdHeight;

    /**
     * Hold marker positions sit slightly right of and above each wheel's bounds, e.g. 0.875
     * against 0.85 for the left wheel.
     */
    public Vector2 leftCoinPos;
    public Vector2 middleCoinPos;
    public Vector2 rightCoinPos;

    public int wheelsToStop;
    public long currentTime;
    public long lastTime;
    public long diffTime;
    public float elapsedTime;

    public int gambleWheel;

    public boolean winDetected;
    public float winAnimSpeed;


    /**
     * Only x is read: it is the left edge of the strip drawn above the machine.
     */
    public Vector2 titleOffset;

    /**
     * World-unit lower-left corner of the machine background.
     */
    public Vector2 origin;
    public AwardsDisplay awardList;

    public AbstractButton awardListButton;

    // notices
    public boolean hasNewAward;
    /**
     * Raised by the award-list button and cleared by its OK button; it counts toward hasNotice.
     */
    public boolean showAwardList;


    /**
     * Cleared by clearRewardedVideoNotice; the cancel button acts only while this is set.
     */
    public boolean showRewardedVideo;


    /**
     * Looping spin music; startSpinSound stops and disposes any previous instance before creating
     * a new one.
     */
    public Music spinSound;
    public Game game;


    /**
     * Its score starts from the saved bank balance, and checkAwards compares that score with the
     * bank award thresholds.
     */
    public ScoreCounter bankDisplay;


    public ScoreCounter betDisplay;
    public ScoreCounter scoreDisplay;

    public ScoreLabel rewardedVideoText;
    public AwardNotice awardNotice;
    public AbstractButton newAwardOkButton;
    public AbstractButton awardListOkButton;
    public AbstractButton rewardedOkButton;
    public AbstractButton rewardedCancelButton;

    /**
     * Loaded once in the constructor; checkAwards compares it with the gambler award thresholds.
     */
    public int gambleScore;

    public AbstractButton privacyButton;

    /**
     * All bounds below are world units; applyScale later turns them into pixels. The notice, label
     * and list objects are created first so the button callbacks below can reach them.
     */
    public MachineScreen(Game game) {
        this.game = game;
        awardNotice = new AwardNotice();


        rewardedVideoText = new ScoreLabel(2);
        awardList = new AwardsDisplay();

        spinButton = new StartButton(this);
        spinButton.bounds = new Vector2(7.5F, 3.325F);


        gambleButton = new GambleButton(this);
        gambleButton.bounds = new Vector2(4.075F, 3.7875F);
        // Gamble and collect start disabled, so the only action at start is spin.
        gambleButton.enabled = false;

        gambleSecondButton = new GambleButton(this);
        gambleSecondButton.bounds = new Vector2(4.075F, 6.7875F);
        gambleSecondButton.enabled = true;

        collectButton = new CollectButton(this);
        collectButton.bounds = new Vector2(0.52F, 3.7875F);
        collectButton.enabled = false;


        gambler = new Placeholder();

        // Takes the shared enum vector, not a copy.
        size = MachineLayout.MACHINE.size;

        whiteBackground = new MachineSprite();
        leftWheel = new Wheel();
        middleWheel = new Wheel();
        rightWheel = new Wheel();


        // The wheels are spaced about 2.75 units apart, and the background sits slightly right of
        // and above the left wheel.
        whiteBackground.bounds = new Vector2(0.9F, 8.08F);
        leftWheel.setPosition(new Vector2(0.85F, 8.0F));
        middleWheel.setPosition(new Vector2(3.58F, 8.0F));
        rightWheel.setPosition(new Vector2(6.35F, 8.0F));

        wheelPosition = new Vector2(0.87F, 8.08F);
        origin = new Vector2(0, 0);

        titleOffset = new Vector2(0, 8.0F);

        bankDisplay = new ScoreCounter(false);
        bankDisplay.bounds = new Vector2(6.5F, 6.82F);
        // Setting score alone does not refresh the display; updateDigits must follow with the same
        // value.
        bankDisplay.score = game.resources.getBankBalance();
        bankDisplay.updateDigits(bankDisplay.score);

        gambleScore = game.resources.getGambleScore();

        betDisplay = new ScoreCounter(false);
        betDisplay.bounds = new Vector2(3.12F, 6.82F);
        betDisplay.score = 0;
        betDisplay.updateDigits(0);

        scoreDisplay = new ScoreCounter(false);
        scoreDisplay.bounds = new Vector2(1.3F, 6.82F);
        scoreDisplay.score = 0;
        scoreDisplay.updateDigits(0);

        leftCoinPos = new Vector2(.875f, 8.1F);
        middleCoinPos = new Vector2(3.645f, 8.1F);
        rightCoinPos = new Vector2(6.415f, 8.1F);
        panelDownTop = new Vector2(.45f, 0.375F);
        panelDownBottom = new Vector2(.385f, 12.975F);

        bonusLabel = new BonusLabel();

        // OK button for the new-award notice; it is placed at (4.075, 2.0) and re-enables the
        // buttons that showNewAward disabled.
        newAwardOkButton = new AbstractButton(
                MachineLayout.OK.size,
                SpriteAtlas.ok,
                SpriteAtlas.ok) {

            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            // Re-enables the spin and award-list buttons that showNewAward disabled, spin only
            // once no gamble is pending. Without this press they stay off.
            @Override
            public void onPress() {
                hasNewAward = false;
                spinButton.enabled = !showGambleBadge;
                awardListButton.enabled = true;
                maybeShowRater();
            }
        };
        newAwardOkButton.bounds = new Vector2(4.075F, 2.0F);

        awardListOkButton = new AbstractButton(
                MachineLayout.OK.size, SpriteAtlas.ok,
                SpriteAtlas.ok) {
            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            @Override
            public void onPress() {
                showAwardList = false;
            }
        };
        awardListOkButton.bounds =
                new Vector2(4.075F, 0.1F);

        // OK button for the rewarded-video offer: logs acceptance when a listener exists, closes
        // the notice and shows the ad if one has loaded.
        rewardedOkButton = new AbstractButton(
                MachineLayout.OK.size, SpriteAtlas.ok,
                SpriteAtlas.ok) {
            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            @Override
            public void onPress() {
                Log.showDebugInfo("Machine", "touching rewardedvideo ok button");
                Constants tracker = game.listener;
                if (tracker != null) {
                    ((FirebaseEventTracker) tracker).logEvent("REWARDED_VIDEO",
                            "User accepted to watch the video", "User accepted to watch the video",
                            Constants.zero);
                }
                clearRewardedVideoNotice();
                // If no ad has loaded yet, the notice still closes and nothing is shown.
                RewardedVideoState handler = (RewardedVideoState) game.rewardedVideo;
                // The wait is reset to zero before the video shows, so the next offer waits its
                // full 100 s again.
                handler.elapsedTime = 0.0F;
                if (handler.adLoaded) {
                    android.util.Log.i("AndroidRewardedVideo", "Showing Admob video ad ...");
                    // libGDX renders on its own thread, not the Android UI thread, so the show
                    // task is posted to the activity's UI thread.
                    handler.activity.runOnUiThread(new RewardedVideoShowTask(handler));
                }
            }
        };
        rewardedOkButton.bounds =
                new Vector2(4.075F, 1.5F);

        // Close button for the rewarded-video offer, placed near the top right at (8.5, 14.5).
        rewardedCancelButton = new AbstractButton(MachineLayout.CLOSE.size,
                SpriteAtlas.close, SpriteAtlas.close) {
            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            @Override
            public void onPress() {
                // Only acts while the notice is up. Pressing it at any other time logs nothing and
                // leaves the loading flag unchanged.
                if (showRewardedVideo) {
                    Constants tracker = game.listener;
                    if (tracker != null) {
                        ((FirebaseEventTracker) tracker).logEvent("REWARDED_VIDEO",
                                "User did not want to watch the video",
                                "User did not want to watch the video", Constants.zero);
                    }
                    clearRewardedVideoNotice();
                    ((RewardedVideoState) game.rewardedVideo).loading = true;
                }

            }
        };
        rewardedCancelButton.bounds = new Vector2(8.5F, 14.5F);

        // Opens the award list: it reports the screen change and raises showAwardList, which
        // awardListOkButton clears.
        awardListButton = new AbstractButton(
                MachineLayout.AWARD_BUT.size,
                SpriteAtlas.award, SpriteAtlas.award) {
            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            @Override
            public void onPress() {
                MachineScreen.this.game.sendEvent("AwardListScreen");
                showAwardList = true;
            }
        };

        awardListButton.bounds = new Vector2(7.0F, 0.8F);


        // Opens the privacy page in an external viewer through an Android VIEW intent.
        privacyButton = new AbstractButton(
                MachineLayout.PRIVACY.size,
                SpriteAtlas.privacy, SpriteAtlas.privacy) {
            @Override
            public void onClick() {
                SpriteAtlas.click.play();
            }

            @Override
            public void onPress() {
                ActivityHolder holder = game.activityHolder;
                // Throws NullPointerException if no activity holder is set, so no intent is built.
                Objects.requireNonNull(holder);
                String url = "http://www.fruitslots.example/privacy/privacy-policy.html";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // only open the page when a browser can handle it
                if (intent.resolveActivity(holder.activity.getPackageManager()) != null) {
                    holder.activity.startActivity(intent);
                }
            }
        };
        privacyButton.bounds = new Vector2(7.0F, 14.7F);
    }


    /**
     * Shows a newly earned award: reports the screen and logs the award title when a listener
     * exists, raises hasNewAward, and disables spin and the award list until newAwardOkButton is
     * pressed. awardNotice keeps the award for display.
     */
    public void showNewAward(Award award) {
        game.sendEvent("NewAwardScreen");
        String title = award.title;
        Constants tracker = game.listener;
        if (tracker != null) {
            ((FirebaseEventTracker) tracker).logEvent("NEW_AWARD", title, title, Constants.zero);
        }
        hasNewAward = true;
        spinButton.enabled = false;
        awardListButton.enabled = false;
        awardNotice.award = award;
    }


    /**
     * Math.random gives a value in [0, 1), so about one call in ten passes the 0.1 test, and that
     * branch only checks that game is set.
     */
    public final void maybeShowRater() {
        float rand = (float) Math.random();
        Log.showDebugInfo("Rater ", "rand " + rand);
        if (rand <= 0.1f) {
            Objects.requireNonNull(game);
        }
    }

    /**
     * s is pixels per world unit. After passing it to every child, this derives pixel sizes by
     * multiplying layout sizes and truncating to int, e.g. s = 100 makes wheelWidth (int)(8.3 *
     * 100) = 830.
     */
    @Override
    public void applyScale(float s) {
        super.applyScale(s);

        whiteBackground.applyScale(s);
        leftWheel.applyScale(s);
        middleWheel.applyScale(s);
        rightWheel.applyScale(s);

        wheelWidth = (int) (MachineLayout.WHEEL.w * s);
        wheelHeight = (int) (MachineLayout.WHEEL.h * s);

        Log.showDebugInfo("Machine", "PixelsperUnit: " + s);
        bankDisplay.applyScale(s);
        betDisplay.applyScale(s);
        scoreDisplay.applyScale(s);

        spinButton.applyScale(s);
        gambleButton.applyScale(s);
        newAwardOkButton.applyScale(s);
        awardListOkButton.applyScale(s);
        rewardedOkButton.applyScale(s);
        rewardedCancelButton.applyScale(s);
        awardNotice.applyScale(s);
        rewardedVideoText.applyScale(s);
        awardList.applyScale(s);
        awardListButton.applyScale(s);
        collectButton.applyScale(s);

        // tmp * 80 is s again, so starHeight is about 1.3625 * s and starWidth is 106 * s / 80; at
        // s = 80, starWidth is 106.
        float tmp = (s / 80.0F);
        starWidth = (int) (106.0F * tmp);
        starHeight = (int) (tmp * 1.3625F * 80.0F);
        panelDownWidth = (int) (MachineLayout.PANEL_DOWN.w * s);
        panelDownHeight = (int) (MachineLayout.PANEL_DOWN.h * s);
        holdWidth = (int) (MachineLayout.HOLD.w * s);
        holdHeight = (int) (MachineLayout.HOLD.h * s);
        bonusLabel.applyScale(s);
        privacyButton.applyScale(s);

        Log.showDebugInfo("Machine", "starHeight: " + starHeight
                + ", width: " + starWidth);
    }


    /**
     * Based on bank balance, gamble score and symbol hits checks whether an award is done
     */
    public Award checkAwards(Fruit left, Fruit middle, Fruit right) {
        // Each call returns at most one award. Bank, then gambler, then jackpot may each assign
        // it, and a later one overwrites an earlier one, so jackpot wins over gambler and gambler
        // over bank. Several can be marked collected and saved in the same call while only the
        // last is returned. Each chain checks only its first uncollected step: with a bank of 250
        // and BANK_100 not yet collected, this call grants BANK_100, and BANK_200 can only come on
        // a later call.
        Award award;
        if (!Award.BANK_100.collected) {
            if (bankDisplay.score < 100) {
                award = null;
            } else {
                // The flag is set in memory, mirrored into preferences and saved at once, so the
                // same step is not granted again.
                Award.BANK_100.collected = true;
                game.resources.setBank100(true);
                game.resources.savePreferences();
                award = Award.BANK_100;
            }
        } else if (!Award.BANK_200.collected) {
            if (bankDisplay.score < 200) {
                award = null;
            } else {
                Award.BANK_200.collected = true;
                game.resources.setBank200(true);
                game.resources.savePreferences();
                award = Award.BANK_200;
            }
        } else if (!Award.BANK_500.collected) {
            if (bankDisplay.score < 500) {
                award = null;
            } else {
                Award.BANK_500.collected = true;
                game.resources.setBank500(true);
                game.resources.savePreferences();
                award = Award.BANK_500;
            }
        } else if (!Award.BANK_1000.collected) {
            if (bankDisplay.score < 1000) {
                award = null;
            } else {
                Award.BANK_1000.collected = true;
                game.resources.setBank1000(true);
                game.resources.savePreferences();
                award = Award.BANK_1000;
            }
        } else {
            award = null;
        }

        // only the first gambler award not collected yet is checked
        if (!Award.GAMBLER_ROOKIE.collected) {
            Objects.requireNonNull(gambler);
            // gambleScore is the value loaded in the constructor; the gambler field is only
            // null-checked.
            if (gambleScore >= 10) {
                Award.GAMBLER_ROOKIE.collected = true;
                game.resources.setRookieGambler(true);
                game.resources.savePreferences();
                award = Award.GAMBLER_ROOKIE;
            }
        } else if (!Award.GAMBLER_BRONZE.collected) {
            Objects.requireNonNull(gambler);
            if (gambleScore >= 50) {
                Award.GAMBLER_BRONZE.collected = true;
                game.resources.setBronzeGambler(true);
                game.resources.savePreferences();
                award = Award.GAMBLER_BRONZE;
            }
        } else if (!Award.GAMBLER_SILVER.collected) {
            Objects.requireNonNull(gambler);
            if (gambleScore >= 150) {
                Award.GAMBLER_SILVER.collected = true;
                game.resources.setSilverGambler(true);
                game.resources.savePreferences();
                award = Award.GAMBLER_SILVER;
            }
        } else if (!Award.GAMBLER_GOLD.collected) {
            Objects.requireNonNull(gambler);
            if (gambleScore >= 500) {
                Award.GAMBLER_GOLD.collected = true;
                game.resources.setGoldGambler(true);
                game.resources.savePreferences();
                award = Award.GAMBLER_GOLD;
            }
        } else if (!Award.GAMBLER_GURU.collected) {
            Objects.requireNonNull(gambler);
            if (gambleScore >= 1000) {
                Award.GAMBLER_GURU.collected = true;
                game.resources.setGuruGambler(true);
                game.resources.savePreferences();
                award = Award.GAMBLER_GURU;
            }
        }

        if (!Award.JACKPOT.collected) {
            Objects.requireNonNull(gambler);
            // jackpot needs the same grapes symbol on all three wheels
            Fruit triple = (left == middle && left == right) ? left : null;
            // Three identical symbols that are not GRAPES earn nothing here.
            if (triple != null && triple == Fruit.GRAPES) {
                Award.JACKPOT.collected = true;
                game.resources.setJackpot(true);
                game.resources.savePreferences();
                award = Award.JACKPOT;
            }
        }

        // null when this call reached nothing new.
        return award;
    }


    public final void resetCoinFlags() {
        showCoinLeft = false;
        showCoinMiddle = false;
        showCoinRight = false;
    }


    /**
     * Releasing the old Music first keeps repeated spins from stacking players that play together.
     */
    public final void startSpinSound() {
        if (spinSound != null) {
            spinSound.stop();
            spinSound.dispose();
            spinSound = null;
        }

        // The new music plays at 20% volume and loops until another startSpinSound replaces it.
        spinSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/wheel-spinning.ogg"));
        spinSound.setVolume(0.2F);
        spinSound.setLooping(true);
        spinSound.play();
    }


    /**
     * Random generation of a symbol appearing in a wheel
     */
    public Fruit randomSymbol() {
        Fruit value = null;
        // Math.random() * 6 lies in [0, 6), the cast truncates and + 1 shifts to 1..6, so each
        // fruit has about a 1/6 chance; e.g. 0.55 gives 3.3, then 3, then 4, which is CHERRY. The
        // default branch is never reached.
        int rnr = (int) (Math.random() * 6D) + 1;
        Log.showDebugInfo("Machine", "random nr: " + rnr);
        switch (rnr) {
            case 1:
                value = Fruit.LEMON;
                break;
            case 2:
                value = Fruit.WATERMELON;
                break;
            case 3:
                value = Fruit.ORANGE;
                break;
            case 4:
                value = Fruit.CHERRY;
                break;
            case 5:
                value = Fruit.PEAR;
                break;
            case 6:
                value = Fruit.GRAPES;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Main draw method of the machine
     */
    @Override
    public void draw(Batch spriteBatch, float alpha) {


        // Layers are drawn back to front: the background, the strip above it, the wheel frame,
        // buttons, panels, the bonus label, then hold markers.
        spriteBatch.draw(SpriteAtlas.machine2,
                origin.x * scale,
                origin.y * scale,
                pixelWidth, pixelHeight);

        // Fills the rest of the screen above the machine: it starts at the machine's pixel height
        // and is screenHeight minus that height tall, e.g. 1600 - 640 = 960.
        spriteBatch.draw(SpriteAtlas.machine1,
                titleOffset.x * scale,
                origin.y * scale + pixelHeight,
                pixelWidth, GameLoop.screenHeight - pixelHeight);


        // Uses the sizes from applyScale; before that call they are 0 and nothing visible is
        // drawn.
        spriteBatch.draw(SpriteAtlas.wheel,
                (wheelPosition.x) * scale,
                (wheelPosition.y) * scale, wheelWidth, wheelHeight);

        spinButton.draw(spriteBatch, alpha);

        gambleButton.draw(spriteBatch, alpha);
        collectButton.draw(spriteBatch, alpha);


        awardListButton.draw(spriteBatch, alpha);
        privacyButton.draw(spriteBatch, alpha);

        animTime += Gdx.graphics.getDeltaTime();

        // The same panel texture and size are drawn twice, at the bottom and top positions.
        spriteBatch.draw(SpriteAtlas.panel, panelDownTop.x * scale
                    , panelDownTop.y * scale,
                    panelDownWidth,
                    panelDownHeight);

        spriteBatch.draw(SpriteAtlas.panel, panelDownBottom.x * scale
                    , panelDownBottom.y * scale,
                    panelDownWidth,
                    panelDownHeight);


        bonusLabel.draw(spriteBatch, alpha);

        // Hold markers are drawn last so they appear over the panels and the bonus label.
        if (showCoinLeft) {
            spriteBatch.draw(SpriteAtlas.hold2, leftCoinPos.x * scale
                    , leftCoinPos.y * scale,
                    holdWidth,
                    holdHeight);
        }

        if (showCoinMiddle) {
            spriteBatch.draw(SpriteAtlas.hold2, middleCoinPos.x * scale
                    , middleCoinPos.y * scale,
                    holdWidth,
                    holdHeight);
        }

        if (showCoinRight) {
            spriteBatch.draw(SpriteAtlas.hold2, rightCoinPos.x * scale
                    , rightCoinPos.y * scale,
                    holdWidth,
                    holdHeight);
        }

    }

    /**
     * Only lowers the flag; the cancel and OK buttons do their logging and ad handling themselves.
     */
    public void clearRewardedVideoNotice() {
        Log.showDebugInfo("Machine", "clearing rewardedVideoNotice");
        showRewardedVideo = false;
        Log.showDebugInfo("Machine", "showRewardedVideoNotice: " + showRewardedVideo);
    }

    /**
     * True while any overlay is up: a new award, the award list or the rewarded-video offer.
     */
    public boolean hasNotice() {
        return hasNewAward || showAwardList || showRewardedVideo;
    }
}
