/*
 * Blinking button sized by ObjectSize.START whose press calls machine.startSpinning() with no
 * arguments and plays the click sound.
 */
package com.zenrora.slotmachine.ui;

import com.zenrora.slotmachine.Assets;
import com.zenrora.slotmachine.objects.Machine;
import com.zenrora.slotmachine.objects.ObjectSize;

public class StartButton extends BlinkingButton {

    private Machine machine;

    public StartButton(Machine machine) {
        super(Assets.startDefault, Assets.startDown);
        this.machine = machine;
        size = ObjectSize.START.getSize();
    }

    @Override
    public void buttonPressed() {
        // Neither isEnabled nor the machine state is checked here, unlike the collect and gamble
        // buttons.
        machine.startSpinning();
    }

    @Override
    public void clickedSound() {
        Assets.click.play();
    }

}
