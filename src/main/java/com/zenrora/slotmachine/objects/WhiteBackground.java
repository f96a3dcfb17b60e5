/*
 * Draws a fixed background texture at its position scaled by pixelsInUnit, and does nothing per
 * frame.
 */
package com.zenrora.slotmachine.objects;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.slotmachine.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;

public class WhiteBackground extends GameObject {
    public WhiteBackground() {
        texture = Assets.background;
        size = ObjectSize.WHITE.getSize();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The width and height come from the fields inherited from GameObject.
        batch.draw(texture,
                position.x * pixelsInUnit,
                position.y * pixelsInUnit,
                width, height);
    }

    @Override
    public void update(float delta) {}
}
