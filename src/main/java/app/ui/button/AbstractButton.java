package app.ui.button;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.zenrora.libgdxextension.Log;
import com.zenrora.libgdxextension.ui.ButtonState;

import game.runtime.GameLoop;
import game.scene.ScaledSprite;

/**
 * Two-texture button with state 1 (up) and state 2 (down). Going down fires onClick, and releasing
 * inside the hit area fires onPress.
 */
public abstract class AbstractButton extends ScaledSprite {
    public boolean enabled;
    public Pixmap pixmap;
    public boolean pressed;
    public int state;
    public TextureRegion texture_down;
    public TextureRegion texture_up;

    public abstract void onPress();

    public void update(float f) {
    }

    public AbstractButton() {
        this.enabled = true;
        this.state = 1;
    }

    public AbstractButton(Vector2 kVar, TextureRegion mVar, TextureRegion mVar2) {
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
        Vector2 kVar = this.bounds;
        // hitTest tests touches against this value: the scaled bounds position with the pixel
        // size.
        this.viewport = new Rectangle(kVar.x * f, kVar.y * f, this.pixelWidth, this.pixelHeight);
        if (this.pixmap != null) {
            this.pixmap.dispose();
        }
        this.pixmap = new Pixmap(this.pixelWidth, this.pixelHeight, Pixmap.Format.RGBA8888);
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
        float x = ((int) f) - ((GameLoop.screenWidth - GameLoop.gameWidth) / 2);
        float y = GameLoop.gameHeight - (((int) f2) - ((GameLoop.screenHeight - GameLoop.gameHeight) / 2));
        Rectangle rect = this.viewport;
        return rect.x <= x && rect.x + rect.width >= x && rect.y <= y && rect.y + rect.height >= y;
    }

    /**
     * In state 1 a true argument presses. In state 2 any argument, even true, releases and calls
     * onPress.
     */
    public void setPressed(boolean z) {
        Log.showDebugInfo(AbstractButton.class.getSimpleName(), "Touched: " + z);
        Log.showDebugInfo(AbstractButton.class.getSimpleName(), "State: " + ButtonState.values()[this.state - 1]);
        this.pressed = z;
        if (z && this.state == 1) {
            // onClick runs before the texture and state switch to down.
            onClick();
            this.texture = this.texture_down;
            this.state = 2;
        } else if (this.state == 2) {
            StringBuilder u2 = new StringBuilder("State: ");
            u2.append(ButtonState.values()[this.state - 1]);
            Log.showDebugInfo(AbstractButton.class.getSimpleName(), u2.toString());
            this.texture = this.texture_up;
            this.state = 1;
            onPress();
        }
    }

    public abstract void onClick();
}
