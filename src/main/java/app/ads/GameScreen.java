/*
 * Game screen that builds the slot-machine world when shown and routes pause, touch and Back-key
 * input to the machine model. While the model is paused, all touches are dropped. Otherwise the
 * main buttons get touches only when no notice is up, and at most one notice takes input, checked
 * in the order new award, award list, rewarded video. The Back key closes the topmost notice in
 * that same order and exits the app when no notice is shown.
 */
package app.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.zenrora.libgdxextension.Log;

import app.slot.machine.MachineScreen;
import game.core.AnalyticsActivity;
import game.runtime.GameLoop;

/**
 * Sets up world, renderer and listener in show, so pause, resume and keyDown rely on it
 * having run first.
 */
public class GameScreen extends GameLoop<Game> {
    public World world;

    public GameScreen(Game game) {
        super(game);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {
        super.show();

        game.sendEvent("GameScreen");

        // The world is created before the renderer and updater because both are built from it and
        // read its model, so this order must stay.
        world = new World(game);
        renderer = new OverlayRenderer(world);
        updater = new MachineUpdater(world);
    }

    @Override
    public void pause() {
        if (AnalyticsActivity.enabled) Gdx.app.log(TAG, "Pausing game");
        // While this flag is set, touchDown and touchUp ignore all input.
        world.model.paused = true;
    }

    @Override
    public void resume() {
        if (AnalyticsActivity.enabled) Gdx.app.log(TAG, "Resuming game");
        world.model.paused = false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // The updater holds the same World that show created, so this is the model that pause and
        // keyDown change.
        MachineScreen machine = updater.world.model;

        if (!machine.paused) {
            if (! machine.hasNotice()) {
                machine.spinButton.touchDown(x, y);
                machine.gambleButton.touchDown(x, y);
                machine.collectButton.touchDown(x, y);
                machine.awardListButton.touchDown(x, y);

                machine.privacyButton.touchDown(x, y);
            }

            // only one notice at a time takes input
            if (machine.hasNewAward) {
                machine.newAwardOkButton.touchDown(x, y);
            }
            else if (machine.showAwardList) {
                machine.awardListOkButton.touchDown(x, y);
            }
            else if (machine.showRewardedVideo) {
                Log.showDebugInfo("Machine", "touching rewardedvideo notice");

                machine.rewardedOkButton.touchDown(x, y);
                machine.rewardedCancelButton.touchDown(x, y);
            }

            // Logs the coordinates of every touch that arrives while not paused, whether or not it
            // hit a button.
            Log.showDebugInfo("Machine", "x: " + x + ", y=" + y);
        }

        // Returns true even while paused, so the touch counts as handled.
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        MachineScreen machine = updater.world.model;

        if (!machine.paused) {
            if (! machine.hasNotice()) {
                machine.spinButton.touchUp(x, y);
                machine.gambleButton.touchUp(x, y);
                machine.collectButton.touchUp(x, y);
                machine.awardListButton.touchUp(x, y);

                machine.privacyButton.touchUp(x, y);
            }

            // Uses the same conditions as touchDown, so a press and its release reach the same
            // buttons as long as the notice state has not changed between them.
            if (machine.hasNewAward) {
                machine.newAwardOkButton.touchUp(x, y);
            }
            else if (machine.showAwardList) {
                machine.awardListOkButton.touchUp(x, y);
            }
            else if (machine.showRewardedVideo) {
                machine.rewardedOkButton.touchUp(x, y);
                machine.rewardedCancelButton.touchUp(x, y);
            }
        }
        return true;
    }

    @Override //Android Back key to dismiss notices
    public boolean keyDown(int keycode) {
        super.keyDown(keycode);

        if (keycode == Input.Keys.BACK) {
            if (world.model.hasNewAward) {
                world.model.hasNewAward = false;
                // Dismissing a new award re-enables the spin and award list buttons, spin only
                // once no gamble is pending.
                world.model.spinButton.enabled = !world.model.showGambleBadge;
                world.model.awardListButton.enabled = true;
            } else if (world.model.showAwardList) {
                world.model.showAwardList = false;
            } else if (world.model.showRewardedVideo) {
                // The next line casts game.rewardedVideo to RewardedVideoState, which throws
                // ClassCastException if the handler is some other type.
                world.model.clearRewardedVideoNotice();
                ((RewardedVideoState) game.rewardedVideo).loading = true;
            } else {
                // Only reached when no notice is showing.
                Gdx.app.exit();
            }
        }

        // tell the system this key isn't handled
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        // Drags are consumed and otherwise ignored.
        return true;
    }
}
