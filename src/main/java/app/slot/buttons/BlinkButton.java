package app.slot.buttons;

import app.ui.button.AbstractButton;

/**
 * This is a common parent class for buttons that blink between two different
 * textures every half second.
 *
 */
@SuppressWarnings("WeakerAccess")
public abstract class BlinkButton extends AbstractButton {

  /**
   * Selects which of the two textures draw() shows; it flips every half second.
   */
  public boolean showingFirst;
  public float flipTimer;
  public long updateTime;
  public long lastTime;
  public long elapsed;

  public BlinkButton(c.c.a.p.q.m texture1, c.c.a.p.q.m texture2) {
    firstTexture = texture1;
    texture = texture1;
    secondTexture = texture2;
    showingFirst = true;
    flipTimer = 0;
    updateTime = System.currentTimeMillis();
    lastTime = updateTime;
  }

  @Override
  public void update(float ptm) {
    // Uses the wall clock rather than ptm, so the blink rate does not depend on the frame delta
    // passed in.
    updateTime = System.currentTimeMillis();
    elapsed = updateTime - lastTime;
    lastTime = updateTime;
    flipTimer += (elapsed / 1000f);
    // Any time beyond 0.5 s is dropped when the timer resets. The timer keeps running while the
    // button is disabled.
    if (flipTimer >= 0.5f) {
      showingFirst = !showingFirst;
      flipTimer = 0f;
    }
  }

  @Override
  public void draw(c.c.a.p.q.a_2 spriteBatch, float ptm) {
    // A disabled button draws nothing at all.
    if (enabled) {
      if (showingFirst) {
        ((c.c.a.p.q.k) spriteBatch).k(firstTexture, bounds.k * scale, bounds.l * scale,
                pixelWidth, pixelHeight);
      } else {
        ((c.c.a.p.q.k) spriteBatch).k(secondTexture, bounds.k * scale, bounds.l * scale,
                pixelWidth, pixelHeight);
      }
    }
  }

}
