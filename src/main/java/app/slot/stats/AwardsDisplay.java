/*
 * Draws the full award list as ten rows, one for each Award constant in declaration order. Each
 * row prints the title at 0.6 of the pixel scale and the description half a unit lower at 0.5.
 * Both use the bright font if the award is collected and the normal font otherwise. Each setScale
 * call changes the font object itself, so it must come right before the draw it is meant for.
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
 * Labels listing every award with its description. Collected awards are drawn
 * with the bright font.
 *
 */
public class AwardsDisplay extends ScaledSprite {

  public BitmapFont normalFont;
  public BitmapFont brightFont;

  public AwardsDisplay() {
    size = MachineLayout.TEXT.size;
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
    float textScale = RenderState.pixelScale;
    Award[] awards = Award.values();
    int row = 0;
    // The bound 10 equals the number of Award constants. values() is indexed directly, so the two
    // must change together.
    for (int i = 0; i < 10; i++) {
      Award award = awards[i];
      float offset;
      BitmapFont font;
      //title line, then the description half a row below it
      if (award.collected) {
        brightFont.getData().setScale(0.6f * textScale);
        // Rows are 1.5 units apart. For example, row 2 puts its title at 16 - 3 = 13 and its
        // description at 12.5, each times scale.
        offset = row * 1.5f;
        brightFont.draw(spriteBatch, award.title,
                GameLoop.gameWidth / 10f, (16f - offset) * scale, 8f * scale, Align.center, true);
        brightFont.getData().setScale(textScale * 0.5f);
        font = brightFont;
      } else {
        normalFont.getData().setScale(0.6f * textScale);
        offset = row * 1.5f;
        normalFont.draw(spriteBatch, award.title,
                GameLoop.gameWidth / 10f, (16f - offset) * scale, 8f * scale, Align.center, true);
        normalFont.getData().setScale(textScale * 0.5f);
        font = normalFont;
      }
      font.draw(spriteBatch, award.description,
              GameLoop.gameWidth / 10f, (16f - (offset + 0.5f)) * scale, 8f * scale, Align.center, true);
      row++;
    }
  }
}
