package com.zenrora.slotmachine;

/**
 * Screens reported to analytics; getName() is the name that is sent.
 */
public enum ScreenType {
    GAME_SCREEN("GameScreen"),
    NEW_AWARD("NewAwardScreen"),
    AWARD_LIST("AwardListScreen"),
    RATER("RaterScreen");

    private final String name;

    ScreenType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
