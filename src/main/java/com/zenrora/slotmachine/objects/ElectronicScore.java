/*
 * Shows a score of up to four digits as a row of digit textures. Every score change goes through
 * updateScore, which replaces the numbers array with the textures ElectronicScoreManager returns
 * for the new value, and draw then lays those out right-aligned.
 */
package com.zenrora.slotmachine.objects;

import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.slotmachine.winnings.ElectronicScoreManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ElectronicScore extends GameObject {
    public static final int BET_NUMBER_COUNT = 2;
    public static final int DEFAULT_NUMBER_COUNT = 4;
    public static final float DIGIT_GAP = 0.6f;
    public static final int MAX_SCORE = 9999;

    protected int score;
    protected TextureRegion[] numbers;
    protected boolean topScore;
    private boolean showLeadingZeros;

    public ElectronicScore(boolean topScore) {
        this.topScore = topScore;
        size = ObjectSize.DIGIT.getSize();
        // Four slots, one per digit position; index 3 is drawn rightmost.
        numbers = new TextureRegion[DEFAULT_NUMBER_COUNT];
        showLeadingZeros = false;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (showLeadingZeros) {
            for (int i = 0; i < DEFAULT_NUMBER_COUNT; i++) {
                batch.draw(numbers[i],
                        (position.x + DIGIT_GAP * i) * pixelsInUnit,
                        position.y * pixelsInUnit,
                        width, height);
            }
        } else {
            // The rightmost slot is always drawn, so a score of 0 still shows one digit.
            batch.draw(numbers[3],
                    (position.x + DIGIT_GAP * 3) * pixelsInUnit,
                    position.y * pixelsInUnit,
                    width, height);

            // Higher slots appear only once the score has that many digits; for example, a score
            // of 57 draws slots 3 and 2 only, with no leading zeros.
            if (score >= 10) {
                batch.draw(numbers[2],
                        (position.x + DIGIT_GAP * 2) * pixelsInUnit,
                        position.y * pixelsInUnit,
                        width, height);
            }

            if (score >= 100) {
                batch.draw(numbers[1],
                        (position.x + DIGIT_GAP * 1) * pixelsInUnit,
                        position.y * pixelsInUnit,
                        width, height);
            }

            if (score >= 1000) {
                batch.draw(numbers[0],
                        (position.x + DIGIT_GAP * 0) * pixelsInUnit,
                        position.y * pixelsInUnit,
                        width, height);
            }
        }
    }

    @Override
    public void resize(float ppu) {
        super.resize(ppu);
    }

    @Override
    public void update(float delta) {}

    public void initializeScore() {
        score = 0;
        updateScore(score);
    }

    /**
     * Sets the score directly, without the MAX_SCORE check that setScore and increaseScore apply.
     */
    public void initializeScore(int score) {
        this.score = score;
        updateScore(score);
    }

    /**
     * At 9999 the call does nothing, so the score stays at the cap.
     */
    public void increaseScore() {
        if (score + 1 <= MAX_SCORE) {
            score += 1;
            updateScore(score);
        }
    }

    private void updateScore(int score) {
        numbers = ElectronicScoreManager.getElectronicScore(numbers, score);
    }

    public TextureRegion[] getNumbers() {
        return numbers;
    }

    public int getScore() {
        return score;
    }

    /**
     * Values above 9999 are ignored and the previous score stays shown.
     */
    public void setScore(int score) {
        if (score <= MAX_SCORE) {
            this.score = score;
            updateScore(this.score);
        }
    }

    /**
     * Adds the difference, clamps the result to 9999, and replaces any result of zero or below
     * with 50. For example, 30 with -40 gives -10 and then 50, while 9990 with +20 gives 9999.
     */
    public void changeScore(int difference) {
        if (score + difference <= MAX_SCORE) {
            score += difference;
            if (score <= 0) {
                score = 50;
            }
            updateScore(score);
        } else {
            score = MAX_SCORE;
            if (score <= 0) {
                score = 50;
            }
            updateScore(score);
        }
    }
}
