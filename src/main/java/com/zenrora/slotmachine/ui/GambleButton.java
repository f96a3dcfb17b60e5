/*
 * Blinking button sized by ObjectSize.BUT that plays the shared click sound and starts a spin,
 * passing the machine's current hold number.
 */
package com.zenrora.slotmachine.ui;

import com.zenrora.slotmachine.Assets;
import com.zenrora.slotmachine.objects.Machine;
import com.zenrora.slotmachine.objects.ObjectSize;

public class GambleButton extends BlinkingButton {

    private Machine machine;

    public GambleButton(Machine machine) {
        super(Assets.gambleDefault, Assets.gambleDown);
        this.machine = machine;
        size = ObjectSize.BUT.getSize();
    }

    @Override
    public void buttonPressed() {
        // The press is ignored unless the button is enabled and machine.isGambleOne() is true.
        if (isEnabled && machine.isGambleOne()) {
            machine.startSpinning(machine.getHoldNr());
        }
    }

    @Override
    public void clickedSound() {
        Assets.click.play();
    }

}
