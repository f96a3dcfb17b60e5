/*
 * Animates one reel as two vertical ribbons in world units: the top ribbon holds lemon, watermelon
 * and orange, and the bottom one holds cherry, pear and grapes. setPosition must run first, since
 * it fixes centreLine, the ribbon positions and each symbol's y. updateSpin is meant to run every
 * frame. After startSpinning it scrolls freely, and once setTargetSymbol sets spinning it steers
 * the chosen symbol onto centreLine and stops. moveWheel shifts the ribbons and symbols together
 * and wraps them every 12.6 units.
 */
package app.slot.machine;

import game.core.AnalyticsActivity;
import game.scene.ScaledSprite;
import app.ads.SpriteAtlas;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class Wheel extends ScaledSprite {

    public Vector2 topRibbon;
    public Vector2 bottomRibbon;
    /**
     * World y of each symbol; these move with their ribbon, and a symbol is centred when its value
     * equals centreLine.
     */
    public float lemonStart;
    public float watermelonStart;
    public float orangeStart;
    public float cherryStart;
    public float pearStart;
    public float grapesStart;
    public int ribbonTopWidth;
    public int ribbonTopHeight;
    public int ribbonBottomWidth;
    public int ribbonBottomHeight;


    /**
     * Scroll speed in world units per second.
     */
    public float speed = 24.0F;
    /**
     * World y of the wheel's vertical middle, where the target symbol comes to rest.
     */
    public float centreLine;
    public Fruit targetSymbol;
    public Music spinSound;
    public Sound stopSound;
    public long currentTime;
    public long diffTime;
    public long prevTime;
    /**
     * Target symbol's y, pushed ahead of centreLine by up to one 12.6-unit turn.
     */
    public float yToMove;

    public Wheel() {
        texture = SpriteAtlas.wheel;
        size = MachineLayout.WHEEL.size;

        spinSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/spin2.ogg"));
        spinSound.setLooping(true);
        stopSound = Gdx.audio.newSound(Gdx.files.internal("sounds/wheel-stop.ogg"));

    }


    /**
     * Both ribbons use the RIBBON size; at s = 100 that is 281 by 652 pixels after truncation.
     */
    @Override
    public void applyScale(float s) {
        super.applyScale(s);
        Vector2 ribTop = MachineLayout.RIBBON.size;

        ribbonTopWidth = (int) (ribTop.x * s);
        ribbonBottomWidth = (int) (ribTop.x * s);
        ribbonTopHeight = (int) (ribTop.y * s);
        ribbonBottomHeight = (int) (ribTop.y * s);
    }

    /**
     * size must already be set, which the constructor does. Example: bounds.y 8 and height 4.275
     * give centreLine 10.1375, topRibbon.y 4.7375 and bottomRibbon.y 11.0375. The ribbons are 6.3
     * apart, so together they span one 12.6 cycle. bounds keeps the caller's vector.
     */
    public void setPosition(Vector2 position) {
        bounds = position;
        centreLine = size.y / 2F + bounds.y;
        topRibbon = new Vector2(bounds.x, centreLine - 5.4f);
        bottomRibbon = new Vector2(bounds.x, (centreLine - 5.4f) + 6.3f);
        // This equals centreLine, because topRibbon was set 5.4 below it. A fresh wheel
        // therefore starts with the lemon on the centre line.
        lemonStart = topRibbon.y + 5.4f;
        watermelonStart = topRibbon.y + 3.31875f;
        orangeStart = topRibbon.y + 1.0125f;
        cherryStart = bottomRibbon.y + 5.22f;
        pearStart = bottomRibbon.y + 2.98125f;
        grapesStart = bottomRibbon.y + 1.0125f;
    }

    /**
     * Set by setTargetSymbol; while true, updateSpin steers toward targetSymbol.
     */
    public boolean spinning;

    /**
     * Resetting prevTime here keeps the first frame's step from counting the whole time since the
     * last spin.
     */
    public void startSpinning() {
        started = true;
        currentTime = System.currentTimeMillis();
        prevTime = currentTime;
    }

    /**
     * Free-scroll flag; it is cleared with spinning when the wheel stops.
     */
    public boolean started;


    /**
     * Example: with centreLine 10.1375 and grapes at 12.05, 1.9125 remains. At 24 units/s a 50 ms
     * frame moves 1.2, leaving 0.7125. The next frame's 1.2 step is at least that, so the wheel
     * moves exactly 0.7125 and stops.
     */
    public void updateSpin() {
        if (spinning) {
            currentTime = System.currentTimeMillis();
            diffTime = currentTime - prevTime;
            prevTime = currentTime;
            // targetSymbol must be set first, since a switch on a null enum throws
            // NullPointerException.
            switch (targetSymbol) {
                case LEMON:
                    yToMove = lemonStart;
                    break;
                case WATERMELON:
                    yToMove = watermelonStart;
                    break;
                case ORANGE:
                    yToMove = orangeStart;
                    break;
                case CHERRY:
                    yToMove = cherryStart;
                    break;
                case PEAR:
                    yToMove = pearStart;
                    break;
                case GRAPES:
                    yToMove = grapesStart;
                    break;
                default:
                    yToMove = 0.0F;
                    break;
            }

            // the target has to lie ahead of the centre line, so go one more turn
            if (yToMove <= centreLine) {
                yToMove += 12.6F;
            }

            // diffTime is in milliseconds, hence the division by 1000.
            float currWheelMove = diffTime / 1000f * speed;
            // On the last frame the wheel moves only the remaining distance, so the symbol lands
            // exactly on centreLine instead of overshooting.
            if (yToMove - centreLine <= currWheelMove) {
                if (AnalyticsActivity.enabled) {
                    Gdx.app.log("Wheel", "last movement: ");
                    Gdx.app.log("Wheel", " y: " + currWheelMove);
                }
                float remaining = yToMove - centreLine;
                yToMove = centreLine;
                moveWheel(remaining);
                spinning = false;
                started = false;
                stopSound.play();
            } else {
                yToMove -= currWheelMove;
                moveWheel(currWheelMove);
            }
        } else if (started) {
            currentTime = System.currentTimeMillis();
            diffTime = currentTime - prevTime;
            prevTime = currentTime;
            moveWheel(diffTime / 1000f * speed);
        }

    }

    /**
     * All positions move down together. A ribbon that drops below y 1.0 jumps up 12.6 together
     * with its three symbols, which keeps each symbol's offset inside its ribbon.
     */
    public final void moveWheel(float deltaY) {
        topRibbon.y -= deltaY;
        bottomRibbon.y -= deltaY;

        lemonStart -= deltaY;
        watermelonStart -= deltaY;
        orangeStart -= deltaY;
        cherryStart -= deltaY;
        pearStart -= deltaY;
        grapesStart -= deltaY;

        // a ribbon that left the window wraps around by one full turn
        if (topRibbon.y < 1.0F) {
            topRibbon.y += 12.6F;
            lemonStart += 12.6F;
            watermelonStart += 12.6F;
            orangeStart += 12.6F;
        }

        if (bottomRibbon.y < 1.0F) {
            bottomRibbon.y += 12.6F;
            cherryStart += 12.6F;
            pearStart += 12.6F;
            grapesStart += 12.6F;
        }


    }

    /**
     * Only the two ribbon textures are drawn, at scaled positions and sizes from applyScale.
     */
    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {


        // top and bottom ribbons
        spriteBatch.draw(SpriteAtlas.ribbon1, topRibbon.x * scale,
                topRibbon.y * scale,
                ribbonTopWidth, ribbonTopHeight);

        spriteBatch.draw(SpriteAtlas.ribbon2, bottomRibbon.x * scale,
                bottomRibbon.y * scale,
                ribbonBottomWidth, ribbonBottomHeight);


    }

    /**
     * From the next updateSpin the wheel heads for this symbol instead of scrolling freely.
     */
    public void setTargetSymbol(Fruit targetSymbol) {
        this.targetSymbol = targetSymbol;
        spinning = true;
    }
}
