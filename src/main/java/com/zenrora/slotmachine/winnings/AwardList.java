/*
 * Draws every achievement as a two-line row, name then description, in bright text once unlocked
 * and dark text otherwise. Rows start 16 units up and step down ROW_STEP units per entry. Each row
 * is wrapped and centred in an 8-unit column that starts at a tenth of the screen width. Font
 * sizes follow Renderer.scaleY. update does nothing because the list is rebuilt from the
 * achievement flags on every draw.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.renderer.Renderer;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.zenrora.slotmachine.objects.ObjectSize;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

public class AwardList extends GameObject {

	private static final float TEXT_SCALE = 0.5f;
	private static final float TEXT_WIDTH = 8f;
	private static final float TEXT_SPACING = 0.5f;
	private static final float HEADER_SCALE = 0.6f;
	private static final float ROW_STEP = 1.5f;

	private BitmapFont fontDark;
	private BitmapFont fontBright;

	public AwardList() {
		size = ObjectSize.TEXT.getSize();
		// Both fonts use linear filtering and fractional positions, so scaled glyphs stay smooth
		// and can sit between whole pixels.
		fontDark = new BitmapFont(Gdx.files.internal("fonts/bold_50.fnt"), Gdx.files.internal("fonts/bold_50.png"),
				false);
		fontDark.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontDark.setUseIntegerPositions(false);
		fontBright = new BitmapFont(Gdx.files.internal("fonts/bold_50_bright.fnt"),
				Gdx.files.internal("fonts/bold_50_bright.png"), false);
		fontBright.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontBright.setUseIntegerPositions(false);
	}

	@Override
	public void draw(Batch batch, float alpha) {
		showList(batch);
	}

	@Override
	public void update(float delta) {

	}

	public void showList(Batch batch) {
		float textStep = 0;
		float scale = Renderer.scaleY;
		for (Achievement achievement : Achievement.values()) {
			if (achievement.isAchieved()) {
				// Scale lives in the font's shared data, so it is set again before each string:
				// 0.6 for headers and 0.5 for descriptions, each times scaleY.
				fontBright.getData().setScale(HEADER_SCALE * scale);
				fontBright.draw(batch, achievement.getName(), BaseScreen.width / 10f, (16f - textStep) * pixelsInUnit,
						TEXT_WIDTH * pixelsInUnit, Align.center, true);
				fontBright.getData().setScale(TEXT_SCALE * scale);
				// The description sits TEXT_SPACING below its header. For the third entry textStep
				// is 3, so the header is at 13 units and the description at 12.5.
				fontBright.draw(batch, achievement.getDescription(), BaseScreen.width / 10f,
						(16f - (textStep + TEXT_SPACING)) * pixelsInUnit, TEXT_WIDTH * pixelsInUnit, Align.center, true);
			} else {
				fontDark.getData().setScale(HEADER_SCALE * scale);
				fontDark.draw(batch, achievement.getName(), BaseScreen.width / 10f, (16f - textStep) * pixelsInUnit,
						TEXT_WIDTH * pixelsInUnit, Align.center, true);
				fontDark.getData().setScale(TEXT_SCALE * scale);
				fontDark.draw(batch, achievement.getDescription(), BaseScreen.width / 10f,
						(16f - (textStep + TEXT_SPACING)) * pixelsInUnit, TEXT_WIDTH * pixelsInUnit, Align.center, true);
			}
			textStep += ROW_STEP;
		}
	}

}
