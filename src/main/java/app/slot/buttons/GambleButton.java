package app.slot.buttons;

import app.ads.FirebaseEventTracker;
import app.ads.SpriteAtlas;
import app.slot.machine.Fruit;
import app.slot.machine.MachineLayout;
import app.slot.machine.MachineScreen;
import app.slot.machine.Wheel;
import com.zenrora.libgdxextension.Log;
import app.util.support.SupportHelpers;
import game.core.constants.Constants;

/**
 * Action button that lets the user take up the gamble challenge by spinning a
 * single reel again.
 *
 */
@SuppressWarnings("WeakerAccess")
public class GambleButton extends BlinkButton {

  public MachineScreen machine;

  public GambleButton(MachineScreen machine) {
    super(SpriteAtlas.gambleDefault, SpriteAtlas.gambleDown);
    this.machine = machine;
    size = MachineLayout.BUT.size;
  }

  @Override
  public void onPress() {
    if (enabled && machine.showGambleBadge) {
      // gambleWheel picks the reels. For 1 the score is judged from middleWheel and leftWheel spins.
      // For 2 it is judged from leftWheel and middleWheel spins. Any other value judges from
      // leftWheel and spins rightWheel.
      final int reel = machine.gambleWheel;
      // isLocked is set below, so a press during the respin is ignored entirely, including the
      // tracking event.
      if (!machine.isLocked) {
        Constants tracker = machine.game.listener;
        if (tracker != null) {
          ((FirebaseEventTracker) tracker).logEvent("GAMBLE", "Gamble One", "gamble", Constants.zero);
        }
        Wheel wheel;
        int gambleScore;
        //determine points for current gamble
        if (reel == 1) {
          wheel = machine.middleWheel;
        } else {
          wheel = machine.leftWheel;
        }
        Fruit target = wheel.targetSymbol;
        // Lemon costs one point, orange keeps the score, and any other fruit adds one. For
        // example, a score of 3 becomes 4.
        if (target == Fruit.LEMON) {
          gambleScore = machine.gambleScore - 1;
        } else if (target == Fruit.ORANGE) {
          gambleScore = machine.gambleScore + 0;
        } else {
          gambleScore = machine.gambleScore + 1;
        }
        machine.gambleScore = gambleScore;
        // The score is saved before the spin starts, so it stands whatever the spin then lands on.
        machine.game.resources.setGambleScore(gambleScore);
        machine.game.resources.savePreferences();

        //trigger new spin similar to start button
        machine.gambleButton.enabled = false;
        machine.collectButton.enabled = false;
        machine.startSpinSound();
        // The respin lasts roughly 0.5 to 1.2 seconds, shorter than the 2 to 3 seconds of a full
        // start.
        float rand = (float) Math.random() * 0.70000005f + 0.5f;
        machine.elapsedTime = rand;
        Log.showDebugInfo("Machine", SupportHelpers.startBuilder("spinTime: ").append(machine.elapsedTime).toString());
        machine.isLocked = true;
        machine.currentTime = System.currentTimeMillis();
        machine.lastTime = machine.currentTime;
        if (reel == 1) {
          machine.leftWheel.startSpinning();
        } else if (reel == 2) {
          machine.middleWheel.startSpinning();
        } else {
          machine.rightWheel.startSpinning();
        }
      }
    }
  }

  @Override
  public void onClick() {
    SpriteAtlas.click.play();
  }
}
