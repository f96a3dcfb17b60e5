package com.zenrora.libgdxextension.controller;

/**
 * Abstract root controller class.
 * Subclass this to customize and work with the world instance. 
 * Use it if you want to separate input handling from application logic.
 * 
 */
public abstract class Controller {

    /**
     * Called once per frame with the elapsed time.
     */
    public abstract void update(float delta);

    /**
     * Lifecycle hooks default to no-ops, so subclasses override only the ones they need.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    public abstract boolean touchDown(int screenX, int screenY, int pointer, int button);

    /**
     * Unlike touchDown, this reports no handled flag.
     */
    public abstract void touchUp(int screenX, int screenY, int pointer, int button);

    public abstract boolean touchDragged(int screenX, int screenY, int pointer);

    public abstract boolean keyDown(int keycode);
}
