/*
 * Fixed set of ten achievements, each carrying a display name, a short description, a
 * congratulation message and an award flag that is true only for the five GAMBLER_ ranks. Each
 * constant also holds a mutable achieved flag. Enum constants are single shared instances, so
 * setAchieved changes what every reader sees. AwardList is one such reader: it walks values() in
 * declaration order and draws unlocked entries in the bright font.
 */
package com.zenrora.slotmachine.winnings;

public enum Achievement {
    BANK_100("$100 in Bank", "You have collected $100 in your bank",
            "Congratulations, you have collected $100 in your bank!", false),
    BANK_200("$200 in Bank", "You have collected $200 in your bank",
            "Well done, you have collected $200 in your bank!", false),
    BANK_500("$500 in Bank", "You have collected $500 in your bank",
            "Well played, you have collected $500 in your bank!", false),
    BANK_1000("$1000 in Bank", "You have collected $1000 in your bank",
            "Great play, you have collected $1000 in your bank!", false),
    GAMBLER_ROOKIE("Gambler Rookie Award", "First steps of becoming a gambler master",
            "Congratulations, you have been rewarded a \"Gambler Rookie Award\"!", true),
    GAMBLER_BRONZE("Gambler Bronze Award", "Award for a player who shows some good gambling skills",
            "Great gambling, you have been rewarded a \"Gambler Bronze Award\"!", true),
    GAMBLER_SILVER("Gambler Silver Award", "Experienced and skillful gambler award",
            "Great gambling skills, you have been rewarded a \"Gambler Silver Award\"!", true),
    GAMBLER_GOLD("Gambler Gold Award", "Exceptional gambler award",
            "Congratulations, you have been rewarded a \"Gambler Gold Award\"!", true),
    GAMBLER_GURU("Gambler Guru Award", "Ultimate gambler award for an extremely seasoned and successful player",
            "Ultimate award for an exceptional skills, you have been rewarded a \"Gambler Guru Award\"!", true),
    /**
     * Declaration order sets row order in AwardList, so reordering or inserting constants moves
     * entries on screen.
     */
    JACKPOT("Jackpot Winner", "You have won a jackpot in this game", "Congratulations, you have hit a jackpot!", false);

    private String name;
    private String description;
    private String message;
    private boolean award;
    /**
     * The constructor never sets this, so it starts false for every constant. Properties keeps its
     * own saved flags apart from it.
     */
    private boolean isAchieved;

    Achievement(String name, String description, String message, boolean award) {
        this.name = name;
        this.description = description;
        this.message = message;
        this.award = award;
    }

    public boolean isAchieved() {
        return isAchieved;
    }

    public void setAchieved(boolean isAchieved) {
        this.isAchieved = isAchieved;
    }

    public String getName() {
        return name;
    }

    /**
     * These text setters overwrite the shared constant's wording for every reader for the rest of
     * the run.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isAward() {
        return award;
    }

}
