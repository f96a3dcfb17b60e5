/*
 * Renders the title and description of a BonusType as two centred, wrapped blocks in the bright
 * font, at heights of 14 and 10 units. Both blocks sit in an 8-unit-wide column that starts at a
 * tenth of the screen width.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.zenrora.slotmachine.objects.BonusType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

public class RewardedVideoText extends GameObject {

	private static final float TEXT_SCALE = 0.8f;
	private static final float TEXT_WIDTH = 8f;

	private float titleScale;
	private float fontScale;
	private BonusType type;
	private BitmapFont fontBright;

	public RewardedVideoText(BonusType type) {
		this.type = type;
		fontBright = new BitmapFont(Gdx.files.internal("fonts/bold_50_bright.fnt"),
				Gdx.files.internal("fonts/bold_50_bright.png"), false);
		fontBright.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontBright.setUseIntegerPositions(false);
	}

	@Override
	public void resize(float pixelsInUnit) {
		this.pixelsInUnit = pixelsInUnit;
		// Dividing by 80 ties text size to the unit size. At 80 pixels per unit the title scale is
		// 1 and the description scale is 0.8.
		titleScale = pixelsInUnit / 80;
		fontScale = titleScale * TEXT_SCALE;
	}

	@Override
	public void draw(Batch batch, float alpha) {
		// Reads the scales computed in resize; without an earlier resize both are 0.
		fontBright.getData().setScale(titleScale);
		fontBright.draw(batch, type.getTitle(), BaseScreen.width / 10f, pixelsInUnit * 14, pixelsInUnit * TEXT_WIDTH,
				Align.center, true);
		fontBright.getData().setScale(fontScale);
		fontBright.draw(batch, type.getDescription(), BaseScreen.width / 10f, pixelsInUnit * 10,
				pixelsInUnit * TEXT_WIDTH, Align.center, true);
	}

	@Override
	public void update(float delta) {

	}

}
