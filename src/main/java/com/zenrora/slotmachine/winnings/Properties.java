/*
 * Plain data holder for the player's saved state: bank balance, gamble counters, a luck score, an
 * ad-shown flag and a set of achievement flags. PropertiesManager writes it to and reads it from a
 * local JSON file with libGDX Json. Json builds the object through the implicit no-argument
 * constructor and sets fields by reflection. Field names are therefore the JSON keys, and renaming
 * a field changes the saved format. Fields that setDefaults leaves alone keep the Java defaults, 0
 * or false.
 */
package com.zenrora.slotmachine.winnings;

public class Properties {

    /**
     * Starts at 50 through PropertiesManager.setDefaults and moves through changeBalance, which
     * adds signed amounts.
     */
    private int bankBalance;
    /**
     * Reset to 0 by setDefaults together with gambleScore.
     */
    private int gambleCount;
    private int gambleScore;
    /**
     * setDefaults does not touch luckScore or isAdShown, so a new file stores 0 and false for
     * them.
     */
    private int luckScore;
    private boolean isAdShown;

    // achievements
    private boolean bank100;
    private boolean bank200;
    private boolean bank500;
    private boolean bank1000;
    private boolean gamblerRookie;
    private boolean gamblerBronze;
    private boolean gamblerSilver;
    private boolean gamblerGold;
    private boolean gamblerGuru;
    private boolean threeOfAKind;
    private boolean jackpot;

    public int getBankBalance() {
        return bankBalance;
    }

    public void setBankBalance(int bankBalance) {
        this.bankBalance = bankBalance;
    }

    public int getGambleScore() {
        return gambleScore;
    }

    public void setGambleScore(int gambleScore) {
        this.gambleScore = gambleScore;
    }

    public int getGambleCount() {
        return gambleCount;
    }

    public void setGambleCount(int gambleCount) {
        this.gambleCount = gambleCount;
    }

    public int getLuckScore() {
        return luckScore;
    }

    public void setLuckScore(int luckScore) {
        this.luckScore = luckScore;
    }

    public boolean isBank100() {
        return bank100;
    }

    public void setBank100(boolean bank100) {
        this.bank100 = bank100;
    }

    public boolean isBank200() {
        return bank200;
    }

    public void setBank200(boolean bank200) {
        this.bank200 = bank200;
    }

    public boolean isBank500() {
        return bank500;
    }

    public void setBank500(boolean bank500) {
        this.bank500 = bank500;
    }

    public boolean isBank1000() {
        return bank1000;
    }

    public void setBank1000(boolean bank1000) {
        this.bank1000 = bank1000;
    }

    public boolean isGamblerRookie() {
        return gamblerRookie;
    }

    public void setGamblerRookie(boolean gamblerRookie) {
        this.gamblerRookie = gamblerRookie;
    }

    public boolean isGamblerBronze() {
        return gamblerBronze;
    }

    public void setGamblerBronze(boolean gamblerBronze) {
        this.gamblerBronze = gamblerBronze;
    }

    public boolean isGamblerSilver() {
        return gamblerSilver;
    }

    public void setGamblerSilver(boolean gamblerSilver) {
        this.gamblerSilver = gamblerSilver;
    }

    public boolean isGamblerGold() {
        return gamblerGold;
    }

    public void setGamblerGold(boolean gamblerGold) {
        this.gamblerGold = gamblerGold;
    }

    public boolean isGamblerGuru() {
        return gamblerGuru;
    }

    public void setGamblerGuru(boolean gamblerGuru) {
        this.gamblerGuru = gamblerGuru;
    }

    public boolean isThreeOfAKind() {
        return threeOfAKind;
    }

    public void setThreeOfAKind(boolean threeOfAKind) {
        this.threeOfAKind = threeOfAKind;
    }

    public boolean isJackpot() {
        return jackpot;
    }

    public void setJackpot(boolean jackpot) {
        this.jackpot = jackpot;
    }

	public boolean isAdShown() {
		return isAdShown;
	}

	public void setAdShown(boolean isAdShown) {
		this.isAdShown = isAdShown;
	}

}
