/*
 * Base for on-screen buttons drawn as a ScaledSprite. It swaps between the up and down textures
 * and turns touches into two callbacks. A hit in touchDown calls setPressed(true), which fires
 * onClick() and shows the down texture. A hit in touchUp calls setPressed(false), which restores
 * the up texture and fires onPress(). A release outside the button only restores the texture.
 * applyScale() must run before any touch, since hitTest reads the viewport it builds.
 */
package app.ui.button;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.zenrora.libgdxextension.Log;
import com.zenrora.libgdxextension.ui.ButtonState;

import game.runtime.GameLoop;
import game.scene.ScaledSprite;

public abstract class AbstractButton extends ScaledSprite {
    public boolean enabled;
    public Pixmap pixmap;
    public boolean pressed;
    /**
     * 1 means up and 2 means down; the debug log also reads it as a ButtonState ordinal plus one.
     */
    public int state;
    public TextureRegion texture_down;
    public TextureRegion texture_up;

    public abstract void onPress();

    public void update(float delta) {
    }

    public AbstractButton() {
        this.enabled = true;
        this.state = 1;
    }

    public AbstractButton(Vector2 size, TextureRegion up, TextureRegion down) {
        this.enabled = true;
        this.state = 1;
        this.size = size;
        this.texture_up = up;
        this.texture = up;
        this.texture_down = down;
    }

    @Override
    public void applyScale(float newScale) {
        super.applyScale(newScale);
        // The position is scaled, while the width and height come from the pixelWidth and
        // pixelHeight set by the superclass scaling.
        this.viewport = new Rectangle(this.bounds.x * newScale, this.bounds.y * newScale, this.pixelWidth, this.pixelHeight);
        // The old pixmap is disposed before it is replaced, since each rescale would otherwise
        // leak its native memory.
        if (this.pixmap != null) {
            this.pixmap.dispose();
        }
        this.pixmap = new Pixmap(this.pixelWidth, this.pixelHeight, Pixmap.Format.RGBA8888);
    }

    public boolean touchDown(int x, int y) {
        if (!this.enabled) {
            return false;
        }
        if (hitTest(x, y)) {
            setPressed(true);
            return true;
        }
        return false;
    }

    public void touchUp(int x, int y) {
        if (this.enabled && this.pressed) {
            if (hitTest(x, y)) {
                setPressed(false);
                return;
            }
            // A release outside the button only restores the up look; onPress() is not called.
            this.texture = this.texture_up;
            this.state = 1;
        }
    }

    public boolean hitTest(float screenX, float screenY) {
        // screen coordinates to viewport coordinates, with the y axis flipped
        float x = ((int) screenX) - ((GameLoop.screenWidth - GameLoop.gameWidth) / 2);
        // For example, with screen height 1000 and game height 800, a touch at y 100 gives 800 -
        // (100 - 100) = 800, the top edge.
        float y = GameLoop.gameHeight - (((int) screenY) - ((GameLoop.screenHeight - GameLoop.gameHeight) / 2));
        Rectangle rect = this.viewport;
        // Touches on the edges count as hits, because all four comparisons are inclusive.
        return rect.x <= x && rect.x + rect.width >= x && rect.y <= y && rect.y + rect.height >= y;
    }

    public void setPressed(boolean touched) {
        Log.showDebugInfo(AbstractButton.class.getSimpleName(), "Touched: " + touched);
        Log.showDebugInfo(AbstractButton.class.getSimpleName(), "State: " + ButtonState.values()[this.state - 1]);
        this.pressed = touched;
        if (touched && this.state == 1) {
            onClick();
            this.texture = this.texture_down;
            this.state = 2;
        } else if (this.state == 2) {
            Log.showDebugInfo(AbstractButton.class.getSimpleName(), "State: " + ButtonState.values()[this.state - 1]);
            this.texture = this.texture_up;
            this.state = 1;
            onPress();
        }
    }

    public abstract void onClick();
}
