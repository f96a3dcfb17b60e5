/*
 * Holds the game and an ordered list of game objects, and fans each resize, update and input call
 * out to every object in list order. BaseController drives update and touch input, and the
 * renderers read getGameObjects on resize to put the objects on their stage.
 */
package com.zenrora.libgdxextension.objects;

import com.zenrora.libgdxextension.AbstractGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Root world class.
 * Subclass it to define your own elements like ground, HUD etc., which are represented by game object instances.  
 * It is used by the BaseRenderer subclass to display itself.
 * 
 */
public class World<T extends AbstractGame> {
    private static final int INITIAL_LIST_SIZE = 2;
    protected T game;
    protected List<GameObject> gameObjects;

    public World(T game) {
        this.game = game;
        gameObjects = new ArrayList<GameObject>(INITIAL_LIST_SIZE);
    }

    public void resize(float pixelsInUnit) {
        for (GameObject obj : gameObjects) {
            // The scale is cut to a whole number first, so 108.7 pixels per unit reaches objects
            // as 108.
            obj.resize((int) pixelsInUnit);
        }
    }

    public void update(float deltaTime) {
        for (GameObject obj : gameObjects) {
            // Adding to or removing from this list inside an object's update throws
            // ConcurrentModificationException, as with any ArrayList iteration.
            obj.update(deltaTime);
        }
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (GameObject obj : gameObjects) {
            obj.touchDown(screenX, screenY, pointer, button);
        }
        // Each object sees the event whatever the others return, and their results are dropped;
        // the caller always gets false.
        return false;
    }

    public void touchUp(int screenX, int screenY, int pointer, int button) {
        for (GameObject obj : gameObjects) {
            obj.touchUp(screenX, screenY, pointer, button);
        }
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (GameObject obj : gameObjects) {
            obj.touchDragged(screenX, screenY, pointer);
        }
        return false;
    }
    
    public boolean keyDown(int keycode) {
        for (GameObject obj : gameObjects) {
            obj.keyDown(keycode);
        }
        return false;
    }

    public List<GameObject> getGameObjects() {
        return gameObjects;
    }

    public void setGameObjects(List<GameObject> gameObjects) {
        this.gameObjects = gameObjects;
    }

    public T getGame() {
        return game;
    }

    public void setGame(T game) {
        this.game = game;
    }

    public void pause() {
    }

    public void resume() {
    }

}
