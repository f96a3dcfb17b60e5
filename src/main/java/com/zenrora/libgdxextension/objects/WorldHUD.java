/*
 * Extends World with a second list of HUD objects, kept apart so a renderer can put them on a
 * fixed stage while world objects follow the camera. Every pass runs the base list first through
 * super, then the HUD list, with the same arguments.
 */
package com.zenrora.libgdxextension.objects;

import com.zenrora.libgdxextension.AbstractGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the base World class. Use it if you have GameObjects, 
 * which are rendered on the camera, and HUD elements that stay in fixed positions in space when screen is scrolled.
 * 
 */
public class WorldHUD<T extends AbstractGame> extends World<T> {

    private static final int INITIAL_LIST_SIZE_HUD = 2;
    /**
     * An object placed in both lists is resized, updated and sent input twice per pass.
     */
    protected List<GameObject> hudObjects;

    public WorldHUD(T game) {
        super(game);
        hudObjects = new ArrayList<GameObject>(INITIAL_LIST_SIZE_HUD);
    }

    public void resize(float pixelsInUnit) {
        super.resize(pixelsInUnit);
        for (GameObject obj : hudObjects) {
            // HUD objects get the same truncated world scale as the world objects, not a separate
            // HUD scale.
            obj.resize((int) pixelsInUnit);
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        for (GameObject obj : hudObjects) {
            obj.update(delta);
        }
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        super.touchDown(screenX, screenY, pointer, button);
        for (GameObject obj : hudObjects) {
            obj.touchDown(screenX, screenY, pointer, button);
        }
        // Results of both passes are ignored; false is returned in every case, as in World.
        return false;
    }

    public void touchUp(int screenX, int screenY, int pointer, int button) {
        super.touchUp(screenX, screenY, pointer, button);
        for (GameObject obj : hudObjects) {
            obj.touchUp(screenX, screenY, pointer, button);
        }
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        super.touchDragged(screenX, screenY, pointer);
        for (GameObject obj : hudObjects) {
            obj.touchDragged(screenX, screenY, pointer);
        }
        return false;
    }
    
    public boolean keyDown(int keycode) {
        super.keyDown(keycode);
        for (GameObject obj : hudObjects) {
            obj.keyDown(keycode);
        }
        return false;
    }

    public List<GameObject> getHudObjects() {
        return hudObjects;
    }

    public void setHudObjects(List<GameObject> hudObjects) {
        // BaseRendererHUD reads this list only on resize, so a new list reaches the HUD stage at
        // the next resize.
        this.hudObjects = hudObjects;
    }

}
