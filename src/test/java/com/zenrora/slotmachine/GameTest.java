/*
 * Plays the app through its screen as a player would: each test launches MainActivity, acts with
 * taps, back presses and frames, and checks the machine's fields, the saved preferences, the ad
 * helpers and the Android log. A fresh start has 50 in the bank and each spin takes a bet of 1, so
 * most tests expect 49 after one spin. spin and stopReels fix the fruits so that payouts are
 * known. Tests that need a later state, such as a due ad, set the field that times it and then
 * wait for the frames to act.
 */
package com.zenrora.slotmachine;

import static app.slot.machine.Fruit.CHERRY;
import static app.slot.machine.Fruit.GRAPES;
import static app.slot.machine.Fruit.LEMON;
import static app.slot.machine.Fruit.ORANGE;
import static app.slot.machine.Fruit.PEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import app.ads.Game;
import app.ads.GameScreen;
import app.ads.InterstitialAdManager;
import app.ads.OverlayRenderer;
import app.slot.machine.Fruit;
import app.slot.stats.Award;
import app.slot.stats.PreferencesManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** One test a job, through MainActivity as the start plays it. */
public class GameTest extends GameHarness {

    @Test
    public void startGathersConsentStartsAdsAndReadsTheSavedBank() throws Exception {
        // Names are unquoted, as the game itself writes them; bank100 records the first bank award
        // as already collected.
        savePreferences("{bankBalance:120,gambleScore:7,bank100:true}");
        launch();
        assertTrue(logged("MainActivity", "Consent has been gathered!"));
        assertTrue(activity.initialized.get());
        assertNotNull(((InterstitialAdManager) activity.interstitialAdManager).interstitialAd);
        assertTrue(activity.rewardedVideoHelper.adLoaded);
        assertTrue(((Game) Gdx.app.getApplicationListener()).getScreen() instanceof GameScreen);
        assertTrue(logged("FirebaseAnalytics", "VIEW {name=GameScreen}"));
        assertEquals(120, machine.bankDisplay.score);
        assertEquals(7, machine.gambleScore);
        assertTrue(Award.BANK_100.collected);
        assertFalse(Award.BANK_200.collected);

        // A resize, such as a turn of the phone, frees the stages it replaces with their batches.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        // The spin button's hit-area pixmap belongs to a stage that the resize replaces, so it
        // must end up disposed. An unchanged shader count shows that every new batch's shader was
        // matched by an old one being freed.
        Pixmap hitArea = machine.spinButton.pixmap;
        Gdx.app.getApplicationListener().resize(720, 1280);
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
        assertTrue(hitArea.isDisposed());
    }

    @Test
    public void aSpinStopsTheReelsInTurnAndScoresTheirFruits() {
        launch();
        tap(machine.spinButton);
        // The tap takes the bet at once, 50 - 1 = 49, before the reels stop.
        assertEquals(49, machine.bankDisplay.score);
        until(() -> !machine.isLocked && !machine.winDetected);
        assertFalse(machine.leftWheel.started || machine.middleWheel.started || machine.rightWheel.started);
        Fruit left = machine.leftWheel.targetSymbol;
        Fruit middle = machine.middleWheel.targetSymbol;
        Fruit right = machine.rightWheel.targetSymbol;
        // The reels land at random here, so the test checks whichever of the three outcomes came
        // up.
        if (left == middle && left == right) {
            assertEquals(left.points, machine.scoreDisplay.score);
            assertEquals(49 + left.points, machine.bankDisplay.score);
        } else if (left == middle || left == right || middle == right) {
            assertTrue(machine.showGambleBadge);
            assertEquals(2, machine.betDisplay.score);
        } else {
            assertEquals(0, machine.scoreDisplay.score);
            assertEquals(49, machine.bankDisplay.score);
        }
    }

    @Test
    public void threeOfAKindPaysTheFruitsPointsDoubledInABonus() {
        launch();
        spin(LEMON, LEMON, LEMON);
        assertEquals(5, machine.scoreDisplay.score);
        // 50 - 1 + 5 = 54, and the bank is saved the moment the win is paid.
        assertEquals(54, machine.bankDisplay.score);
        assertEquals(54, PreferencesManager.MANAGER.getBankBalance());
        assertTrue(logged("FirebaseAnalytics", "WIN {action=THREE, label=LEMON"));
        assertTrue(machine.spinButton.enabled);

        machine.bonusLabel.visible = true;
        machine.bonusLabel.elapsed = 300;
        // With the bonus showing, three pears take the bank from 54 - 1 = 53 to 83, a win of 30.
        spin(PEAR, PEAR, PEAR);
        assertEquals(30, machine.scoreDisplay.score);
        assertEquals(83, machine.bankDisplay.score);
    }

    @Test
    public void aPairOffersTheGambleOnTheOddReel() {
        launch();
        spin(CHERRY, PEAR, CHERRY);
        assertTrue(machine.showGambleBadge);
        // Here the odd reel is the middle one, and gambleWheel holds 2 for it.
        assertEquals(2, machine.gambleWheel);
        assertTrue(machine.gambleButton.enabled && machine.collectButton.enabled);
        assertFalse(machine.spinButton.enabled);
        assertEquals(2, machine.betDisplay.score);
        assertTrue(machine.showCoinLeft && !machine.showCoinMiddle && machine.showCoinRight);
        // A pair pays nothing yet; the bank stays at 49 until the player gambles or collects.
        assertEquals(49, machine.bankDisplay.score);
    }

    @Test
    public void nothingMatchingIsALoss() {
        launch();
        spin(LEMON, PEAR, GRAPES);
        assertEquals(0, machine.scoreDisplay.score);
        assertEquals(49, machine.bankDisplay.score);
        assertFalse(machine.showGambleBadge);
        assertTrue(machine.spinButton.enabled);
        assertTrue(logged("FirebaseAnalytics", "LOSS {action=ZERO"));
    }

    @Test
    public void gambleSpinsTheOddReelAgainAndMovesTheGambleScore() {
        launch();
        spin(CHERRY, CHERRY, PEAR);
        tap(machine.gambleButton);
        // Gambling on a cherry pair raises the gamble score from 0 to 1 and saves it at once.
        assertEquals(1, machine.gambleScore);
        assertEquals(1, PreferencesManager.MANAGER.getGambleScore());
        // Only the odd reel, the right one, spins again.
        assertTrue(machine.isLocked && machine.rightWheel.started);
        assertFalse(machine.leftWheel.started || machine.middleWheel.started);
        assertFalse(machine.gambleButton.enabled || machine.collectButton.enabled);
        until(() -> !machine.isLocked && !machine.winDetected);
        assertFalse(machine.showGambleBadge);
        assertTrue(machine.spinButton.enabled);
        // Once the gamble is over, the bet display is back to 1.
        assertEquals(1, machine.betDisplay.score);
    }

    @Test
    public void collectPaysTwoIntoTheBank() {
        launch();
        spin(ORANGE, PEAR, PEAR);
        tap(machine.collectButton);
        // Collect pays the pair's 2 into the bank: 49 + 2 = 51.
        assertEquals(2, machine.scoreDisplay.score);
        assertEquals(51, machine.bankDisplay.score);
        assertEquals(51, PreferencesManager.MANAGER.getBankBalance());
        assertFalse(machine.showGambleBadge || machine.gambleButton.enabled || machine.collectButton.enabled);
        assertFalse(machine.showCoinMiddle || machine.showCoinRight);
        assertTrue(machine.spinButton.enabled);
        assertEquals(1, machine.betDisplay.score);
    }

    @Test
    public void aNewAwardShowsItsNoticeUntilOk() throws Exception {
        // A bank of 99, less the bet of 1, plus 5 for three lemons gives 103, which crosses 100
        // and earns BANK_100.
        savePreferences("{bankBalance:99}");
        launch();
        spin(LEMON, LEMON, LEMON);
        assertTrue(machine.hasNewAward);
        assertSame(Award.BANK_100, machine.awardNotice.award);
        assertTrue(PreferencesManager.MANAGER.isBank100());
        assertTrue(logged("FirebaseAnalytics", "NEW_AWARD"));
        // While the notice is showing, SPIN and the award list are off, so no tap can start play
        // underneath it.
        assertFalse(machine.spinButton.enabled || machine.awardListButton.enabled);

        tap(machine.newAwardOkButton);
        assertFalse(machine.hasNewAward);
        assertTrue(machine.spinButton.enabled && machine.awardListButton.enabled);

        // An award on a pair leaves SPIN off after OK until the gamble is played.
        machine.bankDisplay.score = 201;
        // 201 - 1 = 200, and a pair pays nothing, so the bank reaches the BANK_200 tier.
        spin(LEMON, LEMON, PEAR);
        assertSame(Award.BANK_200, machine.awardNotice.award);
        tap(machine.newAwardOkButton);
        assertTrue(machine.showGambleBadge && machine.awardListButton.enabled);
        assertFalse(machine.spinButton.enabled);
    }

    @Test
    public void awardsOpensTheListAndOkClosesIt() {
        launch();
        tap(machine.awardListButton);
        assertTrue(machine.showAwardList);
        assertTrue(logged("FirebaseAnalytics", "VIEW {name=AwardListScreen}"));
        // With the award list open, a spin tap starts nothing.
        tap(machine.spinButton);
        assertFalse(machine.isLocked);

        tap(machine.awardListOkButton);
        assertFalse(machine.showAwardList);
    }

    @Test
    public void theRewardedVideoIsOfferedAfter100sAndPaysA2xBonus() {
        launch();
        frames(100);
        assertFalse(machine.showRewardedVideo);
        // Frames alone do not bring the offer within 100 ms; setting the helper's timer to 100
        // makes it due.
        activity.rewardedVideoHelper.elapsedTime = 100;
        until(() -> machine.showRewardedVideo);

        tap(machine.rewardedOkButton);
        // OK plays the video. Once the reward comes, a 2x bonus shows for 5 minutes, and the
        // helper counts the reward, clears its flag and restarts its timer.
        until(() -> machine.bonusLabel.visible);
        assertFalse(machine.showRewardedVideo);
        assertEquals(2, machine.bonusLabel.style);
        assertEquals("2x BONUS", machine.bonusLabel.label);
        assertEquals(5, machine.bonusLabel.minutes);
        assertEquals(1, activity.rewardedVideoHelper.rewardCount);
        assertFalse(activity.rewardedVideoHelper.rewarded);
        assertTrue(activity.rewardedVideoHelper.elapsedTime < 100);

        machine.bonusLabel.visible = false;
        activity.rewardedVideoHelper.elapsedTime = 100;
        until(() -> machine.showRewardedVideo);
        tap(machine.rewardedCancelButton);
        assertFalse(machine.showRewardedVideo);
        // After a cancel, even a full timer brings no new offer within these frames.
        activity.rewardedVideoHelper.elapsedTime = 100;
        frames(100);
        assertFalse(machine.showRewardedVideo);
    }

    @Test
    public void interstitialsWaitLongerAfterEachShowUpToTheSessionsCap() {
        launch();
        InterstitialAdManager ads = (InterstitialAdManager) activity.interstitialAdManager;
        // The wait before the first, second, third and fourth interstitial.
        int[] wait = {60, 150, 240, 300};
        for (int shown = 0; shown < wait.length; shown++) {
            // Three below the wait, a collect shows no ad and the count stays the same. At the
            // wait itself, the next collect shows an ad and the timer restarts near 0. On the
            // first pass that means 57 gives no ad and 60 gives one.
            ads.adTimer = wait[shown] - 3;
            spin(CHERRY, CHERRY, PEAR);
            tap(machine.collectButton);
            assertEquals(shown, Game.interstitialCount);
            ads.adTimer = wait[shown];
            spin(CHERRY, CHERRY, PEAR);
            tap(machine.collectButton);
            assertEquals(shown + 1, Game.interstitialCount);
            assertTrue(ads.adTimer < 3);
        }
        // With the count set to 6 and the timer far past every wait, a spin leaves the count at 6.
        Game.interstitialCount = 6;
        ads.adTimer = 1000;
        spin(CHERRY, CHERRY, PEAR);
        assertEquals(6, Game.interstitialCount);
    }

    @Test
    public void privacyOpensThePolicyWhenABrowserCan() {
        launch();
        tap(machine.privacyButton);
        // With no app that can view web pages, the button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        addBrowser();
        tap(machine.privacyButton);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Once a browser is present, the same tap starts a VIEW intent for the policy page.
        assertEquals("/privacy/privacy-policy.html", started.getData().getPath());
    }

    @Test
    public void backClosesTheOpenNoticeAndWithNoneEndsTheActivity() {
        launch();
        // Back first closes the open award notice and turns back on the buttons the notice had
        // turned off.
        machine.showNewAward(Award.JACKPOT);
        back(activity);
        assertFalse(machine.hasNewAward);
        assertTrue(machine.spinButton.enabled && machine.awardListButton.enabled);

        tap(machine.awardListButton);
        back(activity);
        assertFalse(machine.showAwardList);

        activity.rewardedVideoHelper.elapsedTime = 100;
        until(() -> machine.showRewardedVideo);
        back(activity);
        assertFalse(machine.showRewardedVideo);
        // Backing out of the rewarded offer starts the helper loading again and does not end the
        // activity.
        assertTrue(activity.rewardedVideoHelper.loading);
        assertFalse(activity.isFinishing());

        // Another key pressed while back is held is no second back.
        machine.showNewAward(Award.JACKPOT);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // With nothing open, back finishes the activity.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBankIsSavedAndReadBackByTheNextStart() throws Exception {
        launch();
        spin(LEMON, PEAR, GRAPES);
        String saved = new String(Files.readAllBytes(savedPreferences().toPath()), StandardCharsets.UTF_8);
        // The loss is saved straight after the spin.
        assertTrue(saved, saved.contains("bankBalance:49"));
        GameScreen screen = ((Game) Gdx.app.getApplicationListener()).gameScreen;
        controller.pause().stop().destroy();
        // The ended game's frame timer stops, and its stages are disposed, which empties them.
        screen.frameSemaphore.drainPermits();
        Thread.sleep(100);
        assertEquals(0, screen.frameSemaphore.availablePermits());
        OverlayRenderer overlay = (OverlayRenderer) screen.renderer;
        assertEquals(0, overlay.newAwardStage.getActors().size + overlay.awardListStage.getActors().size + overlay.rewardedVideoStage.getActors().size);

        // newProcess clears the cached preferences, so this launch has to read the file.
        newProcess();
        launch();
        assertEquals(49, machine.bankDisplay.score);
    }

    @Test
    public void touchesAreIgnoredWhilePaused() {
        launch();
        controller.pause();
        // Frame ticks while paused leave at most one frame waiting, not a burst for the resume.
        frames(200);
        assertTrue(((Game) Gdx.app.getApplicationListener()).gameScreen.frameSemaphore.availablePermits() <= 1);
        // While the game is paused, a tap neither spins nor takes the bet.
        tap(machine.spinButton);
        assertFalse(machine.isLocked);
        assertEquals(50, machine.bankDisplay.score);

        controller.resume();
        // After the resume, the same tap spins and takes 1.
        tap(machine.spinButton);
        assertTrue(machine.isLocked);
        assertEquals(49, machine.bankDisplay.score);
    }
}
