/*
 * Keeps the player's saved state in one PreferenceData object, held by the single MANAGER constant
 * and stored as JSON in a local file. retrievePreferences loads it lazily and caches it. The
 * getters and setters then only read and change that cached object, and nothing reaches the file
 * until a savePreferences overload runs. A missing file, a null parse result or an unparseable
 * file is replaced by fresh defaults that are written straight away.
 */
package app.slot.stats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.SerializationException;

import app.util.support.SupportHelpers;

/**
 * Simple singleton manager class used to get and set user preferences. The
 * values are persisted as JSON in a file.
 *
 */
@SuppressWarnings("WeakerAccess")
public enum PreferencesManager {

  MANAGER;

  /**
   * This is null until retrievePreferences or createPreferences runs. Every getter and setter
   * dereferences it, so calling one earlier throws NullPointerException.
   */
  private PreferenceData props;

  private static final String DATA_FILE = "slotmachine-properties-v1.json";

  public void changeBalance(int amount) {
    // amount is added as given, so a negative amount lowers the balance.
    props.bankBalance += amount;
  }

  public int getBankBalance() {
    return props.bankBalance;
  }

  public int getGambleScore() {
    return props.gambleScore;
  }

  public boolean isAdShown() {
    return props.adShown;
  }

  public boolean isBank100() {
    return props.bank100;
  }

  public boolean isBank1000() {
    return props.bank1000;
  }

  public boolean isBank200() {
    return props.bank200;
  }

  public boolean isBank500() {
    return props.bank500;
  }

  public boolean isBronzeGambler() {
    return props.bronzeGambler;
  }

  public boolean isGoldGambler() {
    return props.goldGambler;
  }

  public boolean isGuruGambler() {
    return props.guruGambler;
  }

  public boolean isJackpot() {
    return props.jackpot;
  }

  public boolean isRookieGambler() {
    return props.rookieGambler;
  }

  public boolean isSilverGambler() {
    return props.silverGambler;
  }

  public PreferenceData retrievePreferences() {
    // Once loaded, later calls return the cached object without reading the file again, so changes
    // made to the file afterwards are not seen.
    if (props != null) {
      return props;
    }
    // 1. load the saved file
    FileHandle file = Gdx.files.local(DATA_FILE);
    // 2. use Json to retrieve content and convert to String
    Json json = new Json();
    // 3. use Json to parse into PreferenceData object
    if (file.exists()) {
      try {
        String content = file.readString();
        char[] chars = content.toCharArray();
        // Parsing goes through a JsonReader tree that is then mapped onto PreferenceData. A null
        // result falls back to defaults below.
        props = json.readValue(PreferenceData.class, null, new JsonReader().parse(chars, 0, chars.length));
        if (props == null) {
          if (game.core.AnalyticsActivity.enabled) {
            Gdx.app.log("LIService", "Could not read from properties file. Creating new file ");
          }
          createPreferences();
        }
      } catch (SerializationException se) {
        if (game.core.AnalyticsActivity.enabled) {
          Gdx.app.log("LIService", SupportHelpers.startBuilder("Error: ").append(se.getMessage()).toString());
        }
        createPreferences();
      }
    } else {
      if (game.core.AnalyticsActivity.enabled) {
        Gdx.app.log("LIService", "Create new file");
      }
      createPreferences();
    }
    // 4. return the props object
    return props;
  }

  public void setAdShown(boolean adShown) {
    props.adShown = adShown;
  }

  public void setBank100(boolean bank100) {
    props.bank100 = bank100;
  }

  public void setBank1000(boolean bank1000) {
    props.bank1000 = bank1000;
  }

  public void setBank200(boolean bank200) {
    props.bank200 = bank200;
  }

  public void setBank500(boolean bank500) {
    props.bank500 = bank500;
  }

  public void setBankBalance(int bankBalance) {
    props.bankBalance = bankBalance;
  }

  public void setBronzeGambler(boolean bronzeGambler) {
    props.bronzeGambler = bronzeGambler;
  }

  /**
   * Resets the balance to 50, the gamble score to 0 and every award flag to false, and leaves
   * adShown as it is. The changes stay in memory until saved.
   */
  public void setDefaults() {
    props.bankBalance = 50;
    props.bank100 = false;
    props.bank200 = false;
    props.bank500 = false;
    props.bank1000 = false;
    props.gambleScore = 0;
    props.rookieGambler = false;
    props.bronzeGambler = false;
    props.silverGambler = false;
    props.goldGambler = false;
    props.guruGambler = false;
    props.jackpot = false;
  }

  public void setGambleScore(int gambleScore) {
    props.gambleScore = gambleScore;
  }

  public void setGoldGambler(boolean goldGambler) {
    props.goldGambler = goldGambler;
  }

  public void setGuruGambler(boolean guruGambler) {
    props.guruGambler = guruGambler;
  }

  public void setJackpot(boolean jackpot) {
    props.jackpot = jackpot;
  }

  public void setRookieGambler(boolean rookieGambler) {
    props.rookieGambler = rookieGambler;
  }

  public void setSilverGambler(boolean silverGambler) {
    props.silverGambler = silverGambler;
  }

  /**
   * Replaces any cached object with a new one and writes the defaults to the file at once.
   */
  public void createPreferences() {
    //create new PreferenceData object and save
    props = new PreferenceData();
    setDefaults();
    savePreferences(props);
  }

  public void savePreferences() {
    // 1. use Json to stringify PreferenceData object
    Json json = new Json();
    String preferences = json.toJson(props);
    // 2. save String by overwriting with latest version
    Gdx.files.local(DATA_FILE).writeString(preferences, false);
  }

  public void savePreferences(PreferenceData properties) {
    // 1. use Json to stringify PreferenceData object
    Json json = new Json();
    // Writes the given object rather than props, but to the same file. createPreferences passes
    // props here.
    String preferences = json.toJson(properties);
    // 2. save String by overwriting with latest version
    Gdx.files.local(DATA_FILE).writeString(preferences, false);
  }

}
