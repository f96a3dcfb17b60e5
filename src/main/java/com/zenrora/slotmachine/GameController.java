/*
 * Passes the game loop update and touch down and up events straight to the World; drags and key
 * presses are not handled and return false.
 */
package com.zenrora.slotmachine;

import com.zenrora.libgdxextension.controller.Controller;

public class GameController extends Controller {

    private World world;

    public GameController(World world) {
        this.world = world;
    }

    @Override
    public void update(float deltaTime) {
        world.update(deltaTime);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return world.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public void touchUp(int screenX, int screenY, int pointer, int button) {
        world.touchUp(screenX, screenY, pointer, button);
    }

    /**
     * Drags always return false here, whatever the World state.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
}
