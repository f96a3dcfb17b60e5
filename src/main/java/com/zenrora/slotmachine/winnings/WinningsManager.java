/*
 * Stateless scoring rules for a slot machine. Fruits are compared by reference, and the code
 * combines these checks into a payout for three reels, a check on four reels and a jackpot test.
 * Score thresholds rank the gambler.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.slotmachine.objects.Fruit;

public class WinningsManager {
    /**
     * Flat payout for any pair, whatever the fruit.
     */
    public static final int TWO_SAME_FRUITS_WINNINGS = 2;
    public static final int ROOKIE_GAMBLER_SCORE = 10;
    public static final int BRONZE_GAMBLER_SCORE = 50;
    public static final int SILVER_GAMBLER_SCORE = 150;
    public static final int GOLD_GAMBLER_SCORE = 500;
    public static final int GURU_GAMBLER_SCORE = 1000;

    /**
     * Each threshold is inclusive and the ranks nest: a score of 500 passes rookie, bronze, silver
     * and gold but not guru.
     */
    public boolean isRookiGambler(int gamblerScore) {
        return gamblerScore >= ROOKIE_GAMBLER_SCORE;
    }

    public boolean isBronzeGambler(int gamblerScore) {
        return gamblerScore >= BRONZE_GAMBLER_SCORE;
    }

    public boolean isSilverGambler(int gamblerScore) {
        return gamblerScore >= SILVER_GAMBLER_SCORE;
    }

    public boolean isGoldGambler(int gamblerScore) {
        return gamblerScore >= GOLD_GAMBLER_SCORE;
    }

    public boolean isGuruGambler(int gamblerScore) {
       return gamblerScore >= GURU_GAMBLER_SCORE;
    }

    /**
     * Returns the 1-based position of the first fruit after the first one that differs from it, or
     * 0 when all four match; A, A, B, A gives 2.
     */
    public int gamblingFruit(Fruit first, Fruit second, Fruit third, Fruit fourth) {
        if (first != second) {
            return 1;
        }

        if (first != third) {
            return 2;
        }

        if (first != fourth) {
            return 3;
        }

        return 0;
    }

    /**
     * Returns a fruit that appears at least twice, which includes all three matching, or null when
     * all differ; A, B, B gives B.
     */
    public Fruit twoFruits(Fruit first, Fruit second, Fruit third) {
        if (first == second || first == third) {
            return first;
        }

        if (second == third) {
            return second;
        }

        return null;
    }

    public Fruit threeFruits(Fruit first, Fruit second, Fruit third) {
        if (first == second && first == third) {
            return first;
        }
        return null;
    }

    public int threeFruitsWon(Fruit sameFruit) {
        // sameFruit must not be null, since its value is read directly.
        return sameFruit.getValue();
    }

    public int amountWon(Fruit first, Fruit second, Fruit third) {
        // Three of a kind is tested first because twoFruits is also non-null for a triple; A, A, A
        // pays A's value, while A, A, B pays 2.
        if (threeFruits(first, second, third) != null) {
            return first.getValue();
        } else if (twoFruits(first, second, third) != null) {
            return TWO_SAME_FRUITS_WINNINGS;
        }
        return 0;
    }

    /**
     * True only for three grapes.
     */
    public boolean checkJackpot(Fruit first, Fruit second, Fruit third) {
        Fruit threeFruits = threeFruits(first, second, third);

        return threeFruits != null && threeFruits == Fruit.GRAPES;
    }
}
