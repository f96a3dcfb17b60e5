package app.ui.button;

import b.o.g;

import game.runtime.GameLoop;
import game.scene.ScaledSprite;
import c.c.a.p.i;
import c.c.a.p.q.m;
import c.c.a.q.j;
import c.c.a.q.k;

/**
 * Two-texture button with state 1 (up) and state 2 (down). Going down fires onClick, and releasing
 * inside the hit area fires onPress.
 */
public abstract class AbstractButton extends ScaledSprite {
    public boolean enabled;
    public i pixmap;
    public boolean pressed;
    public int state;
    public m texture_down;
    public m texture_up;

    public abstract void onPress();

    public void update(float f) {
    }

    public AbstractButton() {
        this.enabled = true;
        this.state = 1;
    }

    public AbstractButton(k kVar, m mVar, m mVar2) {
        this.enabled = true;
        this.state = 1;
        this.size = kVar;
        this.texture_up = mVar;
        this.texture = mVar;
        this.texture_down = mVar2;
    }

    @Override
    public void applyScale(float f) {
        super.applyScale(f);
        k kVar = this.bounds;
        // hitTest tests touches against this value: the scaled bounds position with the pixel
        // size.
        this.viewport = new j(kVar.k * f, kVar.l * f, this.pixelWidth, this.pixelHeight);
        this.pixmap = new i(this.pixelWidth, this.pixelHeight, i.a_2.RGBA8888);
    }

    public boolean touchDown(int i, int i2) {
        if (!this.enabled) {
            return false;
        }
        if (hitTest(i, i2)) {
            setPressed(true);
            return true;
        }
        return false;
    }

    /**
     * Releasing outside the hit area restores the up texture and state without calling onPress.
     */
    public void touchUp(int i, int i2) {
        if (this.enabled && this.pressed) {
            if (hitTest(i, i2)) {
                setPressed(false);
                return;
            }
            this.texture = this.texture_up;
            this.state = 1;
        }
    }

    public boolean hitTest(float f, float f2) {
        // screen coordinates to viewport coordinates, with the y axis flipped
        float x = ((int) f) - ((GameLoop.screenWidth - GameLoop.viewportWidth) / 2);
        float y = GameLoop.viewportHeight - (((int) f2) - ((GameLoop.screenHeight - GameLoop.viewportHeight) / 2));
        j rect = this.viewport;
        return rect.l <= x && rect.l + rect.n >= x && rect.m <= y && rect.m + rect.o >= y;
    }

    /**
     * In state 1 a true argument presses. In state 2 any argument, even true, releases and calls
     * onPress.
     */
    public void setPressed(boolean z) {
        b.f.b.b_2.Y(AbstractButton.class.getSimpleName(), "Touched: " + z);
        b.f.b.b_2.Y(AbstractButton.class.getSimpleName(), "State: " + g.b(this.state));
        this.pressed = z;
        if (z && this.state == 1) {
            // onClick runs before the texture and state switch to down.
            onClick();
            this.texture = this.texture_down;
            this.state = 2;
        } else if (this.state == 2) {
            StringBuilder u2 = new StringBuilder("State: ");
            u2.append(g.b(this.state));
            b.f.b.b_2.Y(AbstractButton.class.getSimpleName(), u2.toString());
            this.texture = this.texture_up;
            this.state = 1;
            onPress();
        }
    }

    public abstract void onClick();
}
