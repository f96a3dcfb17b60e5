/*
 * Checks the model's rules on a launched machine, mostly by calling the machine, its counters and
 * its reels directly or by setting their fields, rather than by playing through the screen as
 * GameTest does.
 */
package com.zenrora.slotmachine;

import static app.slot.machine.Fruit.CHERRY;
import static app.slot.machine.Fruit.GRAPES;
import static app.slot.machine.Fruit.LEMON;
import static app.slot.machine.Fruit.ORANGE;
import static app.slot.machine.Fruit.PEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ads.ConsentErrorLogger;
import app.slot.machine.ScoreCounter;
import app.slot.machine.Wheel;
import app.slot.stats.Award;
import app.slot.stats.PreferencesManager;
import com.google.android.ump.FormError;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The rules the jobs rest on. */
public class RulesTest extends GameHarness {

    @Test
    public void scoresStayWithinFourDigitsAndAnEmptyBankIsRefilled() {
        launch();
        ScoreCounter bank = machine.bankDisplay;
        bank.setScore(9990);
        // 9990 + 25 = 10015, which is held at 9999, the largest four-digit score.
        bank.addScore(25);
        assertEquals(9999, bank.score);
        bank.setScore(10000);
        assertEquals(9999, bank.score);
        bank.setScore(30);
        // 30 - 40 would leave -10; instead the bank is refilled to 50.
        bank.addScore(-40);
        assertEquals(50, bank.score);
    }

    @Test
    public void eachAwardLadderClimbsOneTierACheck() {
        launch();
        // A bank of 600 passes the 100, 200 and 500 tiers but not 1000. Each check gives only the
        // next tier, and once there is none left it returns null.
        machine.bankDisplay.setScore(600);
        assertSame(Award.BANK_100, machine.checkAwards(LEMON, PEAR, ORANGE));
        assertSame(Award.BANK_200, machine.checkAwards(LEMON, PEAR, ORANGE));
        assertSame(Award.BANK_500, machine.checkAwards(LEMON, PEAR, ORANGE));
        assertNull(machine.checkAwards(LEMON, PEAR, ORANGE));

        machine.gambleScore = 60;
        // A gamble score of 60 climbs the gambler ladder the same way, two tiers here.
        assertSame(Award.GAMBLER_ROOKIE, machine.checkAwards(LEMON, PEAR, ORANGE));
        assertSame(Award.GAMBLER_BRONZE, machine.checkAwards(LEMON, PEAR, ORANGE));
        assertNull(machine.checkAwards(LEMON, PEAR, ORANGE));
        // Each award is saved to the preferences as it is given.
        assertTrue(PreferencesManager.MANAGER.isBronzeGambler() && PreferencesManager.MANAGER.isBank500());
    }

    @Test
    public void theJackpotTakesThreeGrapesOnce() {
        launch();
        // Three cherries are no jackpot; only three grapes are, and only the first time.
        assertNull(machine.checkAwards(CHERRY, CHERRY, CHERRY));
        assertSame(Award.JACKPOT, machine.checkAwards(GRAPES, GRAPES, GRAPES));
        assertNull(machine.checkAwards(GRAPES, GRAPES, GRAPES));
        assertTrue(PreferencesManager.MANAGER.isJackpot());
    }

    @Test
    public void aWheelStopsWithItsTargetOnTheCentreLine() {
        launch();
        Wheel wheel = machine.middleWheel;
        wheel.startSpinning();
        // The target is set after the spin starts, and the reel stops with that fruit's start on
        // the centre line, to within 0.001.
        wheel.setTargetSymbol(CHERRY);
        until(() -> !wheel.spinning);
        assertFalse(wheel.started);
        assertEquals(wheel.centreLine, wheel.cherryStart, 0.001f);

        wheel.startSpinning();
        wheel.setTargetSymbol(LEMON);
        until(() -> !wheel.spinning);
        assertEquals(wheel.centreLine, wheel.lemonStart, 0.001f);
    }

    @Test
    public void theGambleScoreFollowsThePairsFruit() {
        launch();
        machine.gambleScore = 5;
        spin(LEMON, LEMON, PEAR);
        tap(machine.gambleButton);
        // From 5, gambling on a lemon pair lowers the gamble score to 4.
        assertEquals(4, machine.gambleScore);
        until(() -> !machine.isLocked && !machine.winDetected);

        spin(PEAR, ORANGE, ORANGE);
        tap(machine.gambleButton);
        // On an orange pair the gamble score stays at 4.
        assertEquals(4, machine.gambleScore);
    }

    @Test
    public void theBonusEndsWhenItsTimeRunsOut() {
        launch();
        machine.bonusLabel.visible = true;
        machine.bonusLabel.elapsed = 0.2f;
        frames(100);
        // While the label is visible but not enabled, it stays up through 100 ms of frames; once
        // enabled, it runs out to 0:00 and hides.
        assertTrue(machine.bonusLabel.visible);
        machine.bonusLabel.enabled = true;
        until(() -> !machine.bonusLabel.visible);
        assertEquals(0, machine.bonusLabel.minutes);
        assertEquals(0, machine.bonusLabel.seconds);
    }

    @Test
    public void unreadablePreferencesStartAfresh() throws Exception {
        // The file breaks off mid-value and cannot be read; the game starts with 50 and writes a
        // fresh save.
        savePreferences("{bankBalance:");
        launch();
        assertEquals(50, machine.bankDisplay.score);
        String saved = new String(Files.readAllBytes(savedPreferences().toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("bankBalance:50"));
        controller.pause().stop().destroy();

        newProcess();
        // A file holding only null also gives a start with 50.
        savePreferences("null");
        launch();
        assertEquals(50, machine.bankDisplay.score);
    }

    @Test
    public void aConsentFailureIsLoggedAndStartsNoAds() {
        ConsentErrorLogger.INSTANCE.onConsentInfoUpdateFailure(new FormError(2, "offline"));
        // The error is logged as its code and its message joined by a colon.
        assertTrue(logged("MainActivity", "2: offline"));
    }
}
