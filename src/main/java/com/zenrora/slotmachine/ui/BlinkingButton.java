/*
 * Alternates the button between its default and down textures every half second of wall-clock time
 * while enabled, leaving subclasses to define what a press does. update() ignores its delta,
 * measures elapsed milliseconds with System.currentTimeMillis, adds them to period, and flips
 * isDefault once PERIOD is reached. draw() then picks the texture from isDefault.
 */
package com.zenrora.slotmachine.ui;

import com.zenrora.libgdxextension.ui.AbstractButton;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BlinkingButton extends AbstractButton {

	public static final float PERIOD = 0.5f;
	protected long lastTime;
	protected long currentTime;
	protected long timeDif;
	protected boolean isDefault;
	protected float period;

	public BlinkingButton(TextureRegion defaultTexture, TextureRegion downTexture) {
		defaultState = defaultTexture;
		texture = defaultState;
		down = downTexture;
		isDefault = true;
		period = 0;
		// Seeds lastTime so the first update measures from construction rather than from the
		// epoch.
		startTiming();
	}

	@Override
	public void draw(Batch batch, float alpha) {
		if (isEnabled) {
			if (isDefault) {
				batch.draw(defaultState, position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
			} else {
				batch.draw(down, position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
			}
		}
	}

	@Override
	public void update(float delta) {
		updateTime();
	}

	private void startTiming() {
		currentTime = System.currentTimeMillis();
		lastTime = currentTime;
	}

	private void updateTime() {
		currentTime = System.currentTimeMillis();
		timeDif = currentTime - lastTime;
		lastTime = currentTime;
		// Example: updates 16 ms apart add 0.016 s each, so the flip comes on the 32nd update at
		// 0.512 s. The overshoot is dropped because changeTextures resets period to 0.
		period += (float) timeDif / 1000;
		if (period >= PERIOD) {
			changeTextures();
		}
	}

	private void changeTextures() {
		isDefault = !isDefault;
		period = 0;
	}

}
