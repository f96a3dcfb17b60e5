/*
 * Draws the title and description of one BonusType, chosen by value, as a large line with a
 * smaller line below it. applyScale must run before draw, because it sets both font scales, which
 * otherwise stay 0.
 */
package app.slot.stats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.zenrora.slotmachine.objects.BonusType;
import game.runtime.GameLoop;
import game.scene.ScaledSprite;

/**
 * Custom entity drawing component that shows a value as a title line with a
 * smaller caption line below it.
 */
@SuppressWarnings("WeakerAccess")
public class ScoreLabel extends ScaledSprite {

  public BitmapFont font;
  public int value;
  public float scale2;
  public float smallScale;

  public ScoreLabel(int value) {
    this.value = value;
    font = new BitmapFont(
            Gdx.files.internal("fonts/bold_50_bright.fnt"),
            Gdx.files.internal("fonts/bold_50_bright.png"),
            false, true);
    font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    font.setUseIntegerPositions(false);
  }

  @Override
  public void draw(Batch spriteBatch, float ptm) {
    font.getData().setScale(scale2);
    // value is 1-based: value 1 shows the first BonusType.
    font.draw(spriteBatch, BonusType.values()[value - 1].getTitle(),
            GameLoop.gameWidth / 10f, 14f * scale, 8f * scale, Align.center, true);
    // The caption is drawn at y 10 units, four units below the title at 14.
    font.getData().setScale(smallScale);
    font.draw(spriteBatch, BonusType.values()[value - 1].getDescription(),
            GameLoop.gameWidth / 10f, 10f * scale, 8f * scale, Align.center, true);
  }

  @Override
  public void applyScale(float nScale) {
    this.scale = nScale;
    // Font sizes follow the sprite scale. For example, a scale of 40 gives a title scale of 0.5
    // and a caption scale of 0.4.
    this.scale2 = scale / 80;
    smallScale = scale2 * 0.8f;
  }
}
