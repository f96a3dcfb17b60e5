package app.slot.stats;

/**
 * The saved player state that PreferencesManager writes as JSON.
 */
public class PreferenceData {
  public int bankBalance;
  public int gambleScore;
  public boolean adShown;
  public boolean bank100;
  public boolean bank200;
  public boolean bank500;
  public boolean bank1000;
  public boolean rookieGambler;
  public boolean bronzeGambler;
  public boolean silverGambler;
  public boolean goldGambler;
  public boolean guruGambler;
  public boolean jackpot;
}
