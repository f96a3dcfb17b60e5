/*
 * Splits a score into four decimal digits and maps each one to its digit image in
 * Assets.numberRegions, for a four-digit display.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.slotmachine.Assets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ElectronicScoreManager {

    public static final int MAX_SCORE = 9999;
    public static final int NUMBER_BASE = 10;

    /**
     * Fills the caller's array in place, so the array needs at least four slots. For 1234, slots 0
     * to 3 get the images for 1, 2, 3 and 4.
     */
    public static TextureRegion[] getElectronicScore(TextureRegion[] scoreRegions, int score) {
        int thousands = score / (NUMBER_BASE * NUMBER_BASE * NUMBER_BASE);
        int hundreds = (score % (NUMBER_BASE * NUMBER_BASE * NUMBER_BASE)) / (NUMBER_BASE * NUMBER_BASE);
        int tens = (score % (NUMBER_BASE * NUMBER_BASE)) / (NUMBER_BASE);
        int ones = (score % NUMBER_BASE);
        scoreRegions[0] = getScoreRegion(thousands);
        scoreRegions[1] = getScoreRegion(hundreds);
        scoreRegions[2] = getScoreRegion(tens);
        scoreRegions[3] = getScoreRegion(ones);
        return scoreRegions;
    }

    private static TextureRegion getScoreRegion(int unitScore) {
        TextureRegion result = null;
        // A digit of 10 or more yields null. This happens only in slot 0, for scores above
        // MAX_SCORE.
        if (unitScore < NUMBER_BASE) {
            if (unitScore == 0) {
                result = Assets.numberRegions[0];
            } else {
                result = Assets.numberRegions[unitScore];
            }
        }
        return result;
    }

}
