package app.slot.stats;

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

  public c.c.a.p.q.b_2 normalFont;
  public c.c.a.p.q.b_2 brightFont;

  public AwardsDisplay() {
    size = MachineLayout.TEXT.size;
    normalFont = new c.c.a.p.q.b_2(
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50.fnt",
                    c.c.a.c_2.a_2.Internal),
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50.png",
                    c.c.a.c_2.a_2.Internal),
            false, true);
    normalFont.k().a.k(2, 2);
    normalFont.m(false);
    brightFont = new c.c.a.p.q.b_2(
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50_bright.fnt",
                    c.c.a.c_2.a_2.Internal),
            new c.c.a.n.a.h(((c.c.a.n.a.i) c.c.a.e.e).c_4,
                    "fonts/bold_50_bright.png",
                    c.c.a.c_2.a_2.Internal),
            false, true);
    brightFont.k().a.k(2, 2);
    brightFont.m(false);
  }

  @Override
  public void draw(c.c.a.p.q.a_2 spriteBatch, float ptm) {
    float textScale = RenderState.textScale;
    Award[] awards = Award.values();
    int row = 0;
    // The count is fixed at ten. Extra Award constants would not be listed, and fewer would throw
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < 10; i++) {
      Award award = awards[i];
      float offset;
      c.c.a.p.q.b_2 font;
      //title line, then the description half a row below it
      if (award.collected) {
        brightFont.k.h(0.6f * textScale);
        // Each award takes 1.5 units: the title sits at 16 - 1.5*row and the description 0.5
        // lower. For row 2 that is 13 and 12.5, before scaling.
        offset = row * 1.5f;
        brightFont.g(spriteBatch, award.title,
                GameLoop.viewWidth / 10f, (16f - offset) * scale, 8f * scale, 1, true);
        // Titles use 0.6 of textScale and descriptions 0.5. The font is left at the description
        // size.
        brightFont.k.h(textScale * 0.5f);
        font = brightFont;
      } else {
        normalFont.k.h(0.6f * textScale);
        offset = row * 1.5f;
        normalFont.g(spriteBatch, award.title,
                GameLoop.viewWidth / 10f, (16f - offset) * scale, 8f * scale, 1, true);
        normalFont.k.h(textScale * 0.5f);
        font = normalFont;
      }
      font.g(spriteBatch, award.description,
              GameLoop.viewWidth / 10f, (16f - (offset + 0.5f)) * scale, 8f * scale, 1, true);
      row++;
    }
  }
}
