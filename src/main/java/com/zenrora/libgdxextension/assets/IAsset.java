/*
 * Sized graphic asset whose atlas region AbstractAssets finds by getName; setTextureRegion assigns
 * a region.
 */
package com.zenrora.libgdxextension.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public interface IAsset {
	Vector2 getSize();
	TextureRegion getTexture();
	String getName();
	void setTextureRegion(TextureRegion textureRegion);
}
