package game.scene;

import c.c.a.p.q.m;
import c.c.a.q.j;
import c.c.a.q.k;
import c.c.a.s.a.b_2;

abstract public class ScaledSprite extends b_2 {

    public m texture;

    public k size;

    public k bounds = new k();

    public int pixelWidth;
    public int pixelHeight;

    public float scale;

    public j viewport = new j();

    @Override
    public void j(c.c.a.p.q.a_2 batch, float parentAlpha) {
        ((c.c.a.p.q.k) batch).k(texture, (bounds.k * scale), (bounds.l * scale), pixelWidth, pixelHeight);
    }

    /**
     * Sets the scale and the pixel sizes that j draws with.
     */
    public void applyScale(float newScale) {

        scale = newScale;

        // The cast truncates: size 33 at scale 1.5 gives 49, not 50.
        pixelWidth = (int)((size.k) * scale);
        pixelHeight = (int)((size.l) * scale);
                
        // A new viewport replaces the old one, so references taken earlier keep the old one.
        viewport = new j((bounds.k * scale), (bounds.l * scale), pixelWidth, pixelHeight);
        
    }
    
}
