package app.slot.stats;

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
  public c.c.a.p.q.b_2 normalFont;
  public c.c.a.p.q.b_2 brightFont;

  public AwardNotice() {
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
    // Nothing is drawn until an award is assigned.
    if (award != null) {
      // Despite its name, this value is used as the font scale.
      float alpha = RenderState.textScale;
      brightFont.k.h(alpha);
      // Gambler awards get the "NEW AWARD!" header. Bank and jackpot awards get "NEW
      // ACHIEVEMENT!".
      if (award.gamblerAward) {
        brightFont.g(spriteBatch, "NEW AWARD!",
        GameLoop.viewWidth / 10f, 13f * scale, 8f * scale, 1, true);
      } else {
        brightFont.g(spriteBatch, "NEW ACHIEVEMENT!",
        GameLoop.viewWidth / 10f, 13f * scale, 8f * scale, 1, true);
      }
      // The message goes 3 units below the header, at the same width and alignment.
      brightFont.g(spriteBatch, award.message,
              GameLoop.viewWidth / 10f, 10f * scale, 8f * scale, 1, true);
      brightFont.k.h(alpha * 0.8f);
    }
  }

}
