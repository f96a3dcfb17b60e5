/*
 * Bonus panel sprite that, while visible, draws its texture and a text line with its label and a
 * minutes-and-seconds time. Positions are in layout units multiplied by scale. applyScale also
 * rescales and recolors the atlas font, which is shared with any other text drawn through it.
 */
package app.slot.machine;

import app.ads.SpriteAtlas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import game.scene.ScaledSprite;

/**
 * SIZE is the panel's size, POSITION its place and TEXT_POSITION the text's anchor.
 */
public class BonusLabel extends ScaledSprite {
    public static final Vector2 SIZE = new Vector2(4.0625f, 0.8625f);
    public static final Vector2 POSITION = new Vector2(5f, 14.36f);
    public static final Vector2 TEXT_POSITION = new Vector2(5.2f, 14.95f);

    public int style = 2;

    public boolean visible;
    public boolean enabled;
    public float elapsed;
    public int minutes;
    public int seconds;
    public String label;

    public float fontScale;


    public BonusLabel() {
        size = SIZE;
        // size and bounds refer to the static vectors themselves, so changing them in place would
        // change SIZE and POSITION for every instance.
        bounds = POSITION;
        texture = SpriteAtlas.bonus;
        visible = false;
        enabled = false;
        elapsed = 0;
        minutes = 0;
        seconds = 0;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn while hidden. With minutes 3 and seconds 7, the text is the label, two
        // spaces, then 3:07.
        if (visible) {
            batch.draw(texture,
                    bounds.x * scale,
                    bounds.y * scale,
                    pixelWidth,
                    pixelHeight);


            // label followed by the time as m:ss
            SpriteAtlas.font.draw(batch, label + "  " + minutes + ":" + (seconds < 10 ? "0" : "") + seconds,
                    TEXT_POSITION.x * scale,
                    TEXT_POSITION.y * scale);
        }
    }

    @Override
    public void applyScale(float size) {
        super.applyScale(size);

        // For example, a size of 80 gives a font scale of 1.0 and a size of 40 gives 0.5. Because
        // the font is shared, this affects all text drawn with it afterwards.
        fontScale = size / 80f;
        Gdx.app.log("Bonus resize()", "fontScale: " + fontScale);
        SpriteAtlas.font.getData().setScale(fontScale);
        SpriteAtlas.font.setColor(Color.WHITE);
    }
}
