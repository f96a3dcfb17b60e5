/*
 * Runs one slot machine: each spin takes one credit, spins three wheels and stops them one after
 * another on a wall-clock countdown, then scores the fruits they land on. update advances the
 * countdown, and once hasFinished is set and every wheel reports stopped, it calls getResult.
 * getResult pays three of a kind, turns two of a kind into a one-wheel gamble that is either
 * collected or re-spun, and then checks achievements. The achievement, award-list and
 * rewarded-video flags together form a modal state: while any is set, touches reach only that
 * notice's buttons. Bank balance and gamble score are written to the props manager and saved after
 * each change, and pause/resume gate update and touch handling.
 */
package com.zenrora.slotmachine.objects;

import com.zenrora.libgdxextension.Log;
import com.zenrora.libgdxextension.analytics.AnalyticsEngine;
import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.zenrora.libgdxextension.ui.AbstractButton;
import com.zenrora.slotmachine.Assets;
import com.zenrora.slotmachine.ScreenType;
import com.zenrora.slotmachine.SlotMachine;
import com.zenrora.slotmachine.ui.CollectButton;
import com.zenrora.slotmachine.ui.GambleButton;
import com.zenrora.slotmachine.ui.StartButton;
import com.zenrora.slotmachine.winnings.Achievement;
import com.zenrora.slotmachine.winnings.AwardList;
import com.zenrora.slotmachine.winnings.RewardedVideoText;
import com.zenrora.slotmachine.winnings.Text;
import com.zenrora.slotmachine.winnings.WinningsManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

public class Machine extends GameObject{
	
	public static final int ZERO = 0;
	/**
	 * The first wheel stops after a uniform random time between these bounds, for example 2 + 0.4
	 * * (3 - 2) = 2.4 seconds.
	 */
	public static final float MIN_SPIN_TIME = 2f;
	public static final float MAX_SPIN_TIME = 3f;
	/**
	 * Delays after the first and second wheel stop before the next one stops; the third-wheel
	 * range also times a gamble re-spin.
	 */
	public static final float SECOND_WHEEL_DELAY_MAX = 0.8f;
	public static final float SECOND_WHEEL_DELAY_MIN = 0.3f;
	public static final float THIRD_WHEEL_DELAY_MAX = 1.2f;
	public static final float THIRD_WHEEL_DELAY_MIN = 0.5f;
	public static final int BET_AMOUNT = 1;
	public static final int INITIAL_BANK_BALANCE = 50;
	public static final int INCREASE_WHEN_ZERO = 50;
	public static final int NUMBER_OF_WHEELS = 3;
	/**
	 * gambleMode takes gambleOne when a uniform random value is at most this, so each branch is
	 * taken about half the time.
	 */
	public static final float GAMBLE_ONE = 0.5f;
	/**
	 * Chance that showRateDialog opens the rating prompt after an achievement is dismissed or
	 * after a three-of-a-kind win.
	 */
	private static final float RATE_DIALOG_PROBABILITY = 0.1f;
	private static final float SHOW_STARTUP_ADS_PROBABILITY = 0.8f;
	
	private SlotMachine game;
	
	/**
	 * True from a start until the last stop order is issued; update only counts spinTime down
	 * while it is set.
	 */
	private boolean isSpinning;
	/**
	 * Seconds left until the next stop order, reduced by wall-clock time in updateTime.
	 */
	private float spinTime;
	private long currentTime;
	private long lastTime;
	private long timeDif;
	/**
	 * Counts 3, 2, 1 during a normal spin and selects which wheel stopSpinning stops next; a
	 * gamble spin leaves it untouched.
	 */
	private int spinningWheelsCount;
	/**
	 * Set while a two-of-a-kind gamble is pending or being re-spun; it makes update stop only the
	 * holdNr wheel and makes getResult end the round without pay when the re-spin misses three of
	 * a kind.
	 */
	private boolean gambleOne;
	private boolean gambleTwo;
	private boolean showAchievement;
	private Text text;
	private RewardedVideoText rewardedVideoText;
	private int gambleCount;
	private AwardList awardList;
	private StartButton start;
	private GambleButton gamble;
	private GambleButton gambleSecond;
	private CollectButton collect;
	private boolean startupAdShown;
	private float time;
	/**
	 * Accumulates the frame delta on every draw call.
	 */
	protected float stateTime;
	private WinningsManager wins;
	
	private WhiteBackground white;
	private Wheel wheel1;
	private Wheel wheel2;
	private Wheel wheel3;
	private Vector2 wheelPos;
	private Vector2 lowerPos;
	private Vector2 upperPos;
	
	private ElectronicScore bankBalance;
	private int gambleScore;
	private ElectronicScore bet;
	private ElectronicScore winnings;
	private Vector2 hold1Loc;
	private Vector2 hold2Loc;
	private Vector2 hold3Loc;
	private Vector2 panelDown;
	private Vector2 panelUp;
	private BonusMode bonus;
	private AbstractButton ok;
	private AbstractButton okList;
	private AbstractButton okRewardedVideo;
	private AbstractButton closeButtonRewardedVideo;
	private AbstractButton awardButton;
	private AbstractButton privacyPolicy;
	
	private int wheelWidth;
	private int wheelHeight;
	private int starWidth;
	private int starHeight;
	private int panelWidth;
	private int panelHeight;
	/**
	 * Wheel chosen by wins.gamblingFruit as the one left free for the gamble re-spin, while the
	 * other two are held.
	 */
	private int holdNr;
	private int holdWidth;
	private int holdHeight;
	
	/**
	 * When set, draw paints the hold overlay over that wheel; releaseWheels clears all three.
	 */
	private boolean hold1;
	private boolean hold2;
	private boolean hold3;
	private boolean showAwardList;
	private boolean showRewardedVideoNotice;
	/**
	 * Set when the final stop order goes out, so getResult runs only after the wheel animations
	 * report stopped.
	 */
	private boolean hasFinished;
	private boolean isPaused;
	
	public Machine(final SlotMachine game) {
		this.game = game;
		text = new Text();
		rewardedVideoText = new RewardedVideoText(BonusType.DOUBLE_POINTS);
		awardList = new AwardList();
		
		start = new StartButton(this);
		start.setPosition(new Vector2(7.5f, 3.325f));
		gamble = new GambleButton(this);
		gamble.setPosition(new Vector2(4.075f, 3.7875f));
		gamble.setEnabled(false);
		gambleSecond = new GambleButton(this);
		gambleSecond.setPosition(new Vector2(4.075f, 6.7875f));
		gambleSecond.setEnabled(true);
		collect = new CollectButton(this);
		collect.setPosition(new Vector2(0.52f, 3.7875f));
		collect.setEnabled(false);
		
		wins = new WinningsManager();
		
		size = ObjectSize.MACHINE.getSize();
		
		white = new WhiteBackground();
		wheel1 = new Wheel();
		wheel2 = new Wheel();
		wheel3 = new Wheel();
		white.setPosition(new Vector2(0.9f, 8.08f));
		wheel1.setPosition(new Vector2(0.85f, 8f));
		wheel2.setPosition(new Vector2(3.58f, 8f));
		wheel3.setPosition(new Vector2(6.35f, 8f));
		wheelPos = new Vector2(0.87f, 8.08f);
		lowerPos = new Vector2(0f, 0f);
		upperPos = new Vector2(0f, 8f);
		bankBalance = new ElectronicScore(false);
		bankBalance.setPosition(new Vector2(6.5f, 6.82f));
		// Balance and gamble score start from the saved preferences, so progress carries over
		// between sessions.
		bankBalance.initializeScore(game.getPropsManager().getBankBalance());
		gambleScore = (game.getPropsManager().getGambleScore());
		bet = new ElectronicScore(false);
		bet.setPosition(new Vector2(3.12f, 6.82f));
		bet.initializeScore(0);
		winnings = new ElectronicScore(false);
		winnings.setPosition(new Vector2(1.3f, 6.82f));
		winnings.initializeScore(0);
		hold1Loc = new Vector2(0.875f, 8.1f);
		hold2Loc = new Vector2(3.645f, 8.1f);
		hold3Loc = new Vector2(6.415f, 8.1f);	
		panelDown = new Vector2(0.45f, 0.375f);
		panelUp = new Vector2(0.385f, 12.975f);
		bonus = new BonusMode();
		// Dismisses an achievement notice, re-enables the main buttons and may offer the rating
		// prompt.
		ok = new AbstractButton(ObjectSize.OK.getSize(), Assets.ok, Assets.ok){

			@Override
			public void buttonPressed() {
				clearAchievement();
				showRateDialog();
				
			}

			@Override
			public void clickedSound() {
				Assets.click.play();
				
			}
			
		};
		ok.setPosition(new Vector2(4.075f, 2f));
		okList = new AbstractButton(ObjectSize.OK.getSize(), Assets.ok, Assets.ok){

			@Override
			public void buttonPressed() {
				clearAwardList();
				
			}

			@Override
			public void clickedSound() {
				Assets.click.play();
			}
			
		};
		okList.setPosition(new Vector2(4.075f, 0.1f));
		// The notice is cleared, which also reinitializes the rewarded video, before the video is
		// requested.
		okRewardedVideo = new AbstractButton(ObjectSize.OK.getSize(), Assets.ok, Assets.ok){

			@Override
			public void buttonPressed() {
				Log.showDebugInfo("Machine", "touching rewardedvideo ok button");
				game.sendEvent("REWARDED_VIDEO", "User accepted to watch the video",
						"User accepted to watch the video", AnalyticsEngine.ZERO_VALUE);
				clearRewardedVideoNotice();
				game.getRewardedVideo().showRewardedVideo();
				
			}

			@Override
			public void clickedSound() {
				Assets.click.play();
				
			}
			
		};
		okRewardedVideo.setPosition(new Vector2(4.075f, 1.5f));
		
		closeButtonRewardedVideo = new AbstractButton(ObjectSize.CLOSE.getSize(), Assets.close, Assets.close){

			@Override
			public void buttonPressed() {
				// Acts only while the offer is on screen, so stray presses do nothing.
				if(showRewardedVideoNotice) {
					game.sendEvent("REWARDED_VIDEO", "User did not want to watch the video",
							"User did not want to watch the video", AnalyticsEngine.ZERO_VALUE);
					clearRewardedVideoNotice();
					// Declining disables the rewarded video after the notice has been cleared and
					// reinitialized.
					game.getRewardedVideo().disable();
				}
				
			}

			@Override
			public void clickedSound() {
				Assets.click.play();
				
			}
			
		};
		closeButtonRewardedVideo.setPosition(new Vector2(8.5f, 14.5f));
		awardButton = new AbstractButton(ObjectSize.AWARD_BUT.getSize(), Assets.award, Assets.award){

			@Override
			public void clickedSound() {
				Assets.click.play();
			}

			@Override
			public void buttonPressed() {
				showAwardList();
				
			}
			
		};
		awardButton.setPosition(new Vector2(7f, 0.8f));
		
		privacyPolicy = new AbstractButton(ObjectSize.PRIVACY.getSize(), Assets.privacy, Assets.privacy){

			@Override
			public void buttonPressed() {
				game.showPrivacyPolicy();
			}

			@Override
			public void clickedSound() {
				Assets.click.play();
			}
			
		};
		privacyPolicy.setPosition(new Vector2(7f, 14.7f));
		
	}
	
	/**
	 * Turns unit sizes into pixel sizes for this object and its parts. Stars scale by pixelsInUnit
	 * / 80: at 160 the scale is 2, giving starWidth 212 and starHeight (int)(2 * 1.3625 * 80) =
	 * 218.
	 */
	@Override
	public void resize(float pixelsInUnit) {
		super.resize(pixelsInUnit);
		white.resize(pixelsInUnit);
		wheel1.resize(pixelsInUnit);
		wheel2.resize(pixelsInUnit);
		wheel3.resize(pixelsInUnit);
		wheelWidth = (int) (ObjectSize.WHEEL.getWidth() * pixelsInUnit);
		wheelHeight = (int) (ObjectSize.WHEEL.getHeight() * pixelsInUnit);
		Log.showDebugInfo("Machine", "PixelsperUnit: " + (pixelsInUnit));
		bankBalance.resize(pixelsInUnit);
		bet.resize(pixelsInUnit);
		winnings.resize(pixelsInUnit);
		start.resize(pixelsInUnit);
		gamble.resize(pixelsInUnit);
		ok.resize(pixelsInUnit);
		okList.resize(pixelsInUnit);
		okRewardedVideo.resize(pixelsInUnit);
		closeButtonRewardedVideo.resize(pixelsInUnit);
		text.resize(pixelsInUnit);
		rewardedVideoText.resize(pixelsInUnit);
		awardList.resize(pixelsInUnit);
		awardButton.resize(pixelsInUnit);
		collect.resize(pixelsInUnit);
		float starScaling = pixelsInUnit / 80f;
		starWidth = (int) (106f * starScaling);
		starHeight = (int) (starScaling * 1.3625f * 80f);
		panelWidth = (int) (ObjectSize.PANEL_DOWN.getWidth() * pixelsInUnit);
		panelHeight = (int) (ObjectSize.PANEL_DOWN.getHeight() * pixelsInUnit);
		holdWidth = (int) (ObjectSize.HOLD.getWidth() * pixelsInUnit);
		holdHeight = (int) (ObjectSize.HOLD.getHeight() * pixelsInUnit);
		bonus.resize(pixelsInUnit);
		privacyPolicy.resize(pixelsInUnit);
		Log.showDebugInfo("Machine", "starHeight: " + starHeight + ", width: " + starWidth);
		
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Drawing order sets layering: machine body, wheel frame, buttons, panels and bonus, with
		// the hold overlays last so they sit on top of the wheels.
		batch.draw(Assets.machine2, lowerPos.x * pixelsInUnit, lowerPos.y * pixelsInUnit, width, height);
		// The upper body starts where the lower one ends and stretches over the rest of the screen
		// height.
		batch.draw(Assets.machine1, upperPos.x * pixelsInUnit, lowerPos.y * pixelsInUnit + height, width, BaseScreen.height - height);
		batch.draw(Assets.wheel, wheelPos.x * pixelsInUnit, wheelPos.y * pixelsInUnit, wheelWidth, wheelHeight);
		
		
		start.draw(batch, parentAlpha);
		gamble.draw(batch, parentAlpha);
		collect.draw(batch, parentAlpha);
		awardButton.draw(batch, parentAlpha);
		privacyPolicy.draw(batch, parentAlpha);
		
		stateTime += Gdx.graphics.getDeltaTime();
		batch.draw(Assets.panel, panelDown.x * pixelsInUnit, panelDown.y * pixelsInUnit, panelWidth,
				panelHeight);
		batch.draw(Assets.panel, panelUp.x * pixelsInUnit, panelUp.y * pixelsInUnit, panelWidth,
				panelHeight);
		bonus.draw(batch, parentAlpha);
		if(hold1) batch.draw(Assets.hold2, hold1Loc.x * pixelsInUnit, hold1Loc.y * pixelsInUnit, holdWidth,
				holdHeight);
		if(hold2) batch.draw(Assets.hold2, hold2Loc.x * pixelsInUnit, hold2Loc.y * pixelsInUnit, holdWidth,
				holdHeight);
		if(hold3) batch.draw(Assets.hold2, hold3Loc.x * pixelsInUnit, hold3Loc.y * pixelsInUnit, holdWidth,
				holdHeight);
		
	}
	
	@Override
	public void update(float delta) {
			// While paused, nothing advances, including wheels, timers and the rewarded-video
			// state.
			if(!isPaused) {
			if(isSpinning) {
				updateTime();
				// In a gamble only the free wheel is stopped; otherwise each expiry stops the next
				// wheel in sequence.
				if(spinTime <= ZERO) {
					if(gambleOne) {
						stopSpinning(holdNr);
					} else stopSpinning();
				}
			} else if(!isShowingNotice() && !bonus.isBonusActive()
					&& game.getRewardedVideo().isVideoAvailable()) {
				if(game.getRewardedVideo().isTimingOk()) {
					showRewardedVideoNotice();
				}
			}
			
			
			
			wheel1.update(delta);
			wheel2.update(delta);
			wheel3.update(delta);
			start.update(delta);
			gamble.update(delta);
			collect.update(delta);
			bonus.update(delta);
			privacyPolicy.update(delta);
			// The flag is cleared before getResult so the result is scored once, and only after
			// all three wheels have visibly stopped.
			if(hasFinished && wheelsHaveStopped()) {
				hasFinished = false;
				getResult();
			}
			// Ad and rewarded-video timers advance only outside bonus mode; the rewarded timer and
			// time also stop while a notice is open.
			if(!bonus.isBonusActive()) {
				game.getAdMobController().update(delta);
				if(!isShowingNotice()) {
					time += delta;
					game.getRewardedVideo().update(delta);
				}
			}
			
			
			// A completed video starts double-points bonus and reinitializes the video state so
			// the bonus starts once per viewing.
			if(game.getRewardedVideo().isVideoCompleted()) {
				bonus.startBonusMode(BonusType.DOUBLE_POINTS);
				game.getRewardedVideo().initialize();
			}
		}
	}
	
	/**
	 * True while any of the three notices is up; it blocks the main buttons and the video offer.
	 */
	public boolean isShowingNotice() {
		return showAchievement || showAwardList || showRewardedVideoNotice;
	}
	
	private void showRateDialog() {
		float random = (float) Math.random();
		Log.showDebugInfo("Rater ", "rand " + random);
		// With RATE_DIALOG_PROBABILITY 0.1, a random value of 0.07 opens the prompt and 0.3 does
		// not.
		if(random <= RATE_DIALOG_PROBABILITY) game.showRateDialog("If you enjoy playing Fruit Slot Machine,"
				+ " please take a moment to rate it. Thanks!");
	}

	/**
	 * Used by update to wait for the last wheel's stop animation before scoring.
	 */
	public boolean wheelsHaveStopped() {
		return !wheel1.isSpinning() && !wheel2.isSpinning() && !wheel3.isSpinning();
	}
	
	/**
	 * Method is called whenever a user touches/clicks a mouse button.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
			// Main buttons get the touch only when no notice is open. Notice buttons follow a
			// priority of achievement, then award list, then video offer, so only the topmost
			// notice's buttons respond. The method always returns false.
			if(!isPaused) {
		if(!isShowingNotice()) {
			start.touchDown(x, y, pointer, button);
			gamble.touchDown(x, y, pointer, button);
			collect.touchDown(x, y, pointer, button);
			awardButton.touchDown(x, y, pointer, button);
			privacyPolicy.touchDown(x, y, pointer, button);
		}
		if(showAchievement) {
			ok.touchDown(x, y, pointer, button);
			
		} else if(showAwardList) {
			okList.touchDown(x, y, pointer, button);
		}
		else if(showRewardedVideoNotice) {
			Log.showDebugInfo("Machine", "touching rewardedvideo notice");
			okRewardedVideo.touchDown(x, y, pointer, button);
			closeButtonRewardedVideo.touchDown(x, y, pointer, button);
		}
		Log.showDebugInfo("Machine", "x: " + x + ", y=" + y);
			}
		return false;
	}
	
	
	/**
	 * Reports the award view and event, then disables start and the award button until
	 * clearAchievement.
	 */
	public void showAchivement(Achievement achievement) {
		game.sendView(ScreenType.NEW_AWARD.getName());
		game.sendEvent("NEW_AWARD", achievement.getName(), achievement.getName(), AnalyticsEngine.ZERO_VALUE);
		showAchievement = true;
		disableButtons();
		text.setAward(achievement);
		
	}
	
	public void clearAchievement () {
		showAchievement = false;
		// enableButtons leaves start off if a gamble is still pending.
		enableButtons();
	}
	
	/**
	 * No buttons are disabled here; touch routing already skips them while the list is open.
	 */
	public void showAwardList() {
		game.sendView(ScreenType.AWARD_LIST.getName());
		showAwardList = true;
	}
	
	public void clearAwardList () {
		showAwardList = false;
	}
	
	public void showRewardedVideoNotice() {
		showRewardedVideoNotice = true;
		Log.showDebugInfo("Machine", "showRewardedVideoNotice: " + showRewardedVideoNotice);
	}
	
	/**
	 * Clearing also reinitializes the rewarded video, so both accept and decline go through this
	 * reset.
	 */
	public void clearRewardedVideoNotice() {
		Log.showDebugInfo("Machine", "clearing rewardedVideoNotice");
		showRewardedVideoNotice = false;
		game.getRewardedVideo().initialize();
		Log.showDebugInfo("Machine", "showRewardedVideoNotice: " + showRewardedVideoNotice);
	}

	@Override
	public void touchUp(int x, int y, int pointer, int button) {
			// Routes release events the same way as touchDown, so a press and its release reach
			// the same buttons.
			if(!isPaused) {
		if(!isShowingNotice()) {
			start.touchUp(x, y, pointer, button);
			gamble.touchUp(x, y, pointer, button);
			collect.touchUp(x, y, pointer, button);
			awardButton.touchUp(x, y, pointer, button);
			privacyPolicy.touchUp(x, y, pointer, button);
		}
		if(showAchievement) {
			ok.touchUp(x, y, pointer, button);
		} else if(showAwardList) {
			okList.touchUp(x, y, pointer, button);
		} else if(showRewardedVideoNotice) {
			okRewardedVideo.touchUp(x, y, pointer, button);
			closeButtonRewardedVideo.touchUp(x, y, pointer, button);
		}
			}
	}
	
	/**
	 * Ignored while a spin is running. It debits one credit and saves it before the wheels move,
	 * for example 50 to 49, and resets the bet and winnings displays.
	 */
	public void startSpinning() {
		if(!isSpinning) {
			bet.setScore(1);
			winnings.setScore(0);
			bankBalance.changeScore(-1);
			game.getPropsManager().setBankBalance(bankBalance.getScore());
			game.getPropsManager().savePreferences();
			spinTime = MIN_SPIN_TIME + (float) Math.random() * (MAX_SPIN_TIME - MIN_SPIN_TIME);
			Log.showDebugInfo("Machine", "spinTime: " + spinTime);
			isSpinning = true;
			start.setEnabled(false);
			// Starting the count at 3 makes the first stop order go to wheel1.
			spinningWheelsCount = NUMBER_OF_WHEELS;
			startTiming();
			
			wheel1.startSpinning();
			wheel2.startSpinning();
			wheel3.startSpinning();
			// The bonus timer starts on the first spin after bonus mode is activated.
			if(bonus.isBonusActive() && !bonus.isTimeStarted()) bonus.startTime();
		}
	}
	
	/**
	 * Stops spinning the wheels one after another
	 * in the following order: wheel1, wheel2, wheel3
	 */
	private void stopSpinning() {
		// Each call stops one wheel on a random fruit and sets the delay before the next stop. For
		// the second wheel, 0.3 + 0.6 * (0.8 - 0.3) gives 0.6 seconds.
		if(spinningWheelsCount == NUMBER_OF_WHEELS) {
			wheel1.stopSpinning(randomFruit());
			spinTime = SECOND_WHEEL_DELAY_MIN + (float) Math.random() * 
					(SECOND_WHEEL_DELAY_MAX - SECOND_WHEEL_DELAY_MIN);
			Log.showDebugInfo("Machine", "SECOND spinTime: " + spinTime);
			spinningWheelsCount--;
		} else if(spinningWheelsCount == (NUMBER_OF_WHEELS - 1)) {
			wheel2.stopSpinning(randomFruit());
			spinTime = THIRD_WHEEL_DELAY_MIN + (float) Math.random() * 
					(THIRD_WHEEL_DELAY_MAX - THIRD_WHEEL_DELAY_MIN);
			Log.showDebugInfo("Machine", "THIRD spinTime: " + spinTime);
			spinningWheelsCount--;
		} else if(spinningWheelsCount == (NUMBER_OF_WHEELS - 2)) {
			// The last stop ends the spin and marks the result as pending for update.
			wheel3.stopSpinning(randomFruit());
			isSpinning = false;
			spinTime = ZERO;
			spinningWheelsCount = ZERO;
			hasFinished = true;
		}
	}
	
	/**
	 * Spins only the given wheel for a short gamble round.
	 * 
	 * @param wheelNr number of the wheel to spin (1, 2, anything else means 3)
	 */
	public void startSpinning(int wheelNr) {
		// Starts a gamble re-spin of one wheel without taking a credit. The gamble score is
		// updated from the wheels as they stand before the spin, gamble and collect are disabled,
		// and wheel numbers other than 1 and 2 spin wheel3.
		if(!isSpinning) {
			game.sendEvent("GAMBLE", "Gamble One", "gamble", AnalyticsEngine.ZERO_VALUE);
			updateGambleScore(wheelNr);
			disableGambleButtons();
			spinTime = THIRD_WHEEL_DELAY_MIN + (float) Math.random() * 
					(THIRD_WHEEL_DELAY_MAX - THIRD_WHEEL_DELAY_MIN);
			Log.showDebugInfo("Machine", "spinTime: " + spinTime);
			isSpinning = true;
			startTiming();
			if(wheelNr == 1) {
				wheel1.startSpinning();
			} else if (wheelNr == 2){
				wheel2.startSpinning();
			} else {
				wheel3.startSpinning();
			}
			
		}
	}
	
	/**
	 * Stops the gambled wheel on a random fruit and marks the result as pending;
	 * spinningWheelsCount is not used.
	 */
	public void stopSpinning(int wheelNr) {
		if(wheelNr == 1) {
			wheel1.stopSpinning(randomFruit());
		} else if (wheelNr == 2){
			wheel2.stopSpinning(randomFruit());
		} else {
			wheel3.stopSpinning(randomFruit());
		}
		
		isSpinning = false;
		spinTime = ZERO;
		hasFinished = true;
	}
	
	/**
	 * Resets the reference time so the first updateTime subtracts only time elapsed since the spin
	 * started.
	 */
	private void startTiming() {
		currentTime = System.currentTimeMillis();
		lastTime = currentTime;
	}
	
	/**
	 * Counts down by wall-clock milliseconds rather than the frame delta; for example, 16 ms
	 * elapsed subtracts 0.016 seconds.
	 */
	private void updateTime() {
		currentTime = System.currentTimeMillis();
		timeDif = currentTime - lastTime;
		spinTime -= (float) timeDif / 1000f;
		lastTime = currentTime;
	}
	
	public Fruit randomFruit() {
		// Math.random() * 6 lies in [0, 6), so the cast plus one gives an integer from 1 to 6 with
		// equal chance.
		int randomNr = (int) (Math.random() * 6) + 1;
		Log.showDebugInfo("Machine", "random nr: " + randomNr);
		return Fruit.getFruit(randomNr);
	}
	
	/**
	 * Compares against a held wheel's fruit: wheel2 when gambling wheel 1, otherwise wheel1. A
	 * lemon lowers the score by one, an orange leaves it, any other fruit raises it by one, and
	 * the result is saved.
	 */
	public void updateGambleScore(int wheelNr) {
		Fruit fruit;
		if(wheelNr == 1) {
			fruit = wheel2.getFruit();
		} else {
			fruit = wheel1.getFruit();
		}
		if(fruit == Fruit.LEMON) gambleScore--;
		else if(fruit == Fruit.ORANGE) gambleScore = gambleScore;
		else gambleScore++;
		game.getPropsManager().setGambleScore(gambleScore);
		game.getPropsManager().savePreferences();
	}
	
	/**
	 * Three of a kind pays and ends any gamble. A gamble without three of a kind ends unpaid. A
	 * normal spin with two of a kind becomes a gamble, and anything else is a loss. Achievements
	 * are checked after every branch.
	 */
	public void getResult() {
		int multiplier;
		Fruit first = wheel1.getFruit();
		Fruit second = wheel2.getFruit();
		Fruit third = wheel3.getFruit();
		if(SlotMachine.DEBUG_MODE) {
			Gdx.app.log("Machine", "First: " + first);
			Gdx.app.log("Machine", "Second: " + second);
			Gdx.app.log("Machine", "Third: " + third);	
		}
		Fruit fruit = wins.threeFruits(first, second, third);
		if(fruit != null) {
			game.sendEvent("WIN", "THREE", fruit.toString(), AnalyticsEngine.ZERO_VALUE);
			Assets.win.play();
			int won = wins.threeFruitsWon(fruit);
			// During bonus the payout is multiplied, for example 10 * 2 = 20.
			if(bonus.isBonusActive()) {
				multiplier = bonus.getBonusMultiplier();
				won *= multiplier;
				Gdx.app.log("Machine", "Bonus win " + won);
			}
			winnings.setScore(won);
			// Only a positive payout changes and saves the balance.
			if(won > 0) {
				bankBalance.changeScore(won);
				game.getPropsManager().setBankBalance(bankBalance.getScore());
				game.getPropsManager().savePreferences();
			}
			start.setEnabled(true);
			gambleOne = false;
			releaseWheels();
			bet.setScore(1);
			Log.showDebugInfo("Machine", "Won: " + won);
			showRateDialog();
		} 
		else if(gambleOne) {
			bet.setScore(1);
			winnings.setScore(0);
			releaseWheels();
			start.setEnabled(true);
			gambleOne = false;
		}
		
		else {
			fruit = wins.twoFruits(first, second, third);
			if(fruit == null) {
				game.sendEvent("LOSS", "ZERO", "nothing was won", AnalyticsEngine.ZERO_VALUE);
				winnings.setScore(ZERO);
				start.setEnabled(true);
			}
			else {
				// Two of a kind is not paid here. The other wheels are held and the gamble and
				// collect buttons are enabled, while start stays disabled.
				holdNr = wins.gamblingFruit(fruit, first, second, third);
				gambleOne(holdNr);
			}
		}
		Achievement award = checkAwards(first, second, third);
		if(award != null) {
			Log.showDebugInfo("Machine", "Won: " + award.getName());
			showAchivement(award);
		}
	}
	
	/**
	 * Each tier chain checks only its first unearned tier, so one call can earn at most one bank
	 * tier and one gambler tier, plus the jackpot. Every earned award is saved, but later checks
	 * overwrite award, so the jackpot outranks gambler tiers, which outrank bank tiers, in what is
	 * shown. For example, a balance of 250 with BANK_100 unearned grants only BANK_100; BANK_200
	 * can come on a later call.
	 */
	public Achievement checkAwards(Fruit first, Fruit second, Fruit third) {
		Achievement award = null;
		if(!Achievement.BANK_100.isAchieved()) 
			{
				if(bankBalance.getScore() >= 100) {
					Achievement.BANK_100.setAchieved(true);
					award = Achievement.BANK_100;
					game.getPropsManager().setBank100(true);
					game.getPropsManager().savePreferences();
				}
			} else if(!Achievement.BANK_200.isAchieved()) 
			{
				if(bankBalance.getScore() >= 200) {
					Achievement.BANK_200.setAchieved(true);
					award = Achievement.BANK_200;
					game.getPropsManager().setBank200(true);
					game.getPropsManager().savePreferences();
				}
			}
			else if(!Achievement.BANK_500.isAchieved()) 
			{
				if(bankBalance.getScore() >= 500) {
					Achievement.BANK_500.setAchieved(true);
					award = Achievement.BANK_500;
					game.getPropsManager().setBank500(true);
					game.getPropsManager().savePreferences();
				}
			}
			else if(!Achievement.BANK_1000.isAchieved()) 
			{
				if(bankBalance.getScore() >= 1000) {
					Achievement.BANK_1000.setAchieved(true);
					award = Achievement.BANK_1000;
					game.getPropsManager().setBank1000(true);
					game.getPropsManager().savePreferences();
				}
			}
			
		if(!Achievement.GAMBLER_ROOKIE.isAchieved()) 
		{
			if(wins.isRookiGambler(gambleScore)) {
				Achievement.GAMBLER_ROOKIE.setAchieved(true);
				award = Achievement.GAMBLER_ROOKIE;
				game.getPropsManager().setRookieGambler(true);
				game.getPropsManager().savePreferences();
			}
			
		} else if(!Achievement.GAMBLER_BRONZE.isAchieved()) 
		{
			if(wins.isBronzeGambler(gambleScore)) {
				Achievement.GAMBLER_BRONZE.setAchieved(true);
				award = Achievement.GAMBLER_BRONZE;
				game.getPropsManager().setBronzeGambler(true);
				game.getPropsManager().savePreferences();
			}
			
		}
		else if(!Achievement.GAMBLER_SILVER.isAchieved()) 
		{
			if(wins.isSilverGambler(gambleScore)) {
				Achievement.GAMBLER_SILVER.setAchieved(true);
				award = Achievement.GAMBLER_SILVER;
				game.getPropsManager().setSilverGambler(true);
				game.getPropsManager().savePreferences();
			}
		}
		else if(!Achievement.GAMBLER_GOLD.isAchieved()) 
		{
			if(wins.isGoldGambler(gambleScore)) {
				Achievement.GAMBLER_GOLD.setAchieved(true);
				award = Achievement.GAMBLER_GOLD;
				game.getPropsManager().setGoldGambler(true);
				game.getPropsManager().savePreferences();
			}
		}
		else if(!Achievement.GAMBLER_GURU.isAchieved()) 
		{
			if(wins.isGuruGambler(gambleScore)) {
				Achievement.GAMBLER_GURU.setAchieved(true);
				award = Achievement.GAMBLER_GURU;
				game.getPropsManager().setGuruGambler(true);
				game.getPropsManager().savePreferences();
			}
		}
		
		if(!Achievement.JACKPOT.isAchieved()) {
			if(wins.checkJackpot(first, second, third)) {
				Achievement.JACKPOT.setAchieved(true);
				award = Achievement.JACKPOT;
				game.getPropsManager().setJackpot(true);
				game.getPropsManager().savePreferences();
			}
		}
		return award;
	}

	public int getHoldNr() {
		return holdNr;
	}

	public void gambleMode() {
		// Passing 0 to gambleOne sets no hold flag, because holdWheels only handles wheels 1 to 3.
		if((float)Math.random() <= GAMBLE_ONE) gambleOne(0);
		else gambleTwo();
	}
	
	/**
	 * Marks a gamble as pending, holds the other wheels and shows a bet of 2. An interstitial ad
	 * is shown only outside bonus mode, when the ad timer allows it and the global show count is
	 * at most 5.
	 */
	public void gambleOne(int wheelNr) {
		Log.showDebugInfo("Machine", "GambleOne");
		gambleOne = true;
		holdWheels(wheelNr);
		enableGambleButtons();
		bet.setScore(2);
		if(!bonus.isBonusActive() && game.getAdMobController().isTimingOk() &&
				SlotMachine.getAdMobShowCount() <= 5) {
			game.getAdMobController().showAd();
			Log.showDebugInfo("Machine", "showing AdMob interstitial ad");
		}
	}
	
	public void gambleTwo() {
		Log.showDebugInfo("Machine", "GambleTwo");
	}

	/**
	 * Holds the two wheels other than wheelNr; any other number changes no flag.
	 */
	private void holdWheels(int wheelNr) {
		if(wheelNr == 1) {
			hold2 = true;
			hold3 = true;
		}
		else if(wheelNr == 2){
			hold1 = true;
			hold3 = true;
		}
		else if(wheelNr == 3) {
			hold1 = true;
			hold2 = true;
		}
	}
	
	private void releaseWheels() {
		hold1 = false;
		hold2 = false;
		hold3 = false;
	}
	
	public void enableButtons() {
		// A pending gamble keeps start off until it is played or collected.
		start.setEnabled(!gambleOne);
		awardButton.setEnabled(true);
	}
	
	public void disableButtons() {
		start.setEnabled(false);
		awardButton.setEnabled(false);
	}
	
	public void enableGambleButtons() {
		gamble.setEnabled(true);
		collect.setEnabled(true);
	}
	
	public void disableGambleButtons() {
		gamble.setEnabled(false);
		collect.setEnabled(false);
	}
	
	/**
	 * Collecting pays a flat 2 credits, multiplied during bonus (2 * 2 = 4), saves the balance,
	 * ends the gamble and re-enables start. Awards are then checked with no fruits, so only
	 * balance and gambler tiers and the jackpot check can apply.
	 */
	public void collectGambleOne() {
		int won;
		releaseWheels();
		disableGambleButtons();
		bet.setScore(1);
		if(bonus.isBonusActive()) won = 2 * bonus.getBonusMultiplier();
		else won = 2;
		winnings.setScore(won);
		bankBalance.changeScore(won);
		game.getPropsManager().setBankBalance(bankBalance.getScore());
		game.getPropsManager().savePreferences();
		start.setEnabled(true);
		gambleOne = false;
		game.sendEvent("WIN", "TWO", "collect", AnalyticsEngine.ZERO_VALUE);
		Log.showDebugInfo("Machine", "Won: " + won);
		Achievement award = checkAwards(null, null, null);
		if(award != null) {
			if(SlotMachine.DEBUG_MODE) Gdx.app.log("Machine", "Won: " + award.getName());
			showAchivement(award);
		}
	}


	public Wheel getWheel1() {
		return wheel1;
	}

	public Wheel getWheel2() {
		return wheel2;
	}
	
	public Wheel getWheel3() {
		return wheel3;
	}

	public WhiteBackground getWhite() {
		return white;
	}

	/**
	 * Resets only the displayed score; the saved balance in the props manager is not changed here.
	 */
	public void reInitializeBalance() {
		bankBalance.setScore(INITIAL_BANK_BALANCE);
	}

	public ElectronicScore getBankBalance() {
		return bankBalance;
	}

	public void setBankBalance(ElectronicScore bankBalance) {
		this.bankBalance = bankBalance;
	}

	public ElectronicScore getBet() {
		return bet;
	}

	public void setBet(ElectronicScore bet) {
		this.bet = bet;
	}

	public ElectronicScore getWinnings() {
		return winnings;
	}

	public void setWinnings(ElectronicScore winnings) {
		this.winnings = winnings;
	}

	public boolean isGambleOne() {
		return gambleOne;
	}

	public boolean isGambleTwo() {
		return gambleTwo;
	}

	public boolean isShowAchievement() {
		return showAchievement;
	}

	public AbstractButton getOKRewardedVideo() {
		return okRewardedVideo;
	}

	public AbstractButton getOK() {
		return ok;
	}

	public AbstractButton getCloseButtonRewardedVideo() {
		return closeButtonRewardedVideo;
	}

	public Text getText() {
		return text;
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

	public AwardList getAwardList() {
		return awardList;
	}

	public void setAwardList(AwardList awardList) {
		this.awardList = awardList;
	}

	public AbstractButton getOkList() {
		return okList;
	}

	public void setOkList(AbstractButton okList) {
		this.okList = okList;
	}

	public boolean isShowAwardList() {
		return showAwardList;
	}

	public void setShowAwardList(boolean showAwardList) {
		this.showAwardList = showAwardList;
	}

	public RewardedVideoText getRewardedVideoText() {
		return rewardedVideoText;
	}

	@Override
	public void pause() {
		isPaused = true;
		
	}

	@Override
	public void resume() {
		isPaused = false;
		
	}

	public boolean isShowRewardedVideoNotice() {
		return showRewardedVideoNotice;
	}
	

}
