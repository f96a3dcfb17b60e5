package app.slot.buttons;

import app.ads.SpriteAtlas;
import app.slot.machine.MachineLayout;
import app.slot.machine.MachineScreen;
import com.zenrora.libgdxextension.Log;
import app.util.support.SupportHelpers;

/**
 * Action button that starts the game. This button only works while the reels
 * are not locked. It will deduct one from your bank account and start the
 * reels spinning.
 */
public class StartButton extends BlinkButton {

  public MachineScreen machine;

  public StartButton(MachineScreen machine) {
    super(SpriteAtlas.startDefault, SpriteAtlas.startDown);
    this.machine = machine;
    size = MachineLayout.START.size;
  }

  @Override
  public void onPress() {
    // Ignored while the reels are spinning. isLocked is set below before the wheels start.
    if (!machine.isLocked) {
      machine.startSpinSound();
      machine.betDisplay.setScore(1);
      machine.scoreDisplay.setScore(0);
      // Each start costs one unit from the bank, which is saved straight away.
      machine.bankDisplay.addScore(-1);
      machine.game.resources.setBankBalance(machine.bankDisplay.score);
      machine.game.resources.savePreferences();
      // Spin time is uniform in [2, 3) seconds.
      float rand = (float) Math.random() * 1f + 2f;
      machine.elapsedTime = rand;
      Log.showDebugInfo("Machine", SupportHelpers.startBuilder("spinTime: ").append(machine.elapsedTime).toString());
      machine.isLocked = true;
      machine.spinButton.enabled = false;
      machine.wheelsToStop = 3;
      machine.currentTime = System.currentTimeMillis();
      machine.lastTime = machine.currentTime;
      machine.leftWheel.startSpinning();
      machine.middleWheel.startSpinning();
      machine.rightWheel.startSpinning();
      //enable score label
      if (machine.bonusLabel.visible && !machine.bonusLabel.enabled) {
        machine.bonusLabel.enabled = true;
      }
    }
  }

  @Override
  public void onClick() {
    SpriteAtlas.click.play();
  }
}
