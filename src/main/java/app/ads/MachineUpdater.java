/*
 * Advances the slot machine by one frame through the world's MachineScreen. It times the staggered
 * reel stops, animates reels and buttons, counts down the bonus, scores a finished spin, and
 * drives the interstitial and rewarded-video timers. Scoring runs once per spin, when winDetected
 * is set and no reel is still started: three equal symbols pay their points, multiplied while a
 * bonus shows; a pair offers a gamble on the odd reel; anything else loses. A pending reward
 * becomes a five-minute 2x bonus at the end of the frame.
 */
package app.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.zenrora.libgdxextension.Log;
import com.zenrora.slotmachine.objects.BonusType;

import game.core.AnalyticsActivity;
import game.core.constants.Constants;
import app.slot.stats.Award;
import app.slot.machine.BonusLabel;
import app.slot.machine.Fruit;
import app.slot.machine.MachineScreen;

import java.util.Objects;

public class MachineUpdater {
    public World world;

    public MachineUpdater(World world) {
        this.world = world;
    }

    /**
     * Nothing updates while paused.
     */
    public void updateMachine(float delta) {
        Fruit matched;
        MachineScreen machineScreen = this.world.model;
        if (!machineScreen.paused) {
            if (machineScreen.isLocked) {
                // Wall-clock time drives the reel-stop countdown, not delta: elapsedTime drops by
                // the milliseconds since lastTime divided by 1000. For example, 250 ms between
                // frames takes 0.25 off.
                machineScreen.currentTime = System.currentTimeMillis();
                machineScreen.diffTime = machineScreen.currentTime - machineScreen.lastTime;
                machineScreen.elapsedTime -= ((float) machineScreen.diffTime) / 1000.0f;
                machineScreen.lastTime = machineScreen.currentTime;
                if (machineScreen.elapsedTime <= 0.0f) {
                    // A gamble respin changes only the reel picked by gambleWheel (1 left, 2 middle,
                    // anything else right), then asks for scoring.
                    if (machineScreen.showGambleBadge) {
                        int gambleWheel = machineScreen.gambleWheel;
                        (gambleWheel == 1 ? machineScreen.leftWheel : gambleWheel == 2 ? machineScreen.middleWheel : machineScreen.rightWheel).setTargetSymbol(machineScreen.randomSymbol());
                        machineScreen.isLocked = false;
                        machineScreen.elapsedTime = 0.0f;
                        machineScreen.winDetected = true;
                    } else {
                        // the reels stop one after another, each after a random delay
                        int wheelsToStop = machineScreen.wheelsToStop;
                        // wheelsToStop counts down 3, 2, 1, and each step stops one reel and sets
                        // the delay before the next.
                        if (wheelsToStop == 3) {
                            machineScreen.leftWheel.setTargetSymbol(machineScreen.randomSymbol());
                            // The middle reel stops after a delay of 0.3 up to just under 0.8
                            // seconds.
                            machineScreen.elapsedTime = ((float) Math.random()) * 0.5f;
                            machineScreen.elapsedTime += 0.3f;
                            Log.showDebugInfo("Machine", "SECOND spinTime: " + machineScreen.elapsedTime);
                            machineScreen.wheelsToStop--;
                        } else if (wheelsToStop == 2) {
                            machineScreen.middleWheel.setTargetSymbol(machineScreen.randomSymbol());
                            // The right reel stops after a delay of 0.5 up to just under 1.2
                            // seconds.
                            machineScreen.elapsedTime = ((float) Math.random()) * 0.70000005f;
                            machineScreen.elapsedTime += 0.5f;
                            Log.showDebugInfo("Machine", "THIRD spinTime: " + machineScreen.elapsedTime);
                            machineScreen.wheelsToStop--;
                        } else if (wheelsToStop == 1) {
                            // The last reel stops, so the spin unlocks and winDetected asks for
                            // scoring.
                            machineScreen.rightWheel.setTargetSymbol(machineScreen.randomSymbol());
                            machineScreen.isLocked = false;
                            machineScreen.elapsedTime = 0.0f;
                            machineScreen.wheelsToStop = 0;
                            machineScreen.winDetected = true;
                        }
                    }
                }
            } else if (!machineScreen.hasNotice() && !machineScreen.bonusLabel.visible) {
                // While the machine is idle with no notice and no bonus, the rewarded-video notice
                // is raised. This needs an ad that is loaded and not loading, and at least 100
                // seconds since the last reward or since start.
                RewardedVideoState rewardedVideoState = (RewardedVideoState) machineScreen.game.rewardedVideo;
                if (!(!rewardedVideoState.adLoaded || rewardedVideoState.loading) && rewardedVideoState.elapsedTime >= 100) {
                    machineScreen.showRewardedVideo = true;
                    Log.showDebugInfo("Machine", "showRewardedVideoNotice: " + machineScreen.showRewardedVideo);
                }
            }
            // Reels, buttons and the bonus countdown update on every unpaused frame, locked or
            // not.
            machineScreen.leftWheel.updateSpin();
            machineScreen.middleWheel.updateSpin();
            machineScreen.rightWheel.updateSpin();
            machineScreen.spinButton.update(delta);
            machineScreen.gambleButton.update(delta);
            machineScreen.collectButton.update(delta);
            BonusLabel bonusLabel2 = machineScreen.bonusLabel;
            if (bonusLabel2.visible) {
                // The countdown is in seconds. For example, 125.5 left gives minutes 2 and seconds
                // 5.
                if (bonusLabel2.enabled) {
                    bonusLabel2.elapsed -= delta;
                    float remaining = bonusLabel2.elapsed;
                    bonusLabel2.minutes = (int) (remaining / 60.0f);
                    bonusLabel2.seconds = (int) (remaining % 60.0f);
                    // At zero the bonus is cleared, so later wins pay their plain points and both
                    // ad timers advance again.
                    if (remaining <= 0.0f) {
                        bonusLabel2.visible = false;
                        bonusLabel2.enabled = false;
                        bonusLabel2.elapsed = 0.0f;
                        bonusLabel2.minutes = 0;
                        bonusLabel2.seconds = 0;
                    }
                }
            }
            machineScreen.privacyButton.update(delta);
            // Scores only when asked and once all three reels report started as false. Clearing
            // winDetected first keeps scoring from running again on the next frame.
            if (!(!machineScreen.winDetected || machineScreen.leftWheel.started || machineScreen.middleWheel.started || machineScreen.rightWheel.started)) {
                machineScreen.winDetected = false;
                Fruit fruit = machineScreen.leftWheel.targetSymbol;
                Fruit fruit2 = machineScreen.middleWheel.targetSymbol;
                Fruit fruit3 = machineScreen.rightWheel.targetSymbol;
                if (AnalyticsActivity.enabled) {
                    Gdx.app.log("Machine", "First: " + fruit);
                    Gdx.app.log("Machine", "Second: " + fruit2);
                    Gdx.app.log("Machine", "Third: " + fruit3);
                }
                Objects.requireNonNull(machineScreen.gambler);
                if (fruit == fruit2 && fruit == fruit3) {
                    matched = fruit;
                } else {
                    matched = null;
                }
                if (matched != null) {
                    AnalyticsActivity analyticsActivity = machineScreen.game;
                    Long l = Constants.zero;
                    Constants constants = analyticsActivity.listener;
                    if (constants != null) {
                        ((FirebaseEventTracker) constants).logEvent("WIN", "THREE", matched.toString(), l);
                    }
                    SpriteAtlas.win.play();
                    Objects.requireNonNull(machineScreen.gambler);
                    int win = matched.points;
                    BonusLabel bonusLabel3 = machineScreen.bonusLabel;
                    if (bonusLabel3.visible) {
                        // style is 1-based: style 2, which a reward sets, reads
                        // BonusType.values()[1].
                        win *= BonusType.values()[bonusLabel3.style - 1].getMultiplier();
                        Gdx.app.log("Machine", "Bonus win " + win);
                    }
                    machineScreen.scoreDisplay.setScore(win);
                    // A win of 0 still updates the shown score but leaves the bank and the saved
                    // preferences alone.
                    if (win > 0) {
                        machineScreen.bankDisplay.addScore(win);
                        machineScreen.game.resources.setBankBalance(machineScreen.bankDisplay.score);
                        machineScreen.game.resources.savePreferences();
                    }
                    // A win ends any gamble: the coins and badge clear and the bet display goes
                    // back to 1.
                    machineScreen.spinButton.enabled = true;
                    machineScreen.showGambleBadge = false;
                    machineScreen.resetCoinFlags();
                    machineScreen.betDisplay.setScore(1);
                    Log.showDebugInfo("Machine", "Won: " + win);
                    machineScreen.maybeShowRater();
                } else if (machineScreen.showGambleBadge) {
                    machineScreen.betDisplay.setScore(1);
                    machineScreen.scoreDisplay.setScore(0);
                    machineScreen.resetCoinFlags();
                    machineScreen.spinButton.enabled = true;
                    machineScreen.showGambleBadge = false;
                } else {
                    Objects.requireNonNull(machineScreen.gambler);
                    // With no triple, a pair is any two equal reels. For example, A, B, B takes
                    // the second symbol.
                    if (fruit == fruit2 || fruit == fruit3) {
                        matched = fruit;
                    } else if (fruit2 == fruit3) {
                        matched = fruit2;
                    } else {
                        matched = null;
                    }
                    if (matched == null) {
                        AnalyticsActivity analyticsActivity2 = machineScreen.game;
                        Long l2 = Constants.zero;
                        Constants constants2 = analyticsActivity2.listener;
                        if (constants2 != null) {
                            ((FirebaseEventTracker) constants2).logEvent("LOSS", "ZERO", "nothing was won", l2);
                        }
                        // A loss shows 0 and leaves the bank unchanged.
                        machineScreen.scoreDisplay.setScore(0);
                        machineScreen.spinButton.enabled = true;
                    } else {
                        Objects.requireNonNull(machineScreen.gambler);
                        // the reel that does not show the matched pair
                        int oddWheel;
                        // gambleWheel names the odd reel out. Example: A, A, B makes reel 3 odd, so
                        // coins show on left and middle.
                        if (matched != fruit) {
                            oddWheel = 1;
                        } else if (matched != fruit2) {
                            oddWheel = 2;
                        } else if (matched != fruit3) {
                            oddWheel = 3;
                        } else {
                            oddWheel = 0;
                        }
                        // Kept for the gamble respin, which then changes only this reel.
                        machineScreen.gambleWheel = oddWheel;
                        Log.showDebugInfo("Machine", "GambleOne");
                        machineScreen.showGambleBadge = true;
                        if (oddWheel == 1) {
                            machineScreen.showCoinMiddle = true;
                            machineScreen.showCoinRight = true;
                        } else if (oddWheel == 2) {
                            machineScreen.showCoinLeft = true;
                            machineScreen.showCoinRight = true;
                        } else if (oddWheel == 3) {
                            machineScreen.showCoinLeft = true;
                            machineScreen.showCoinMiddle = true;
                        }
                        machineScreen.gambleButton.enabled = true;
                        machineScreen.collectButton.enabled = true;
                        machineScreen.betDisplay.setScore(2);
                        // An interstitial is considered only on a pair while no bonus is running.
                        if (!machineScreen.bonusLabel.visible) {
                            InterstitialAdManager interstitialAdManager = (InterstitialAdManager) machineScreen.game.interstitialAdManager;
                            Objects.requireNonNull(interstitialAdManager);
                            android.util.Log.d("AndroidAdMob", "Time: " + interstitialAdManager.adTimer);
                            float adTimer = interstitialAdManager.adTimer;
                            // For example, with 1 ad shown the gap is 150 seconds. With 0 shown it
                            // is 60, with 2 it is 240, and with 3 to 5 it is 300. More than 5
                            // shows none.
                            int shown = Game.interstitialCount;
                            // the required pause between interstitials grows with the number already shown
                            if (adTimer >= (shown == 1 ? 150 : shown == 2 ? 240 : shown > 2 ? 300 : 60) && shown <= 5) {
                                InterstitialAdManager manager = (InterstitialAdManager) machineScreen.game.interstitialAdManager;
                                // The show is skipped until the activity reports initialized, but
                                // the debug line below is logged either way.
                                if (manager.activity.initialized.get()) {
                                    // Showing is posted to the UI thread, as the AdMob show call
                                    // expects.
                                    manager.activity.runOnUiThread(new InterstitialShowTask(manager));
                                }
                                Log.showDebugInfo("Machine", "showing AdMob interstitial ad");
                            }
                        }
                    }
                }
                // Awards are checked after every scored spin, win or loss.
                Award award = machineScreen.checkAwards(fruit, fruit2, fruit3);
                if (award != null) {
                    Log.showDebugInfo("Machine", "Won: " + award.title);
                    machineScreen.showNewAward(award);
                }
                // The spin sound is stopped, disposed and set to null, so this cleanup runs once
                // per sound.
                Music spinSound = machineScreen.spinSound;
                if (spinSound != null) {
                    spinSound.stop();
                    machineScreen.spinSound.dispose();
                    machineScreen.spinSound = null;
                }
            }
            BonusLabel bonusLabel5 = machineScreen.bonusLabel;
            // While a bonus shows, neither ad timer advances, so bonus time counts toward neither
            // the interstitial gap nor the 100-second rewarded wait.
            if (!bonusLabel5.visible) {
                ((InterstitialAdManager) machineScreen.game.interstitialAdManager).adTimer += delta;
                if (!machineScreen.hasNotice()) {
                    machineScreen.winAnimSpeed += delta;
                    ((RewardedVideoState) machineScreen.game.rewardedVideo).elapsedTime += delta;
                }
            }
            // A reward from RewardedVideoShowTask becomes a 300-second bonus of style 2, shown as
            // 5:00. Clearing rewarded and elapsedTime afterwards keeps the bonus from repeating
            // and restarts the 100-second wait.
            if (((RewardedVideoState) machineScreen.game.rewardedVideo).rewarded) {
                Log.showDebugInfo("Machine", "update()");
                BonusLabel bonusLabel6 = machineScreen.bonusLabel;
                bonusLabel6.visible = true;
                bonusLabel6.style = 2;
                bonusLabel6.label = "2x BONUS";
                bonusLabel6.elapsed = 300.0f;
                bonusLabel6.minutes = 5;
                bonusLabel6.seconds = 0;
                RewardedVideoState rewardedVideoState2 = (RewardedVideoState) machineScreen.game.rewardedVideo;
                Objects.requireNonNull(rewardedVideoState2);
                android.util.Log.d("AndroidRewardedVideo", "rewardOK()");
                rewardedVideoState2.rewarded = false;
                rewardedVideoState2.elapsedTime = 0.0f;
            }
        }
    }
}
