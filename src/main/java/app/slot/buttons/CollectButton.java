/*
 * Pays out the gamble round while the gamble badge is showing. A press disables the gamble and
 * collect buttons, computes the payout from the bonus label, shows it and adds it to the bank
 * display. It then stores and saves the new bank balance, re-enables spin and clears the badge, so
 * later presses do nothing until the badge is set again. Last, it logs the win and shows any award
 * that checkAwards returns.
 */
package app.slot.buttons;

import app.ads.FirebaseEventTracker;
import app.ads.SpriteAtlas;
import app.slot.machine.MachineLayout;
import app.slot.machine.MachineScreen;
import app.slot.stats.Award;
import com.zenrora.libgdxextension.Log;
import com.badlogic.gdx.Gdx;
import com.zenrora.slotmachine.objects.BonusType;
import app.util.support.SupportHelpers;
import game.core.constants.Constants;

/**
 * Action button that lets the user end the gamble round and collect their
 * winnings into the bank.
 *
 */
@SuppressWarnings("WeakerAccess")
public class CollectButton extends BlinkButton {

  public MachineScreen machine;

  public CollectButton(MachineScreen machine) {
    super(SpriteAtlas.collectDefault, SpriteAtlas.collectDown);
    this.machine = machine;
    size = MachineLayout.BUT.size;
  }

  @Override
  public void onPress() {
    if (enabled && machine.showGambleBadge) {
      machine.resetCoinFlags();
      machine.gambleButton.enabled = false;
      machine.collectButton.enabled = false;
      machine.betDisplay.setScore(1);
      // Pays 2 by default. With the bonus visible it pays twice its style's points, so a
      // style worth 5 pays 10.
      int balance = 2;
      if (machine.bonusLabel.visible) {
        // bonusLabel.style is used 1-based: style 1 reads the first BonusType.
        balance = BonusType.values()[machine.bonusLabel.style - 1].getMultiplier() * 2;
      }
      machine.scoreDisplay.setScore(balance);
      machine.bankDisplay.addScore(balance);
      // The saved balance is read back from the display after addScore, so the shown bank and the
      // stored bank stay equal.
      machine.game.resources.setBankBalance(machine.bankDisplay.score);
      machine.game.resources.savePreferences();
      machine.spinButton.enabled = true;
      machine.showGambleBadge = false;
      // The event is logged only when a listener is set.
      Constants tracker = machine.game.listener;
      if (tracker != null) {
        ((FirebaseEventTracker) tracker).logEvent("WIN", "TWO", "collect", Constants.zero);
      }
      Log.showDebugInfo("Machine", "Won: " + balance);
      Award award = machine.checkAwards(null, null, null);
      if (award != null) {
        if (game.core.AnalyticsActivity.enabled) {
          Gdx.app.log("Machine", SupportHelpers.startBuilder("Won: ").append(award.title).toString());
        }
        machine.showNewAward(award);
      }
    }
  }

  @Override
  public void onClick() {
    SpriteAtlas.click.play();
  }
}
