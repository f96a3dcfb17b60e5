/*
 * Draws the earned-award notice. While award is non-null, draw prints a heading chosen by
 * award.gamblerAward and then award.message. Both are centred and wrapped in a box 8 scale units
 * wide that starts at a tenth of the game width. Leaving award null hides the notice without
 * removing the sprite.
 */
package app.slot.stats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import app.slot.machine.MachineLayout;
import game.render.RenderState;
import game.runtime.GameLoop;
import game.scene.ScaledSprite;

/**
 * A notification window used to show the user that an award has been earned.
 *
 */
@SuppressWarnings("WeakerAccess")
public class AwardNotice extends ScaledSprite {

  public Award award;
  public BitmapFont normalFont;
  public BitmapFont brightFont;

  public AwardNotice() {
    size = MachineLayout.TEXT.size;
    // The fonts are loaded unflipped. The integer-position constructor argument is overridden
    // below so scaled glyphs can sit between pixels, and linear filtering keeps them smooth when
    // scaled.
    normalFont = new BitmapFont(
            Gdx.files.internal("fonts/bold_50.fnt"),
            Gdx.files.internal("fonts/bold_50.png"),
            false, true);
    normalFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    normalFont.setUseIntegerPositions(false);
    brightFont = new BitmapFont(
            Gdx.files.internal("fonts/bold_50_bright.fnt"),
            Gdx.files.internal("fonts/bold_50_bright.png"),
            false, true);
    brightFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    brightFont.setUseIntegerPositions(false);
  }

  @Override
  public void draw(Batch spriteBatch, float ptm) {
    if (award != null) {
      float fontScale = RenderState.pixelScale;
      brightFont.getData().setScale(fontScale);
      if (award.gamblerAward) {
        brightFont.draw(spriteBatch, "NEW AWARD!",
        GameLoop.gameWidth / 10f, 13f * scale, 8f * scale, Align.center, true);
      } else {
        brightFont.draw(spriteBatch, "NEW ACHIEVEMENT!",
        GameLoop.gameWidth / 10f, 13f * scale, 8f * scale, Align.center, true);
      }
      // The message is drawn at y 10 units of scale, three units below the heading at 13.
      brightFont.draw(spriteBatch, award.message,
              GameLoop.gameWidth / 10f, 10f * scale, 8f * scale, Align.center, true);
      // This leaves the bright font at 0.8 of the pixel scale after each draw, and the next draw
      // sets full scale again before it prints.
      brightFont.getData().setScale(fontScale * 0.8f);
    }
  }

}
