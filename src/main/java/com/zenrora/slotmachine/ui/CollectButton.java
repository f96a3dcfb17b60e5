/*
 * Blinking button sized by ObjectSize.BUT that plays the shared click sound and calls
 * machine.collectGambleOne().
 */
package com.zenrora.slotmachine.ui;

import com.zenrora.slotmachine.Assets;
import com.zenrora.slotmachine.objects.Machine;
import com.zenrora.slotmachine.objects.ObjectSize;

public class CollectButton extends BlinkingButton {

    private Machine machine;

    public CollectButton(Machine machine) {
        super(Assets.collectDefault, Assets.collectDown);
        this.machine = machine;
        size = ObjectSize.BUT.getSize();
    }

    @Override
    public void buttonPressed() {
        // Both isEnabled and machine.isGambleOne() must hold; any other press does nothing.
        if (isEnabled && machine.isGambleOne()) {
            machine.collectGambleOne();
        }
    }

    @Override
    public void clickedSound() {
        Assets.click.play();
    }

}
