/*
 * Shows an achievement banner on screen. It loads two bitmap fonts with smooth scaling, and on
 * each draw, when an award is set, writes a heading followed by the award's message, both centred
 * and wrapped in the same column, using the bright font. The award comes from outside through
 * setAward, and setting it to null hides the banner.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.renderer.Renderer;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.zenrora.slotmachine.objects.ObjectSize;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

/**
 * A game object that only draws: update does nothing, and draw hands straight to showScores.
 */
public class Text extends GameObject {
    private BitmapFont fontDark;
    private BitmapFont fontBright;
    private Achievement award;
    /**
     * Fraction of the vertical render scale that the bright font is left at after each banner is
     * drawn.
     */
    private static final float TEXT_SCALE = 0.8f;
    private static final float TEXT_WIDTH = 8f;

    public Text() {
        size = ObjectSize.TEXT.getSize();
        fontDark = new BitmapFont(Gdx.files.internal("fonts/bold_50.fnt"),
                Gdx.files.internal("fonts/bold_50.png"), false);
        // Linear filtering plus non-integer positions keep glyphs smooth when the font is scaled
        // by a fractional factor instead of being snapped to whole pixels.
        fontDark.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontDark.setUseIntegerPositions(false);
        fontBright = new BitmapFont(Gdx.files.internal("fonts/bold_50_bright.fnt"),
                Gdx.files.internal("fonts/bold_50_bright.png"), false);
        fontBright.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontBright.setUseIntegerPositions(false);
    }

    @Override
    public void update(float delta) {

    }

    @Override
    public void draw(Batch batch, float delta) {
        showScores(batch);
    }

    public void showScores(Batch batch) {
        if (award != null) {
            float oldScale = Renderer.scaleY;
            // Sets the font scale to the renderer's vertical scale before drawing, so the 50-size
            // font grows and shrinks with screen height.
            fontBright.getData().setScale(oldScale);
            if (award.isAward()) {
                // Text starts a tenth of the screen width in, wraps within 8 units and is centred
                // there; the heading sits at 13 units high and the message 3 units below it.
                fontBright.draw(batch, "NEW AWARD!", BaseScreen.width / 10f, pixelsInUnit * 13, pixelsInUnit * 8, Align.center, true);
            } else {
                fontBright.draw(batch, "NEW ACHIEVEMENT!", BaseScreen.width / 10f, pixelsInUnit * 13, pixelsInUnit * 8, Align.center, true);
            }
            fontBright.draw(batch, award.getMessage(), BaseScreen.width / 10f, pixelsInUnit * 10, pixelsInUnit * 8, Align.center, true);
            fontBright.getData().setScale(oldScale * TEXT_SCALE);
        }
    }

    public Achievement getAward() {
        return award;
    }

    public void setAward(Achievement award) {
        this.award = award;
    }
}
