package com.zenrora.libgdxextension.ui;

import com.zenrora.libgdxextension.Log;
import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Button with a normal and a pressed texture. A press fires only when a touch starts and ends
 * inside bounds.
 */
public abstract class AbstractButton extends GameObject {

    protected boolean isTouched;
    protected boolean isPressed;
    protected boolean isEnabled;

    protected ButtonState state;
    protected TextureRegion defaultState;
    protected TextureRegion down;

    protected Pixmap pixmap;

    public AbstractButton() {
        isEnabled = true;
        state = ButtonState.DEFAULT;
    }

    /**
     * texture starts as the normal image.
     */
    public AbstractButton(Vector2 size, TextureRegion defaultState, TextureRegion down) {
        this();
        this.size = size;
        this.defaultState = defaultState;
        this.texture = this.defaultState;
        this.down = down;
    }

    public void update(float dt) {
    }

    public void render(SpriteBatch batch) {
        // Begins and ends its own batch, so it must be called while the batch is not already
        // drawing; libGDX throws if begin is called twice.
        batch.begin();
        batch.draw(texture, position.x * pixelsInUnit, position.y * pixelsInUnit,width,height);
        batch.end();
    }

    public void resize(float pixelsInUnit) {
        super.resize(pixelsInUnit);
        // bounds is in pixels, like the drawn rectangle, and stays null until the first resize, so
        // touch handling needs resize to have run first.
        bounds = new Rectangle(position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
        if (pixmap != null) {
            pixmap.dispose();
        }
        pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
    }

    /**
     * Activates the touched mechanic
     *
     * @param screenX device global screen's X coordinate of click's point
     * @param screenY device's global screen's Y coordinate of click's point
     * @param pointer screen touch's point code
     * @param button  mouse button code
     * @return true if the touch was on a element.
     */
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // True only when an enabled button is hit.
        if (isEnabled && touchedPixmap(pixmap, screenX, screenY)) {
            setTouched(true);
            return true;
        }
        return false;
    }

    /**
     * Presses the button if the touch ends on it, otherwise releases it.
     *
     * @param screenX device's global screen's X coordinate
     * @param screenY device's global screen's Y coordinate
     * @param pointer screen touch's point code
     * @param button  mouse button code
     */
    public void touchUp(int screenX, int screenY, int pointer, int button) {
        if (isEnabled && isTouched) {
            // Lifting inside finishes the press through setTouched(false). Lifting outside cancels
            // it without calling buttonPressed.
            if (touchedPixmap(pixmap, screenX, screenY)) {
                setTouched(false);
            } else {
                releaseButton();
            }
        }
    }

    public abstract void buttonPressed();

    public abstract void clickedSound();

    protected void setTouched(boolean value) {
        Log.showDebugInfo("AbstractButton", "Touched: " + value);
        Log.showDebugInfo("AbstractButton", "State: " + state.toString());
        isTouched = value;
        // Any call that finds the state DOWN, whatever the value, returns to DEFAULT and fires
        // buttonPressed. A second touchDown while the button is down does this too.
        if (value && state == ButtonState.DEFAULT) {
            clickedSound();
            texture = down;
            state = ButtonState.DOWN;
        } else if (state == ButtonState.DOWN) {
            Log.showDebugInfo("AbstractButton", "State: " + state.toString());
            // isPressed stays true until releaseButton or reset.
            isPressed = true;
            texture = defaultState;
            state = ButtonState.DEFAULT;
            buttonPressed();
        }
    }

    protected void releaseButton() {
        isPressed = false;
        texture = defaultState;
        state = ButtonState.DEFAULT;
    }

    protected boolean touchedPixmap(Pixmap pixmap, float x, float y) {

        int worldX = BaseScreen.getWorldX((int) x);
        int worldY = BaseScreen.getWorldY((int) y);
        if (bounds.contains(worldX, worldY)) {
            return true;
        }
        return false;
    }

    public boolean isTouched() {
        return isTouched;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void reset() {
        isEnabled = true;
        isPressed = false;
        isTouched = false;
        state = ButtonState.DEFAULT;
        texture = defaultState;
    }
}
