package app.slot.stats;

import app.util.lookup.ValueLookup;
import game.runtime.GameLoop;
import game.scene.ScaledSprite;

/**
 * Custom entity drawing component that shows a value as a title line with a
 * smaller caption line below it.
 */
@SuppressWarnings("WeakerAccess")
public class ScoreLabel extends ScaledSprite {

  public c.c.a.p.q.b_2 font;
  public int value;
  public float scale2;
  public float smallScale;

  public ScoreLabel(int value) {
    this.value = value;
    font = new c.c.a.p.q.b_2(
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50_bright.fnt",
                    c.c.a.c_2.a_2.Internal),
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50_bright.png",
                    c.c.a.c_2.a_2.Internal),
            false, true);
    font.k().a.k(2, 2);
    font.m(false);
  }

  @Override
  public void draw(c.c.a.p.q.a_2 spriteBatch, float ptm) {
    // scale2 stays 0 until applyScale runs, so text drawn before that has zero size.
    font.k.h(scale2);
    // Title is drawn at 14 units and the caption at 10 units, both multiplied by scale.
    font.g(spriteBatch, ValueLookup.titleOf(value),
            GameLoop.viewWidth / 10f, 14f * scale, 8f * scale, 1, true);
    font.k.h(smallScale);
    font.g(spriteBatch, ValueLookup.subtitleOf(value),
            GameLoop.viewWidth / 10f, 10f * scale, 8f * scale, 1, true);
  }

  @Override
  public void applyScale(float nScale) {
    // scale2 is scale / 80 and the caption is 0.8 of that. For example, a scale of 40 gives 0.5
    // and 0.4.
    this.scale = nScale;
    this.scale2 = scale / 80;
    smallScale = scale2 * 0.8f;
  }
}
