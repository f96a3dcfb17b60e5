package game.runtime;

import app.ads.MachineUpdater;
import app.ads.OverlayRenderer;
import app.ads.Game;
import app.ads.World;
import game.core.AnalyticsActivity;
import game.render.RenderState;
import app.util.support.SupportHelpers;
import c.c.a.k;
import c.c.a.i;
import c.c.a.e;
import c.c.a.n.a.l;
import c.c.a.p.h;
import c.c.a.s.a.g;

import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.Semaphore;

public class GameLoop<T extends AnalyticsActivity> implements k, i {

    public static final String TAG = "b";

    public T game;

    public RenderState renderer;
	public MachineUpdater listener;
    public boolean active;

    public Timer timer;

    public final Semaphore frameSemaphore = new Semaphore(/* permits */ 0);   // released by the frame timer task
    /**
     * Starts with one permit, which the timer task takes briefly to see whether it is held.
     */
    public final Semaphore updateSemaphore = new Semaphore(/* permits */ 1);

    public GameLoop(T game) {
        this.game = game;
        // Set the timer
        timer = new Timer();

        // default to normal mode (not splash screen)
        mode = ScreenMode.DEFAULT;
    }

    @Override public void a(int width, int height) {
        if (AnalyticsActivity.enabled) {
            e.a.j(TAG, "Resizing game");
        }
        OverlayRenderer overlay = (OverlayRenderer) renderer;
        // Throws NullPointerException here when no renderer is set.
        Objects.requireNonNull(overlay);
        if (AnalyticsActivity.enabled) {
            e.a.j("Renderer", "Target size: 1280 x 800");
            e.a.j("Renderer", SupportHelpers.concatIntPair("Resizing game to: ", width, " x ", height));
        }
        screenWidth = width;
        screenHeight = height;
        // Long side over short side, so at least 1 for nonzero sizes: 1920 x 1080 gives 1.78.
        RenderState.aspectRatio = width >= height ? (float) width / height : (float) height / width;
        if (AnalyticsActivity.enabled) {
            e.a.j("Renderer", SupportHelpers.startBuilder("AspectRatio: ").append(RenderState.aspectRatio).toString());
        }

        // Fit a 1.6 aspect ratio game area into the screen
        float aspectRatio = RenderState.aspectRatio;
        // Narrower than 1.6 keeps full width and trims height; wider keeps full height and trims
        // width. 1920 x 1080 gives 1728 x 1080, and 1280 x 1024 gives 1280 x 800.
        if (RenderState.landscape) {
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
            // Portrait mirrors this: 1080 x 1920 gives 1080 x 1728.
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
        // From here on the ratio is the game area's, not the screen's.
        RenderState.aspectRatio = 1.6F;
        if (AnalyticsActivity.enabled) {
            e.a.j("Renderer", SupportHelpers.startBuilder("Screen width: ").append(screenWidth).append(", height: ").append(screenHeight).toString());
            e.a.j("Renderer", SupportHelpers.startBuilder("Game width: ").append(gameWidth).append(", height: ").append(gameHeight).toString());
            e.a.j("Renderer", SupportHelpers.startBuilder("AspectRatio: ").append(RenderState.aspectRatio).toString());
        }

        boolean landscape = RenderState.landscape;
        // A 1728 x 1080 landscape area over 16 x 10 units gives 108 pixels per unit on both axes.
        overlay.unitsX = (float) gameWidth / (landscape ? overlay.virtualWidth : overlay.virtualHeight);
        overlay.unitsY = (float) gameHeight / (landscape ? overlay.virtualHeight : overlay.virtualWidth);
        // Relative to an 800-pixel (portrait 1280) reference height: 1080 gives 1.35.
        RenderState.pixelScale = gameHeight / (landscape ? 800.0F : 1280.0F);
        RenderState.virtualSize = RenderState.landscape ? overlay.virtualWidth : overlay.virtualHeight;
        if (AnalyticsActivity.enabled) {
            e.a.j("Renderer", SupportHelpers.startBuilder("Pixels per Unit: ").append(overlay.unitsX).append(", ").append(overlay.unitsY).toString());
            e.a.j("Renderer", "PixelsperUnit: 0.0");
        }

        // Center the game area on the screen
        c.c.a.t.k0.b_2 viewport = new c.c.a.t.k0.a_2(gameWidth, gameHeight);
        overlay.viewport = viewport;
        // Leftover space is split evenly: (1920 - 1728) / 2 = 96 pixels each side.
        viewport.d = (int) ((screenWidth - gameWidth) / 2.0F);
        viewport.e = (int) ((screenHeight - gameHeight) / 2.0F);
        overlay.camera = new h(gameWidth, gameHeight);
        // Places the camera at the centre of the game area, e.g. (864, 540) for 1728 x 1080.
        overlay.camera.a.f(gameWidth * 0.5F, gameHeight * 0.5F, 0.0F);
        overlay.viewport.a = overlay.camera;
        if (AnalyticsActivity.enabled) {
            e.a.j("Renderer", "Camera set!");
        }

        // All four stages share one viewport and are rebuilt on every resize.
        overlay.batch = new g(overlay.viewport);
        overlay.gameStage = new g(overlay.viewport);
        overlay.rewardStage = new g(overlay.viewport);
        overlay.noticeStage = new g(overlay.viewport);
        World world = overlay.world;
        // Truncated to int: 67.5 pixels per unit becomes 67.
        world.scene.setPixelsPerUnit((int) overlay.unitsY);
        overlay.batch.z(overlay.world.scene.firstBackLayer);
        overlay.batch.z(overlay.world.scene.secondBackLayer);
        overlay.batch.z(overlay.world.scene.thirdBackLayer);
        overlay.batch.z(overlay.world.scene.fourthBackLayer);
        overlay.batch.z(overlay.world.scene);
        overlay.batch.z(overlay.world.scene.firstFrontLayer);
        overlay.batch.z(overlay.world.scene.secondFrontLayer);
        overlay.batch.z(overlay.world.scene.thirdFrontLayer);
        overlay.gameStage.z(overlay.world.scene.gameBackLayer);
        overlay.gameStage.z(overlay.world.scene.gameFrontLayer);
        overlay.rewardStage.z(overlay.world.scene.rewardBackLayer);
        overlay.rewardStage.z(overlay.world.scene.rewardFrontLayer);
        overlay.noticeStage.z(overlay.world.scene.noticeBackLayer);
        overlay.noticeStage.z(overlay.world.scene.noticeMiddleLayer);
        overlay.noticeStage.z(overlay.world.scene.noticeFrontLayer);
    }

    /**
     * Pause and resume only log; the timer and semaphores stay as they are.
     */
    @Override public void b() {
        if (AnalyticsActivity.enabled) {
            e.a.j(TAG, "Pausing game");
        }
    }

    @Override public void c() {
        if (AnalyticsActivity.enabled) {
            e.a.j(TAG, "Resuming game");
        }
    }

    // Frame timing mode
    public ScreenMode mode;

    /**
     * Static, so every loop shares these sizes, which are written on resize.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int gameWidth;
    public static int gameHeight;

    // Controller code!
    @Override public boolean r(int keycode) {

        // 82 is the menu key
        if (((l) e.d).b(82)) {
            // Only checks the game for null; the menu key press leads to nothing else here.
            Objects.requireNonNull((Game) game);
        }
        return false;
    }

    @Override public boolean q(char character) {
        return false;
    }

    public void attachInput() {
        l input = (l) e.d;
        // Assigned while holding the input object's own lock.
        synchronized (input) {
            input.O = this;
        }
        // Catch the back (4) and menu (82) keys
        ((l) e.d).i(4, true);
        ((l) e.d).i(82, true);
    }

    // ------------------- IUNUSEDMETHODS -------------------- //
    @Override public boolean m(int screenX, int screenY, int pointer, int button) {
        // These callbacks do nothing and always return false.
        return false;
    }

    @Override public boolean g(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override public boolean k(int screenX, int screenY) {
        return false;
    }

    @Override public boolean w(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override public boolean p(int keycode) {
        return false;
    }

    @Override public boolean x(int keycode) {
        return false;
    }
}
