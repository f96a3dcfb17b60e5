package app.slot.machine;

import app.ads.SpriteAtlas;
import game.scene.ScaledSprite;

/**
 * Custom entity representing the slot machine graphics.
 *
 */
@SuppressWarnings("WeakerAccess")
public class MachineSprite extends ScaledSprite {

  /**
   * Shows the first reel texture at the WHITE layout size, drawn at scaled bounds.
   */
  public MachineSprite() {
    texture = SpriteAtlas.reel1Sprite;
    size = MachineLayout.WHITE.size;
  }

  @Override
  public void draw(c.c.a.p.q.a_2 spriteBatch, float ptm) {
    ((c.c.a.p.q.k) spriteBatch).k(texture, bounds.k * scale, bounds.l * scale, pixelWidth, pixelHeight);
  }

}
