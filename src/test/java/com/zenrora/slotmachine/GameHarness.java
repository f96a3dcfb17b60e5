/*
 * Base for the Robolectric game tests. Each test resets the process-wide preference cache and ad
 * count, launches MainActivity, and keeps the controller, the activity and the game's
 * MachineScreen in fields. Time moves only when a test calls frames or until, which idle the main
 * looper in 20 ms steps so that posted frames run. Taps and back presses are sent as Android
 * events through the activity, so they take the same input path as on a phone. stopReels and spin
 * skip the random reels: they write the model's fields and then wait for the frames to score the
 * result.
 */
package com.zenrora.slotmachine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.ads.Game;
import app.slot.machine.Fruit;
import app.slot.machine.MachineScreen;
import app.slot.stats.PreferencesManager;
import app.ui.button.AbstractButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import game.runtime.GameLoop;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Runs MainActivity under Robolectric as the start does, with its frames driven by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameHarness {
    /**
     * These three are set by launch and stay null before it runs; a second launch in one test
     * replaces them.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected MachineScreen machine;

    /** Each test is a new process: no preferences cached yet, no interstitial shown yet. */
    @Before
    public void newProcess() throws Exception {
        // The field is private, so it is reached by reflection; clearing it makes the next launch
        // read the saved file rather than a value cached by an earlier test.
        Field props = PreferencesManager.class.getDeclaredField("props");
        props.setAccessible(true);
        props.set(PreferencesManager.MANAGER, null);
        // interstitialCount is static, so without this reset the shows in one test would count
        // toward the next test's limit.
        Game.interstitialCount = 0;
    }

    /**
     * The file the game saves its preferences to, under the app's files dir; tests write it before
     * a launch to seed the start, and read it afterwards to check what was saved.
     */
    protected static File savedPreferences() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "slotmachine-properties-v1.json");
    }

    protected static void savePreferences(String json) throws Exception {
        Files.write(savedPreferences().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected void launch() {
        // setup() takes the activity through create, start, resume and visible, and the visible
        // step lays out the game view, which creates the game.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Read from the listener MainActivity handed to libGDX, which is only reachable once setup
        // has set Gdx.app.
        machine = ((Game) Gdx.app.getApplicationListener()).gameScreen.world.model;
        // A short run of frames lets the first frames draw before the test acts.
        frames(60);
    }

    /** Runs frames on the main looper for about the given real time. */
    protected static void frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so at least one 20 ms step runs even for 0. The loop is timed by the wall
        // clock, while each step moves Robolectric's clock by 20 ms and runs what is due, so how
        // much simulated time passes depends on the host's speed.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any frame runs, so a condition that is already true
        // returns at once. Otherwise frames run in 20 ms batches until it holds, or until 10 s of
        // real time pass and the assertion fails with "timed out".
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            frames(20);
        }
    }

    /** A touch down and up on the screen pixel at the button's centre. */
    protected void tap(AbstractButton button) {
        Rectangle rect = button.viewport;
        // The viewport is in game units with y counting up from the bottom. So x gets half the
        // spare screen width added, and y is flipped against the game height and then moved down
        // by half the spare height. For example, a 200 x 100 button at (100, 200), in a 720 x 1280
        // game on a 720 x 1280 screen, is tapped at x 200, y 1280 - 250 = 1030.
        float x = rect.x + rect.width / 2 + (GameLoop.screenWidth - GameLoop.gameWidth) / 2;
        float y = GameLoop.gameHeight - (rect.y + rect.height / 2) + (GameLoop.screenHeight - GameLoop.gameHeight) / 2;
        tap(activity, x, y);
    }

    /** A touch down and up at screen pixels x, y (origin top left). */
    protected static void tap(Activity activity, float x, float y) {
        View view = activity.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        // Down and up share one time and position and carry no modifier keys; they go to the decor
        // view so the touch travels down to the game's view like a real one.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static void back(Activity activity) {
        // A down and an up make one press; GameTest checks that another key pressed between them
        // means no back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A browser on the phone: an activity that views http and https pages. */
    protected static void addBrowser() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // With the activity and its filter registered, a VIEW intent for an http or https address
        // resolves, so the app finds something that can open the page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    protected static boolean logged(String tag, String text) {
        // Matches any message logged under the tag that contains the text, so a test can check
        // part of a longer log line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Stops the reels on the given fruits, as the machine's last step does, and waits for the score. */
    protected void stopReels(Fruit left, Fruit middle, Fruit right) {
        // Clearing the lock and the count of reels still to stop leaves the machine as if its
        // reels had halted. The targets are set before winDetected so that the scoring which
        // winDetected triggers reads these fruits.
        machine.isLocked = false;
        machine.wheelsToStop = 0;
        machine.leftWheel.setTargetSymbol(left);
        machine.middleWheel.setTargetSymbol(middle);
        machine.rightWheel.setTargetSymbol(right);
        machine.winDetected = true;
        // Returns once the game has scored the result and cleared winDetected, or fails after 10
        // s.
        until(() -> !machine.winDetected);
    }

    protected void spin(Fruit left, Fruit middle, Fruit right) {
        // The assertion confirms that the tap really started a spin before the result is forced.
        tap(machine.spinButton);
        assertTrue(machine.isLocked);
        stopReels(left, middle, right);
    }
}
