/*
 * Shows a countdown panel while a score-multiplying bonus is active, and reports the current
 * multiplier. startBonusMode picks the BonusType and loads the full duration, but the clock only
 * runs once startTime has also been called. After that, update subtracts each frame's delta, and
 * when the time reaches zero initialize returns everything to the inactive DEFAULT_POINTS state.
 * draw renders the panel and its "name  m:ss" text only while the bonus is active, using the
 * shared tahoma font whose scale resize sets.
 */
package com.zenrora.slotmachine.objects;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.slotmachine.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class BonusMode extends GameObject {
    public static final int BONUS_DURATION = 300; // bonus is 5 minutes
    private static final String NO_PREFIX = "";
    private static final String PREFIX = "0";
    /**
     * Panel size and both locations are in world units and are multiplied by pixelsInUnit when
     * drawn.
     */
    private static final Vector2 PANEL_SIZE = new Vector2(195 / 48f, 69 / 80f);
    private static final Vector2 PANEL_LOCATION = new Vector2(5f, 14.36f);
    private static final Vector2 TEXT_LOCATION = new Vector2(5.2f, 14.95f);

    /**
     * This initial value never takes effect, because the constructor's initialize call replaces it
     * with DEFAULT_POINTS.
     */
    private BonusType type = BonusType.DOUBLE_POINTS;
    private boolean isBonusActive;
    private boolean isTimeStarted;
    private float bonusTime;
    private String bonusName;
    private int min;
    private int sec;
    private float fontScale;

    public BonusMode() {
        size = PANEL_SIZE;
        position = PANEL_LOCATION;
        texture = Assets.bonus;
        initialize();
    }

    /**
     * Resets to the no-bonus state without clearing bonusName; that is harmless because draw shows
     * the name only while isBonusActive is true.
     */
    private void initialize() {
        type = BonusType.DEFAULT_POINTS;
        isBonusActive = false;
        isTimeStarted = false;
        bonusTime = 0;
        min = 0;
        sec = 0;
    }

    /**
     * Sets the type, name and full duration, but the countdown in update stays paused until
     * startTime is called.
     */
    public void startBonusMode(BonusType type) {
        isBonusActive = true;
        this.type = type;
        bonusName = type.getName();
        bonusTime = BONUS_DURATION;
        // Fills min and sec straight away so the panel reads 5:00 before the first tick.
        updateMinAndSec();
    }

    public void startTime() {
        isTimeStarted = true;
    }

    /**
     * Unlike initialize, this leaves bonusTime, min and sec as they were.
     */
    public void stopBonusMode() {
        isBonusActive = false;
        isTimeStarted = false;
        type = BonusType.DEFAULT_POINTS;
    }

    @Override
    public void resize(float ppu) {
        super.resize(ppu);
        // The scale grows with the pixels per unit; for example, ppu 80 gives scale 1.0 and ppu
        // 120 gives 1.5.
        fontScale = ppu / 80;
        Gdx.app.log("Bonus resize()", "fontScale: " + fontScale);
        // Assets.tahoma is a shared static font, so this scale and colour also apply to any other
        // code drawing with it.
        Assets.tahoma.getData().setScale(fontScale);
        Assets.tahoma.setColor(Color.WHITE);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isBonusActive) {
            batch.draw(texture, position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
            Assets.tahoma.draw(batch,
                    getText(),
                    TEXT_LOCATION.x * pixelsInUnit,
                    TEXT_LOCATION.y * pixelsInUnit);
        }
    }

    @Override
    public void update(float delta) {
        // Both flags are needed: an active bonus whose time has not been started keeps its full
        // duration.
        if (isBonusActive && isTimeStarted) {
            updateTime(delta);
            if (bonusTime <= 0) {
                // An expired bonus goes back to DEFAULT_POINTS, so getBonusMultiplier returns 1
                // from then on.
                initialize();
            }
        }
    }

    public void updateTime(float delta) {
        bonusTime -= delta;
        updateMinAndSec();
    }

    /**
     * Both values truncate toward zero; for example, bonusTime 125.7 gives min 2 and sec (int) 5.7
     * = 5.
     */
    private void updateMinAndSec() {
        min = (int) (bonusTime / 60);
        sec = (int) (bonusTime % 60);
    }

    public float getBonusTime() {
        return bonusTime;
    }

    /**
     * Returns 1 when no bonus is running, because the type then is DEFAULT_POINTS.
     */
    public int getBonusMultiplier() {
        return type.getMultiplier();
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }

    public boolean isBonusActive() {
        return isBonusActive;
    }

    public boolean isTimeStarted() {
        return isTimeStarted;
    }

    /**
     * Pads single-digit seconds, so min 2 and sec 5 render as "2:05".
     */
    private String getPrefix(int n) {
        return n < 10 ? PREFIX : NO_PREFIX;
    }

    private String getText() {
        return bonusName + "  " + min + ":" + getPrefix(sec) + sec;
    }
}
