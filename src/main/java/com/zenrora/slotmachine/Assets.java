/*
 * Holds the game's shared graphics, font and sounds in static fields, so any class can read them
 * once load has run. load builds the font, loads the packed texture atlas through an AssetManager
 * and blocks until it is ready, then looks up every region by name and creates the two sounds. It
 * also pads the total load time to at least MIN_LOADING_TIME milliseconds by sleeping on the
 * calling thread. The regions belong to the atlas, so they must not be used after dispose.
 */
package com.zenrora.slotmachine;

import com.zenrora.libgdxextension.Log;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

    /**
     * Milliseconds, compared with the System.currentTimeMillis difference measured in load.
     */
    public static final float MIN_LOADING_TIME = 500f;
    public static TextureAtlas atlas;
    public static AssetManager manager;

    public static TextureRegion background;
    public static TextureRegion close;
    public static TextureRegion privacy;
    public static TextureRegion ad;
    public static BitmapFont tahoma;

    public static Sound click;
    public static Sound win;

    public static TextureRegion panel;
    public static TextureRegion machine1;
    public static TextureRegion machine2;
    public static TextureRegion wheel;
    public static TextureRegion bonus;
    public static TextureRegion ribbon1;
    public static TextureRegion ribbon2;
    public static TextureRegion hold2;
    public static TextureRegion award;

    public static TextureRegion[] numberRegions;
    public static TextureRegion[] sumRegions;

    public static TextureRegion startDefault;
    public static TextureRegion startDown;

    public static TextureRegion gambleDefault;
    public static TextureRegion gambleDown;

    public static TextureRegion collectDefault;
    public static TextureRegion collectDown;

    public static TextureRegion ok;

    public static TextureRegion scoreRegion;
    public static Animation starAnimation;
    public static TextureRegion winRegion;

    /**
     * The star sheet is a single row of six frames.
     */
    private static final int ROWS = 1;
    private static final int COLS = 6;

    /**
     * Seconds each animation frame is shown.
     */
    public static final float DURATION = 0.2f;

    public static void load() {
        if (SlotMachine.DEBUG_MODE) {
            Gdx.app.log("Assets", "Loading graphics ... ");
        }

        long startTime = System.currentTimeMillis();

        // Loaded straight from files, outside the AssetManager, so dispose releases it separately.
        tahoma = new BitmapFont(Gdx.files.internal("fonts/tahoma-48.fnt"), Gdx.files.internal("fonts/tahoma-48_0.png"), false);
        // Linear filtering and non-integer positions let the text scale and move smoothly instead
        // of snapping to whole pixels.
        tahoma.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tahoma.setUseIntegerPositions(false);

        manager = new AssetManager();
        manager.load("packedImages/packedfile.atlas", TextureAtlas.class);
        manager.update();
        // finishLoading blocks until the atlas is loaded, so the get below can return it at once.
        manager.finishLoading();
        atlas = manager.get("packedImages/packedfile.atlas", TextureAtlas.class);

        background = atlas.findRegion("white");

        privacy = atlas.findRegion("privacy");
        close = atlas.findRegion("close");
        ad = atlas.findRegion("ad");

        machine1 = atlas.findRegion("machine1");
        machine2 = atlas.findRegion("machine2");
        wheel = atlas.findRegion("wheels");
        bonus = atlas.findRegion("bonus");

        ribbon1 = atlas.findRegion("ribbon1");
        ribbon2 = atlas.findRegion("ribbon2");

        startDefault = atlas.findRegion("spin_default");
        startDown = atlas.findRegion("spin_down");

        gambleDefault = atlas.findRegion("gamble_default");
        gambleDown = atlas.findRegion("gamble_down");

        collectDefault = atlas.findRegion("collect_default");
        collectDown = atlas.findRegion("collect_down");

        hold2 = atlas.findRegion("hold2");
        panel = atlas.findRegion("gradient_panel");

        ok = atlas.findRegion("ok");
        award = atlas.findRegion("award");

        // The index is the digit the region shows, so numberRegions[7] is "seven".
        numberRegions = new TextureRegion[10];

        numberRegions[0] = atlas.findRegion("zero");
        numberRegions[1] = atlas.findRegion("one");
        numberRegions[2] = atlas.findRegion("two");
        numberRegions[3] = atlas.findRegion("three");
        numberRegions[4] = atlas.findRegion("four");
        numberRegions[5] = atlas.findRegion("five");
        numberRegions[6] = atlas.findRegion("six");
        numberRegions[7] = atlas.findRegion("seven");
        numberRegions[8] = atlas.findRegion("eight");
        numberRegions[9] = atlas.findRegion("nine");

        // Indices run in order of value, not equal to it: sumRegions[4] is "sum_10" and
        // sumRegions[11] is "sum_100".
        sumRegions = new TextureRegion[12];
        sumRegions[0] = atlas.findRegion("sum_0");
        sumRegions[1] = atlas.findRegion("sum_2");
        sumRegions[2] = atlas.findRegion("sum_4");
        sumRegions[3] = atlas.findRegion("sum_8");
        sumRegions[4] = atlas.findRegion("sum_10");
        sumRegions[5] = atlas.findRegion("sum_15");
        sumRegions[6] = atlas.findRegion("sum_20");
        sumRegions[7] = atlas.findRegion("sum_25");
        sumRegions[8] = atlas.findRegion("sum_35");
        sumRegions[9] = atlas.findRegion("sum_50");
        sumRegions[10] = atlas.findRegion("sum_75");
        sumRegions[11] = atlas.findRegion("sum_100");

        // Six frames fill the 6 x 1 grid exactly.
        starAnimation = getAnimationFromSingleTextureMultiRows(atlas, "star_animation", 6, COLS, ROWS, Assets.DURATION);

        win = Gdx.audio.newSound(Gdx.files.internal("sounds/win.ogg"));
        click = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));

        long totalTime = System.currentTimeMillis() - startTime;
        Log.showDebugInfo("Assets", "Total loading time: " + totalTime + " ms");

        // For example, a load that took 320 ms sleeps 500 - 320 = 180 ms more; a load of 500 ms or
        // longer does not sleep.
        if (totalTime < MIN_LOADING_TIME) {
            try {
                float sleep = MIN_LOADING_TIME - totalTime;
                Log.showDebugInfo("Assets", "Sleeping time: " + sleep + " ms");
                Thread.sleep((long) sleep);
            } catch (InterruptedException e) {
                // If interrupted, the sleep ends early and load returns without the full padding.
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts one atlas region into a grid of equal cells and returns them as an animation. Each cell
     * is width / cols by height / rows with integer division, so leftover pixels on the right and
     * bottom are dropped; for example, a 600 x 100 region with 6 columns and 1 row gives six 100 x
     * 100 frames at x = 0, 100, ..., 500. frames must be at least rows * cols or the array index
     * overflows, and any slots beyond rows * cols stay null.
     */
    public static Animation getAnimationFromSingleTextureMultiRows(TextureAtlas atlas, String region, int frames, int cols, int rows, float duration) {
        TextureRegion textureRegion = atlas.findRegion(region);

        TextureRegion[] walkFrames = new TextureRegion[frames];
        int w = textureRegion.getRegionWidth() / cols;
        int h = textureRegion.getRegionHeight() / rows;

        // Frames are laid out row by row in the source region
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Frame index i * cols + j keeps the order left to right across each row, then
                // down to the next row.
                walkFrames[i * cols + j] = new TextureRegion(textureRegion, j * w, i * h, w, h);
            }
        }

        return new Animation(duration, walkFrames);
    }

    public static void dispose() {
        atlas.dispose();
        manager.dispose();
        // The font and both sounds were created outside the manager, so they are released one by
        // one.
        tahoma.dispose();
        win.dispose();
        click.dispose();
    }
}
