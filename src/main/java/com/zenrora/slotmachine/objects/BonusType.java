/*
 * Lists the point multipliers: each constant holds its factor, a short name shown on the BonusMode
 * panel, a title and a description.
 */
package com.zenrora.slotmachine.objects;

public enum BonusType {
    /**
     * The neutral state: a factor of 1 and empty texts, used by BonusMode whenever no bonus is
     * running.
     */
    DEFAULT_POINTS(1, "", "", ""),
    /**
     * The title contains a line break so it displays on two lines.
     */
    DOUBLE_POINTS(2, "2x BONUS", "2x Winnings \nBonus",
    "Watch a short video and double your winnings for the next 5 minutes!"),
    TRIPLE_POINTS(3, "3x BONUS", "3x Winnings \nBonus",
    "Fill a short survey and triple your winnings for the next 5 minutes!");

    private int multiplier;
    private String name;
    private String title;
    private String description;

    BonusType(int multiplier, String name, String title, String description) {
        this.multiplier = multiplier;
        this.name = name;
        this.title = title;
        this.description = description;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
