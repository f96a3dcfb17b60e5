/*
 * Drives a libGDX screen. render blocks on a frame permit that a java.util.Timer task releases at
 * the mode's frame delay, then updates the machine and the renderer while holding a second
 * semaphore. resize fits a 1.6 aspect game area into the screen, centers it, sets static sizes on
 * RenderState and GameLoop, and rebuilds the renderer's four stages with the world model's actors.
 * renderer and updater must be assigned before the first resize or render; show routes input to
 * this loop and hide removes it.
 */
package game.runtime;

import app.ads.MachineUpdater;
import app.ads.OverlayRenderer;
import app.ads.World;
import game.core.AnalyticsActivity;
import game.render.RenderState;
import app.util.support.SupportHelpers;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Semaphore;

public class GameLoop<T extends AnalyticsActivity> implements Screen, InputProcessor {

    public static final String TAG = "b";

    public T game;

    public RenderState renderer;
	public MachineUpdater updater;
    /**
     * Stays false until the first render, which schedules the timer task and sets it, so the task
     * is scheduled only once.
     */
    public boolean active;

    public Timer timer;

    public final Semaphore frameSemaphore = new Semaphore(/* permits */ 0);   // released by the frame timer task
    /**
     * Starts with one permit; render holds it across update and draw, while the timer task only
     * probes it.
     */
    public final Semaphore updateSemaphore = new Semaphore(/* permits */ 1);

    /**
     * The mode is set to DEFAULT, so unless it changes before the first render, ticks come every
     * round(1000 / 50) = 20 ms.
     */
    public GameLoop(T game) {
        this.game = game;
        // Set the timer
        timer = new Timer();

        // default to normal mode (not splash screen)
        mode = ScreenMode.DEFAULT;
    }

    @Override public void resize(int width, int height) {
        if (AnalyticsActivity.enabled) {
            Gdx.app.log(TAG, "Resizing game");
        }
        // renderer must be an OverlayRenderer or the cast throws ClassCastException; a null
        // renderer fails requireNonNull on the next line.
        OverlayRenderer overlay = (OverlayRenderer) renderer;
        Objects.requireNonNull(overlay);
        if (AnalyticsActivity.enabled) {
            Gdx.app.log("Renderer", "Target size: 1280 x 800");
            Gdx.app.log("Renderer", SupportHelpers.concatIntPair("Resizing game to: ", width, " x ", height));
        }
        screenWidth = width;
        screenHeight = height;
        // Always the long side over the short side, so the value is at least 1 in either
        // orientation, e.g. 1280x720 gives 1.78.
        RenderState.aspectRatio = width >= height ? (float) width / height : (float) height / width;
        if (AnalyticsActivity.enabled) {
            Gdx.app.log("Renderer", SupportHelpers.startBuilder("AspectRatio: ").append(RenderState.aspectRatio).toString());
        }

        // Fit a 1.6 aspect ratio game area into the screen
        float aspectRatio = RenderState.aspectRatio;
        // Landscape 1280x720: the ratio 1.78 is above 1.6, so gameHeight is 720 and gameWidth is
        // (int)(720 * 1.6) = 1152, leaving bars at the sides.
        if (RenderState.landscape) {
            // A narrower screen such as 1024x768 (ratio 1.33) fills the width, and gameHeight =
            // (int)(1024 / 1.6) = 640 leaves bars above and below.
            if (aspectRatio < 1.6F) {
                gameWidth = screenWidth;
                gameHeight = (int) (gameWidth / 1.6F);
            } else if (aspectRatio > 1.6F) {
                gameHeight = screenHeight;
                gameWidth = (int) (gameHeight * 1.6F);
            } else {
                gameHeight = screenHeight;
                gameWidth = screenWidth;
            }
        } else {
            // In portrait the height is the long side: 720x1280 gives 1.78, so gameWidth is 720
            // and gameHeight is (int)(720 * 1.6) = 1152.
            if (aspectRatio < 1.6F) {
                gameHeight = screenHeight;
                gameWidth = (int) (gameHeight / 1.6F);
            } else if (aspectRatio > 1.6F) {
                gameWidth = screenWidth;
                gameHeight = (int) (gameWidth * 1.6F);
            } else {
                gameHeight = screenHeight;
                gameWidth = screenWidth;
            }
        }
        // From here on the static aspectRatio holds the fitted game-area ratio, not the screen's,
        // so later reads see 1.6.
        RenderState.aspectRatio = 1.6F;
        if (AnalyticsActivity.enabled) {
            Gdx.app.log("Renderer", SupportHelpers.startBuilder("Screen width: ").append(screenWidth).append(", height: ").append(screenHeight).toString());
            Gdx.app.log("Renderer", SupportHelpers.startBuilder("Game width: ").append(gameWidth).append(", height: ").append(gameHeight).toString());
            Gdx.app.log("Renderer", SupportHelpers.startBuilder("AspectRatio: ").append(RenderState.aspectRatio).toString());
        }

        boolean landscape = RenderState.landscape;
        // With the default 16 by 10 virtual size, landscape 1152 by 720 gives 1152 / 16 = 72
        // pixels per unit on x and 720 / 10 = 72 on y.
        overlay.unitsX = (float) gameWidth / (landscape ? overlay.virtualWidth : overlay.virtualHeight);
        overlay.unitsY = (float) gameHeight / (landscape ? overlay.virtualHeight : overlay.virtualWidth);
        // The int height is divided as a float against a reference of 800 in landscape or 1280 in
        // portrait, so 720 / 800 gives 0.9.
        RenderState.pixelScale = gameHeight / (landscape ? 800.0F : 1280.0F);
        RenderState.virtualSize = RenderState.landscape ? overlay.virtualWidth : overlay.virtualHeight;
        if (AnalyticsActivity.enabled) {
            Gdx.app.log("Renderer", SupportHelpers.startBuilder("Pixels per Unit: ").append(overlay.unitsX).append(", ").append(overlay.unitsY).toString());
            Gdx.app.log("Renderer", "PixelsperUnit: 0.0");
        }

        // Center the game area on the screen
        Viewport viewport = new FitViewport(gameWidth, gameHeight);
        overlay.viewport = viewport;
        // Each offset is half the leftover space: (1280 - 1152) / 2 = 64 pixels on x and 0 on y in
        // the landscape example.
        viewport.setScreenX((int) ((screenWidth - gameWidth) / 2.0F));
        viewport.setScreenY((int) ((screenHeight - gameHeight) / 2.0F));
        overlay.camera = new OrthographicCamera(gameWidth, gameHeight);
        // Centering the camera on the game area maps world coordinates from 0 to gameWidth and 0
        // to gameHeight onto the viewport.
        overlay.camera.position.set(gameWidth * 0.5F, gameHeight * 0.5F, 0.0F);
        overlay.viewport.setCamera(overlay.camera);
        if (AnalyticsActivity.enabled) {
            Gdx.app.log("Renderer", "Camera set!");
        }

        // All four stages share one viewport and are rebuilt on every resize; the old ones are
        // disposed first, since each owns its batch.
        if (overlay.stage != null) {
            overlay.stage.dispose();
            overlay.newAwardStage.dispose();
            overlay.awardListStage.dispose();
            overlay.rewardedVideoStage.dispose();
        }
        overlay.stage = new Stage(overlay.viewport);
        overlay.newAwardStage = new Stage(overlay.viewport);
        overlay.awardListStage = new Stage(overlay.viewport);
        overlay.rewardedVideoStage = new Stage(overlay.viewport);
        World world = overlay.world;
        // The scale is unitsY cast to int, so a fractional 72.9 pixels per unit becomes 72.
        world.model.applyScale((int) overlay.unitsY);
        // A scene2d stage draws actors in the order they were added, so the background goes first,
        // then the three wheels and the model, with the displays on top.
        overlay.stage.addActor(overlay.world.model.whiteBackground);
        overlay.stage.addActor(overlay.world.model.leftWheel);
        overlay.stage.addActor(overlay.world.model.middleWheel);
        overlay.stage.addActor(overlay.world.model.rightWheel);
        overlay.stage.addActor(overlay.world.model);
        overlay.stage.addActor(overlay.world.model.bankDisplay);
        overlay.stage.addActor(overlay.world.model.betDisplay);
        overlay.stage.addActor(overlay.world.model.scoreDisplay);
        // Each of the other stages holds one OK button with its text; the rewarded video stage
        // also gets a cancel button.
        overlay.newAwardStage.addActor(overlay.world.model.newAwardOkButton);
        overlay.newAwardStage.addActor(overlay.world.model.awardNotice);
        overlay.awardListStage.addActor(overlay.world.model.awardListOkButton);
        overlay.awardListStage.addActor(overlay.world.model.awardList);
        overlay.rewardedVideoStage.addActor(overlay.world.model.rewardedOkButton);
        overlay.rewardedVideoStage.addActor(overlay.world.model.rewardedVideoText);
        overlay.rewardedVideoStage.addActor(overlay.world.model.rewardedCancelButton);
    }

    @Override public void pause() {
        if (AnalyticsActivity.enabled) {
            Gdx.app.log(TAG, "Pausing game");
        }
    }

    @Override public void resume() {
        if (AnalyticsActivity.enabled) {
            Gdx.app.log(TAG, "Resuming game");
        }
    }

    // Frame timing mode
    public ScreenMode mode;

    /**
     * Static, so the sizes from the last resize can be read without a GameLoop reference.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int gameWidth;
    public static int gameHeight;

    // Controller code!
    @Override public boolean keyDown(int keycode) {

        // Checks whether MENU is held, whichever key raised the event; its only effect is a null
        // check on game, and returning false reports every key as unhandled.
        if (Gdx.input.isKeyPressed(Input.Keys.MENU)) {
            Objects.requireNonNull(game);
        }
        return false;
    }

    @Override public boolean keyTyped(char character) {
        return false;
    }

    @Override public void show() {
        Input input = Gdx.input;
        synchronized (input) {
            input.setInputProcessor(this);
        }
        // Catch the back and menu keys
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        // Caught keys are not handled by the system, so BACK does not close the activity by
        // default.
        Gdx.input.setCatchKey(Input.Keys.MENU, true);
    }

    /**
     * Waits for the frame timer's permit, then updates the machine and draws it. The timer is
     * started on the first frame.
     */
    @Override public void render(float delta) {
        if (!active) {
            // Scheduled with no initial delay, and mode is read only here, so a later change of
            // mode does not alter the period.
            timer.scheduleAtFixedRate(new SemaphoreReleaseTask(this), 0, mode.frameDelay);
            active = true;
        }
        try {
            // Blocks the render thread until the timer task releases a permit; only the task
            // releases, and only when none is available, so at most one permit is ever pending.
            frameSemaphore.acquire();
            // Held while the frame updates and draws, so a timer tick meanwhile is skipped.
            updateSemaphore.acquire();
            // The machine updates before the renderer runs, so each frame draws the state after
            // this tick.
            updater.updateMachine(delta);
            renderer.update(delta);
            updateSemaphore.release();
        } catch (InterruptedException e) {
            // An interrupt skips this frame.
            e.printStackTrace();
        }
    }

    @Override public void hide() {
        // Clearing the processor stops key and touch events reaching this loop while the screen is
        // hidden; show installs it again.
        Gdx.input.setInputProcessor(null);
    }

    /**
     * Stops the frame timer. Game.dispose releases the renderer's stages, and nothing else here
     * holds native resources.
     */
    @Override public void dispose() {
        // A cancelled Timer accepts no new tasks, and active is left true, so render will not try
        // to schedule on it again.
        timer.cancel();
    }

    // ------------------- IUNUSEDMETHODS -------------------- //
    @Override public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Touch, mouse, scroll and key-up events are ignored; returning false reports them as
        // unhandled.
        return false;
    }

    @Override public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override public boolean keyUp(int keycode) {
        return false;
    }

    @Override public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
