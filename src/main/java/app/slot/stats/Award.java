/*
 * Defines the fixed set of awards, each with a title, a longer description, a message shown when
 * it is earned, and a flag that tells gambling awards apart from the others. The declaration order
 * is also the display order, because AwardsDisplay walks values() by index and gives each constant
 * its own row.
 */
package app.slot.stats;

/**
 * Collection of awards available in the game. This collection is typically
 * shown in the awards sections, however they can also be show as a notification
 * when they are earned.
 *
 */
@SuppressWarnings("WeakerAccess")
public enum Award {

  //Money in bank related awards
  BANK_100("$100 in Bank", "You have collected $100 in your bank",
          "Congratulations, you have collected $100 in your bank!", false),
  BANK_200("$200 in Bank", "You have collected $200 in your bank",
          "Well done, you have collected $200 in your bank!", false),
  BANK_500("$500 in Bank", "You have collected $500 in your bank",
          "Well played, you have collected $500 in your bank!", false),
  BANK_1000("$1000 in Bank", "You have collected $1000 in your bank",
          "Great play, you have collected $1000 in your bank!", false),
  //Gamble score related awards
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
  //Other awards
  JACKPOT("Jackpot Winner", "You have won a jackpot in this game",
          "Congratulations, you have hit a jackpot!", false);

  public String title;
  public String description;
  public String message;
  /**
   * The constructor does not set this, so every award starts uncollected. Code outside this type
   * changes it, and AwardsDisplay draws collected awards with the bright font.
   */
  public boolean collected;
  /**
   * True for the five GAMBLER_ constants. AwardNotice then heads the notice "NEW AWARD!" instead
   * of "NEW ACHIEVEMENT!".
   */
  public boolean gamblerAward;

  Award(String title, String description, String message, boolean gamblerAward) {
    this.title = title;
    this.description = description;
    this.message = message;
    this.gamblerAward = gamblerAward;
  }
}
