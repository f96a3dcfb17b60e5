package app.slot.machine;

import game.core.AnalyticsActivity;
import game.scene.ScaledSprite;
import app.ads.SpriteAtlas;
import c.c.a.n.a.h;
import c.c.a.n.a.i;
import c.c.a.q.k;

/**
 * One reel made of two ribbons, each 6.3 units long. They give a full turn of 12.6, and every
 * symbol position wraps by that amount.
 */
public class Wheel extends ScaledSprite {

    public k lemonRestart;
    public k lemonEnd;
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


    public float speed = 24.0F;
    public float wheelRadius;
    public Fruit targetSymbol;
    public c.c.a.m.a_2 spinSound;
    public c.c.a.m.b_2 stopSound;
    public long currentTime;
    public long diffTime;
    public long prevTime;
    public float yToMove;

    public Wheel() {
        texture = SpriteAtlas.lampSprite;
        size = MachineLayout.WHEEL.size;

        spinSound = ((c.c.a.n.a.f) c.c.a.e.c_4).a(
                new h(((i) c.c.a.e.e).c_4, "sounds/spin2.ogg", c.c.a.c_2.a_2.Internal));
        spinSound.f(true);
        stopSound = ((c.c.a.n.a.f) c.c.a.e.c_4).b(
                new h(((i) c.c.a.e.e).c_4, "sounds/wheel-stop.ogg", c.c.a.c_2.a_2.Internal));

    }


    @Override
    public void applyScale(float s) {
        super.applyScale(s);
        k ribTop = MachineLayout.RIBBON.size;

        ribbonTopWidth = (int) (ribTop.k * s);
        ribbonBottomWidth = (int) (ribTop.k * s);
        ribbonTopHeight = (int) (ribTop.l * s);
        ribbonBottomHeight = (int) (ribTop.l * s);
    }

    public void setPosition(k position) {
        bounds = position;
        // The centre line that a stopped symbol is aligned to.
        wheelRadius = size.l / 2F + bounds.l;
        lemonRestart = new k(bounds.k, wheelRadius - 5.4f);
        lemonEnd = new k(bounds.k, (wheelRadius - 5.4f) + 6.3f);
        // This equals wheelRadius, because lemonRestart was set 5.4 below it. A fresh wheel
        // therefore starts with the lemon on the centre line.
        lemonStart = lemonRestart.l + 5.4f;
        watermelonStart = lemonRestart.l + 3.31875f;
        orangeStart = lemonRestart.l + 1.0125f;
        cherryStart = lemonEnd.l + 5.22f;
        pearStart = lemonEnd.l + 2.98125f;
        grapesStart = lemonEnd.l + 1.0125f;
    }

    public boolean spinning;

    /**
     * prevTime is reset here so the first frame's delta measures from the start, not from an old
     * stop.
     */
    public void startSpinning() {
        started = true;
        currentTime = System.currentTimeMillis();
        prevTime = currentTime;
    }

    public boolean started;


    public void updateSpin() {
        if (spinning) {
            currentTime = System.currentTimeMillis();
            diffTime = currentTime - prevTime;
            prevTime = currentTime;
            // targetSymbol must be set through setTargetSymbol before spinning. Switching on a
            // null enum throws a NullPointerException.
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
            if (yToMove <= wheelRadius) {
                yToMove += 12.6F;
            }

            // At speed 24, a 16 ms frame moves 0.016 × 24 = 0.384 units.
            float currWheelMove = diffTime / 1000f * speed;
            // On the last frame the wheel moves only the remaining distance, so the symbol lands
            // exactly on wheelRadius instead of overshooting.
            if (yToMove - wheelRadius <= currWheelMove) {
                if (AnalyticsActivity.debug) {
                    c.c.a.e.a.j("Wheel", "last movement: ");
                    c.c.a.e.a.j("Wheel", " y: " + currWheelMove);
                }
                float remaining = yToMove - wheelRadius;
                yToMove = wheelRadius;
                moveWheel(remaining);
                spinning = false;
                started = false;
                stopSound.d();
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
     * Every symbol position moves with its ribbon. If one were skipped, that symbol would stop off
     * the centre line.
     */
    public final void moveWheel(float deltaY) {
        lemonRestart.l -= deltaY;
        lemonEnd.l -= deltaY;

        lemonStart -= deltaY;
        watermelonStart -= deltaY;
        orangeStart -= deltaY;
        cherryStart -= deltaY;
        pearStart -= deltaY;
        grapesStart -= deltaY;

        // a ribbon that left the window wraps around by one full turn
        if (lemonRestart.l < 1.0F) {
            lemonRestart.l += 12.6F;
            lemonStart += 12.6F;
            watermelonStart += 12.6F;
            orangeStart += 12.6F;
        }

        // The bottom ribbon likewise carries cherry, pear and grapes.
        if (lemonEnd.l < 1.0F) {
            lemonEnd.l += 12.6F;
            cherryStart += 12.6F;
            pearStart += 12.6F;
            grapesStart += 12.6F;
        }


    }

    @Override
    public void draw(c.c.a.p.q.a_2 batch, float parentAlpha) {

        c.c.a.p.q.k spriteBatch = (c.c.a.p.q.k) batch;

        // top and bottom ribbons
        spriteBatch.k(SpriteAtlas.leverSprite, lemonRestart.k * scale,
                lemonRestart.l * scale,
                ribbonTopWidth, ribbonTopHeight);

        spriteBatch.k(SpriteAtlas.buttonSprite, lemonEnd.k * scale,
                lemonEnd.l * scale,
                ribbonBottomWidth, ribbonBottomHeight);


    }

    /**
     * Setting the target is what enables the stopping branch in updateSpin. startSpinning alone
     * only starts free spinning.
     */
    public void setTargetSymbol(Fruit targetSymbol) {
        this.targetSymbol = targetSymbol;
        spinning = true;
    }
}
