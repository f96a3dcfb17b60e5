package com.zenrora.libgdxextension.controller;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.objects.World;

/**
 * Base controller, which will usually be subclassed per screen in a project.
 * It expects a valid world instance and will change the state of it according to input.
 * 
 */
public class BaseController<T extends AbstractGame> extends Controller {

    /**
     * Held for the controller's lifetime; every call below forwards to it, so it must not be null.
     */
    protected World<T> world;

    public BaseController(World<T> world) {
        this.world = world;
    }

    @Override
    public void update(float delta) {
        world.update(delta);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Returns whatever the world reports; the base World implementation always returns false.
        return world.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public void touchUp(int screenX, int screenY, int pointer, int button) {
        world.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return world.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Key presses are not forwarded to the world here; a subclass must override this to reach
        // World.keyDown.
        return false;
    }

}
