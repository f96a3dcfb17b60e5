/*
 * Base for buttons that alternate between two textures on a wall-clock timer. The constructor
 * stores the first texture as up and the second as down. update advances a half-second timer from
 * System.currentTimeMillis and flips showingFirst. draw picks the texture from that flag and draws
 * nothing while the button is disabled.
 */
package app.slot.buttons;

import app.ui.button.AbstractButton;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * This is a common parent class for buttons that blink between two different
 * textures every half second.
 *
 */
@SuppressWarnings("WeakerAccess")
public abstract class BlinkButton extends AbstractButton {

  public boolean showingFirst;
  public float flipTimer;
  public long updateTime;
  public long lastTime;
  public long elapsed;

  public BlinkButton(TextureRegion texture1, TextureRegion texture2) {
    texture_up = texture1;
    texture = texture1;
    texture_down = texture2;
    showingFirst = true;
    flipTimer = 0;
    updateTime = System.currentTimeMillis();
    lastTime = updateTime;
  }

  @Override
  public void update(float ptm) {
    updateTime = System.currentTimeMillis();
    elapsed = updateTime - lastTime;
    lastTime = updateTime;
    // Milliseconds become seconds here. At 16 ms per frame the timer passes 0.5 after 32 updates
    // (0.512), the flag flips, and resetting to 0 drops the 0.012 overshoot.
    flipTimer += (elapsed / 1000f);
    if (flipTimer >= 0.5f) {
      showingFirst = !showingFirst;
      flipTimer = 0f;
    }
  }

  @Override
  public void draw(Batch spriteBatch, float ptm) {
    if (enabled) {
      if (showingFirst) {
        spriteBatch.draw(texture_up, bounds.x * scale, bounds.y * scale,
                pixelWidth, pixelHeight);
      } else {
        spriteBatch.draw(texture_down, bounds.x * scale, bounds.y * scale,
                pixelWidth, pixelHeight);
      }
    }
  }

}
