/*
 * Single-instance holder, MANAGER, that loads the player's Properties from a local JSON file once,
 * caches it, and exposes pass-through getters and setters. retrievePreferences must run before any
 * accessor, because each accessor dereferences the cached props and throws NullPointerException
 * while it is null. Setters change only memory. Nothing reaches the file until savePreferences is
 * called, which overwrites the whole file with pretty-printed JSON.
 */
package com.zenrora.slotmachine.winnings;

import com.zenrora.slotmachine.SlotMachine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.SerializationException;

public enum PropertiesManager {

	MANAGER;

	/**
	 * Resolved against libGDX local storage. The same name is used for reading and by both save
	 * methods.
	 */
	private static final String DATA_FILE = "slotmachine-properties-v1.json";
	private Properties props;

	public Properties retrievePreferences() {
		// Later calls return the cached object without touching the file.
		if (props != null) {
			return props;
		}
		FileHandle file = Gdx.files.local(DATA_FILE);
		Json json = new Json();
		if (file.exists()) {
			try {
				props = json.fromJson(Properties.class, file.readString());
				// A file that parses to null, a SerializationException, or a missing file all lead
				// to createPreferences. It replaces any saved progress with defaults and writes
				// them out at once.
				if (props == null) {
					if (SlotMachine.DEBUG_MODE) {
						Gdx.app.log("LIService", "Could not read from properties file. Creating new file ");
					}
					createPreferences();
				}
			} catch (SerializationException e) {
				if (SlotMachine.DEBUG_MODE) {
					Gdx.app.log("LIService", "Error: " + e.getMessage());
				}
				createPreferences();
			}
		} else {
			if (SlotMachine.DEBUG_MODE) {
				Gdx.app.log("LIService", "Create new file");
			}
			createPreferences();
		}
		return props;
	}

	/**
	 * Expects props to be non-null, as createPreferences ensures before calling it.
	 */
	protected void setDefaults() {
		// New players start with a bank balance of 50.
		props.setBankBalance(50);
		props.setBank100(false);
		props.setBank200(false);
		props.setBank500(false);
		props.setBank1000(false);
		props.setGambleCount(0);
		props.setGambleScore(0);
		props.setGamblerRookie(false);
		props.setGamblerBronze(false);
		props.setGamblerSilver(false);
		props.setGamblerGold(false);
		props.setGamblerGuru(false);
		props.setJackpot(false);
	}

	protected void createPreferences() {
		props = new Properties();
		setDefaults();
		savePreferences(props);
	}

	/**
	 * Writes the object passed in rather than the cached one; append false replaces the file's
	 * previous contents.
	 */
	protected void savePreferences(Properties props) {
		Json json = new Json();
		FileHandle file = Gdx.files.local(DATA_FILE);
		file.writeString(json.prettyPrint(props), false);
	}

	public void savePreferences() {
		Json json = new Json();
		FileHandle file = Gdx.files.local(DATA_FILE);
		file.writeString(json.prettyPrint(props), false);
	}

	public int getBankBalance() {
		return props.getBankBalance();
	}

	public void setBankBalance(int bankBalance) {
		props.setBankBalance(bankBalance);
	}

	/**
	 * Negative amounts subtract: a balance of 50 with changeBalance(-10) becomes 40, in memory
	 * only until saved.
	 */
	public void changeBalance(int amount) {
		props.setBankBalance(props.getBankBalance() + amount);
	}

	public boolean isJackpot() {
		return props.isJackpot();
	}

	public void setJackpot(boolean jackpot) {
		props.setJackpot(jackpot);
	}

	public boolean isRookieGambler() {
		return props.isGamblerRookie();
	}

	public void setRookieGambler(boolean rookieGambler) {
		props.setGamblerRookie(rookieGambler);
	}

	public boolean isBronzeGambler() {
		return props.isGamblerBronze();
	}

	public void setBronzeGambler(boolean bronzeGambler) {
		props.setGamblerBronze(bronzeGambler);
	}

	public boolean isSilverGambler() {
		return props.isGamblerSilver();
	}

	public void setSilverGambler(boolean silverGambler) {
		props.setGamblerSilver(silverGambler);
	}

	public boolean isGoldGambler() {
		return props.isGamblerGold();
	}

	public void setGoldGambler(boolean goldGambler) {
		props.setGamblerGold(goldGambler);
	}

	public boolean isGuruGambler() {
		return props.isGamblerGuru();
	}

	public void setGuruGambler(boolean guruGambler) {
		props.setGamblerGuru(guruGambler);
	}

	public boolean isBank100() {
		return props.isBank100();
	}

	public void setBank100(boolean bank100) {
		props.setBank100(bank100);
	}

	public boolean isBank200() {
		return props.isBank200();
	}

	public void setBank200(boolean bank200) {
		props.setBank200(bank200);
	}

	public boolean isBank500() {
		return props.isBank500();
	}

	public void setBank500(boolean bank500) {
		props.setBank500(bank500);
	}

	public boolean isBank1000() {
		return props.isBank1000();
	}

	public void setBank1000(boolean bank1000) {
		props.setBank1000(bank1000);
	}

	public int getGambleScore() {
		return props.getGambleScore();
	}

	public void setGambleScore(int gambleScore) {
		props.setGambleScore(gambleScore);
	}

	public boolean isAdShown() {
		return props.isAdShown();
	}

	public void setAdShown(boolean isAdShown) {
		props.setAdShown(isAdShown);
	}

}
