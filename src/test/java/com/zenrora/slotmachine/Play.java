/*
 * Lets a person or a script play the game from the command line. main runs the one test below
 * through JUnitCore, prints failure traces to standard error, and exits with 0 or 1 by the result.
 * The test fills a queue from a reader thread and loops on the main thread: with no line waiting
 * it runs 20 ms of frames; otherwise it acts on the command, prints the machine's state, then
 * lists each activity started since the last line. Saved files are copied in before the activity
 * is built and copied out after it is destroyed.
 */
package com.zenrora.slotmachine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ads.Game;
import app.slot.machine.BonusLabel;
import app.slot.machine.MachineScreen;
import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: MainActivity under Robolectric on a 720 x 1280 screen, with frames going and the
 * Android log on standard output. Reads "tap X Y" (screen pixels, origin top left), "back",
 * "pause", "resume" and "wait MS" from standard input; at its end the activity finishes. As on a
 * phone, the app's files last from one start to the next (in target/play-files) and a browser
 * opens web pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Play {
    /**
     * A new String, so the identity test below matches only this marker and never an input line
     * that happens to read the same.
     */
    private static final String END = new String("end of input");

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Play.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Reading happens off the main thread, so frames keep running while standard input blocks.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The marker is queued whether the input ends or the read fails, so the loop always
            // reaches its end.
            lines.add(END);
        });
        // A daemon thread, so a read still blocked on standard input does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        Path saved = Paths.get("target", "play-files");
        Path filesDir = RuntimeEnvironment.getApplication().getFilesDir().toPath();
        // The saved files are restored before the activity is built, so the game reads them when
        // it starts.
        copy(saved, filesDir);
        GameHarness.addBrowser();
        boolean paused = false;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View view = activity.getWindow().getDecorView();
        System.out.println("> screen " + view.getWidth() + " x " + view.getHeight());
        while (!activity.isFinishing()) {
            // poll does not wait, which lets frames keep running between commands.
            String line = lines.poll();
            if (line == null) {
                GameHarness.frames(20);
                continue;
            }
            // An empty line gives one empty word, which matches no command; an unknown word is
            // ignored, but the state is still printed.
            String[] word = line.trim().split("\\s+");
            // Compared by identity with the marker, not by text.
            if (line == END) {
                activity.finish();
            } else if (word[0].equals("tap")) {
                GameHarness.tap(activity, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            } else if (word[0].equals("back")) {
                GameHarness.back(activity);
            } else if (word[0].equals("pause")) {
                controller.pause();
                paused = true;
            } else if (word[0].equals("resume")) {
                controller.resume();
                paused = false;
            } else if (word[0].equals("wait")) {
                GameHarness.frames(Long.parseLong(word[1]));
            }
            // Read afresh each time from the current listener, after the command has acted.
            MachineScreen machine = ((Game) Gdx.app.getApplicationListener()).gameScreen.world.model;
            BonusLabel bonus = machine.bonusLabel;
            // The bonus time prints as minutes and two-digit seconds, for example 4:07.
            System.out.println("> " + line + ": bank " + machine.bankDisplay.score + ", bet " + machine.betDisplay.score
                    + ", win " + machine.scoreDisplay.score + (machine.showGambleBadge ? ", GAMBLE or COLLECT" : "")
                    + (bonus.visible ? ", " + bonus.label + " " + bonus.minutes + ":" + (bonus.seconds < 10 ? "0" : "") + bonus.seconds : "")
                    + (machine.hasNewAward ? ", new award: " + machine.awardNotice.award.title : "") + (machine.showAwardList ? ", award list" : "")
                    + (machine.showRewardedVideo ? ", rewarded video offer" : "")
                    + (activity.isFinishing() ? ", finishing" : ""));
            // Drains every activity started since the last line, such as a browser opened by the
            // privacy button.
            for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                    started = shadowOf(activity).getNextStartedActivity()) {
                System.out.println("> opened " + started.getAction() + " " + started.getData());
            }
        }
        // Paused here only if a pause command has not already done so, since stop and destroy
        // follow.
        if (!paused) {
            controller.pause();
        }
        controller.stop().destroy();
        // Copied back after the destroy, so anything written while pausing or ending is kept for
        // the next start.
        copy(filesDir, saved);
    }

    /** Copies the files under one directory into another, when the first exists. */
    private static void copy(Path from, Path to) throws IOException {
        // On a first start there is no saved directory yet, so nothing is copied.
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> paths = Files.walk(from)) {
            // Files.walk lists the start directory first, and it relativizes to an empty path, so
            // the target directory itself is created before any file goes into it.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Existing files are overwritten, so the copy always carries the newer side.
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
