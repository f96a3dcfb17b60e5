/*
 * Holds the single slot Machine, placed at a fixed position. It forwards resize, frame updates,
 * touch input and pause/resume to it. Drags are not forwarded and are always reported as
 * unhandled.
 */
package com.zenrora.slotmachine;

import com.zenrora.slotmachine.objects.Machine;
import com.badlogic.gdx.math.Vector2;

public class World {
    private Machine machine;
    public World(SlotMachine game) {
        this.machine = new Machine(game);
        // The position is in world units. The machine is created and placed before any resize or
        // update reaches it.
        this.machine.setPosition(new Vector2(0.25f, 4.5f));
    }
    public void resize(int width) {
        machine.resize(width);
    }
    public void update(float delta) {
        machine.update(delta);
    }
    public boolean touchDown(int x, int y, int pointer, int button) {
        return machine.touchDown(x, y, pointer, button);
    }
    public void touchUp(int x, int y, int pointer, int button) {
        machine.touchUp(x, y, pointer, button);
    }
    public boolean touchDragged(int x, int y, int pointer) {
        // Always returns false, so a drag is never reported as handled.
        return false;
    }
    public void pause() {
        machine.pause();
    }
    public void resume() {
        machine.resume();
    }
    public Machine getMachine() {
        return machine;
    }
}
