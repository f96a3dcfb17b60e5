package app.slot.machine;

import app.ads.SpriteAtlas;
import com.badlogic.gdx.graphics.g2d.Batch;
import game.scene.ScaledSprite;

/**
 * Custom entity representing the slot machine graphics.
 *
 */
@SuppressWarnings("WeakerAccess")
public class MachineSprite extends ScaledSprite {

  /**
   * Shows the background texture at the WHITE layout size, drawn at scaled bounds.
   */
  public MachineSprite() {
    texture = SpriteAtlas.background;
    size = MachineLayout.WHITE.size;
  }

  @Override
  public void draw(Batch spriteBatch, float ptm) {
    spriteBatch.draw(texture, bounds.x * scale, bounds.y * scale, pixelWidth, pixelHeight);
  }

}
