/*
 * Gives the game one static place to reach its loaded art, font and sounds. load() runs
 * Assets.load() and copies the references it needs from Assets into these fields. Drawing and
 * sound code then reads the fields directly; for example, MachineUpdater plays win on a
 * three-of-a-kind, and getNumberRegion indexes numberRegions.
 */
package app.ads;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenrora.slotmachine.Assets;

public class SpriteAtlas {
    /**
     * The same AssetManager reference as Assets.manager once load() has run.
     */
    public static AssetManager manager;
    public static TextureRegion hold2;
    public static TextureRegion gambleDefault;
    public static TextureRegion ribbon2;
    public static TextureRegion close;
    public static TextureRegion gambleDown;
    public static TextureRegion award;
    public static TextureRegion panel;
    public static BitmapFont font;
    public static TextureRegion collectDefault;
    public static TextureRegion ok;
    public static TextureRegion collectDown;
    public static TextureRegion wheel;
    public static TextureRegion ribbon1;
    public static TextureRegion startDown;
    public static TextureRegion bonus;
    public static TextureRegion background;
    public static TextureRegion machine1;
    public static TextureRegion machine2;
    public static TextureRegion[] sumRegions;
    /**
     * Read through getNumberRegion, so it needs at least ten entries for every index below 10 to
     * resolve.
     */
    public static TextureRegion[] numberRegions;
    public static TextureAtlas atlas;
    public static Sound click;
    /**
     * Played by MachineUpdater when all three reels match.
     */
    public static Sound win;
    public static TextureRegion privacy;
    public static TextureRegion startDefault;

    /**
     * Loads the art, font and sounds through Assets and takes each one the game draws or plays.
     */
    public static void load() {
        // Runs before the copies so that they read the Assets fields after loading.
        Assets.load();
        manager = Assets.manager;
        atlas = Assets.atlas;
        font = Assets.tahoma;
        click = Assets.click;
        win = Assets.win;
        background = Assets.background;
        machine1 = Assets.machine1;
        machine2 = Assets.machine2;
        wheel = Assets.wheel;
        ribbon1 = Assets.ribbon1;
        ribbon2 = Assets.ribbon2;
        panel = Assets.panel;
        hold2 = Assets.hold2;
        bonus = Assets.bonus;
        startDefault = Assets.startDefault;
        startDown = Assets.startDown;
        gambleDefault = Assets.gambleDefault;
        gambleDown = Assets.gambleDown;
        collectDefault = Assets.collectDefault;
        collectDown = Assets.collectDown;
        ok = Assets.ok;
        close = Assets.close;
        award = Assets.award;
        privacy = Assets.privacy;
        numberRegions = Assets.numberRegions;
        sumRegions = Assets.sumRegions;
    }

    /**
     * Any i below 10, including 0, returns numberRegions[i], and 10 or more returns null. A negative
     * i throws ArrayIndexOutOfBoundsException. All static fields must be assigned before use.
     */
    public static TextureRegion getNumberRegion(int i) {
        if (i < 10) {
            return numberRegions[i];
        }
        return null;
    }
}
