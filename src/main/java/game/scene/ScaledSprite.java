/*
 * Scene2d actor that draws a texture region at its bounds position multiplied by scale, using
 * pixel sizes that applyScale derives from size; applyScale must run before draw so that scale and
 * both pixel sizes are set.
 */
package game.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

abstract public class ScaledSprite extends Actor {

    public TextureRegion texture;

    public Vector2 size;

    public Vector2 bounds = new Vector2();

    public int pixelWidth;
    public int pixelHeight;

    public float scale;

    public Rectangle viewport = new Rectangle();

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, (bounds.x * scale), (bounds.y * scale), pixelWidth, pixelHeight);
    }

    /**
     * Sets the scale and the pixel sizes that draw uses.
     */
    public void applyScale(float newScale) {

        scale = newScale;

        // The product is truncated to int, so a size.x of 2.5 at scale 5 gives 12.5, stored as 12.
        pixelWidth = (int)((size.x) * scale);
        pixelHeight = (int)((size.y) * scale);
                
        // A new rectangle is made on each call, so anything holding the previous one keeps the old
        // values.
        viewport = new Rectangle((bounds.x * scale), (bounds.y * scale), pixelWidth, pixelHeight);
        
    }
    
}
