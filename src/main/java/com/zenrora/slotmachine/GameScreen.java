/*
 * The game's main screen. show creates the World first, then a renderer and controller that both
 * work on it, and reports the view to analytics; pause and resume pass through to the World. Touch
 * events go to the controller and are always marked as handled. The back key first closes
 * whichever overlay is open, checked in the same order as the renderer, and exits the app only
 * when none is open.
 */
package com.zenrora.slotmachine;

import com.zenrora.libgdxextension.screen.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

public class GameScreen extends BaseScreen<SlotMachine> {

    public static final int ADMOB_BANNER_WIDTH = 320;

    protected World world;

    public GameScreen(SlotMachine game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();

        // Reports the screen view by its name from ScreenType.
        game.sendView(ScreenType.GAME_SCREEN.getName());

        // The World must exist before the renderer and controller, because both are built on it.
        world = new World(game);
        renderer = new GameRenderer(world);
        controller = new GameController(world);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void pause() {
        super.pause();
        world.pause();
    }

    @Override
    public void resume() {
        super.resume();
        world.resume();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returns true whatever the controller returns, so no other input processor receives the
        // touch.
        controller.touchDown(screenX, screenY, pointer, button);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        controller.touchUp(screenX, screenY, pointer, button);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        controller.touchDragged(screenX, screenY, pointer);
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        super.keyDown(keycode);

        // Checks whether back is currently pressed, not the keycode argument, so any key press
        // while back is held takes this path.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (world.getMachine().isShowAchievement()) {
                world.getMachine().clearAchievement();
            } else if (world.getMachine().isShowAwardList()) {
                world.getMachine().clearAwardList();
            } else if (world.getMachine().isShowRewardedVideoNotice()) {
                world.getMachine().clearRewardedVideoNotice();
                // Dismissing the notice with back also disables rewarded video, so
                // isVideoAvailable reports false from then on.
                game.getRewardedVideo().disable();
            } else {
                Gdx.app.exit();
            }
        }

        // Always returns false, even after handling back.
        return false;
    }

}
