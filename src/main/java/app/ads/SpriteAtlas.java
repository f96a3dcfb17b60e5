package app.ads;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zenrora.slotmachine.Assets;

public class SpriteAtlas {
    public static AssetManager assets;
    public static TextureRegion bgSprite;
    public static TextureRegion bonusSprite;
    public static TextureRegion buttonSprite;
    public static TextureRegion cardSprite;
    public static TextureRegion coinSprite;
    public static TextureRegion doubleSprite;
    public static TextureRegion flashSprite;
    public static BitmapFont font;
    public static TextureRegion frameSprite;
    public static TextureRegion gambleSprite;
    public static TextureRegion glowSprite;
    public static TextureRegion lampSprite;
    public static TextureRegion leverSprite;
    public static TextureRegion lossSprite;
    public static TextureRegion panelSprite;
    public static TextureRegion reel1Sprite;
    public static TextureRegion reel2Sprite;
    public static TextureRegion reel3Sprite;
    public static TextureRegion[] reelFrameSets;
    public static TextureRegion[] reelFrames;
    public static TextureAtlas symbolSprite;
    public static Sound soundSpin;
    public static Sound soundWin;
    public static TextureRegion titleSprite;
    public static TextureRegion winSprite;

    /**
     * Loads the art, font and sounds through Assets and takes each one the game draws or plays.
     */
    public static void load() {
        Assets.load();
        assets = Assets.manager;
        symbolSprite = Assets.atlas;
        font = Assets.tahoma;
        soundSpin = Assets.click;
        soundWin = Assets.win;
        reel1Sprite = Assets.background;
        reel2Sprite = Assets.machine1;
        reel3Sprite = Assets.machine2;
        lampSprite = Assets.wheel;
        leverSprite = Assets.ribbon1;
        buttonSprite = Assets.ribbon2;
        flashSprite = Assets.panel;
        bgSprite = Assets.hold2;
        panelSprite = Assets.bonus;
        winSprite = Assets.startDefault;
        lossSprite = Assets.startDown;
        bonusSprite = Assets.gambleDefault;
        coinSprite = Assets.gambleDown;
        frameSprite = Assets.collectDefault;
        glowSprite = Assets.collectDown;
        gambleSprite = Assets.ok;
        cardSprite = Assets.close;
        doubleSprite = Assets.award;
        titleSprite = Assets.privacy;
        reelFrames = Assets.numberRegions;
        reelFrameSets = Assets.sumRegions;
    }

    /**
     * Any i below 10, including 0, returns reelFrames[i], and 10 or more returns null. A negative
     * i throws ArrayIndexOutOfBoundsException. All static fields must be assigned before use.
     */
    public static TextureRegion getSymbolSprite(int i) {
        if (i < 10) {
            return i == 0 ? reelFrames[0] : reelFrames[i];
        }
        return null;
    }
}
