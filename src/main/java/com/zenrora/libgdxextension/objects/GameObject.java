/*
 * Scene2d actor that keeps its size and position in world units and turns them into pixels with a
 * pixels-per-unit factor. resize(pixelsInUnit) caches the pixel width, height, posX, posY and hit
 * rectangle, while draw rescales the live position each frame. The input methods do nothing by
 * default and are meant to be overridden; World forwards events to them and calls update each
 * frame.
 */
package com.zenrora.libgdxextension.objects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Abstract root game object class.
 * Subclass it to define your own game objects: characters, enemies, obstacles etc.
 * It is updated by the World instance.
 * 
 */
public abstract class GameObject extends Actor {

    /**
     * Pixel size set by resize from size; kept apart from Actor's own float size, which getWidth
     * and getHeight report, so read these through getWidthInt and getHeightInt.
     */
    protected int width;
    protected int height;
    protected int posX;
    protected int posY;
    protected boolean isPaused;
    protected Rectangle bounds = new Rectangle();
    protected Vector2 position = new Vector2();
    /**
     * Size in world units; the first two constructors leave it null, and resize dereferences it,
     * so it must be set before the first resize.
     */
    protected Vector2 size;
    protected TextureRegion texture;
    protected float pixelsInUnit;
    protected Vector2 initialPosition;

    public GameObject() {
        super();
    }

    public GameObject(TextureRegion texture) {
        this.texture = texture;
    }

    public GameObject(Vector2 size, TextureRegion texture) {
        this.texture = texture;
        this.size = size;
    }

    public abstract void update(float delta);

    /**
     * Returning null means a Stage never picks this actor as a touch target, so input reaches it
     * only through World's forwarding.
     */
    public Actor hit(float x, float y) {
        return null;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Position is rescaled here on every draw, so moves show at once, while posX, posY and
        // bounds change only on the next resize.
        batch.draw(texture, position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
    }

    public Vector2 getSize() {
        return size;
    }

    public Vector2 getInitialPosition() {
        return initialPosition;
    }

    public int getBoundsX(int x, int y) {
        // contains counts edges as inside, so 0 comes back both for a point outside and for one on
        // the left edge; with bounds at x 100, x 130 gives 30.
        if (bounds != null && bounds.contains(x, y)) {
            return (int) (x - bounds.getX());
        }
        return 0;
    }

    public int getBoundsY(int x, int y) {
        if (bounds != null && bounds.contains(x, y)) {
            return (int) (y - bounds.getY());
        }
        return 0;
    }

    public Rectangle getBounds() {
        return this.bounds;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public void touchUp(int screenX, int screenY, int pointer, int button) {
        // nothing to do here
    }

    public void touchDragged(int screenX, int screenY, int pointer) {
        // nothing to do here
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public void resize(float pixelsInUnit) {
        this.pixelsInUnit = pixelsInUnit;
        this.width = (int) (size.x * pixelsInUnit);
        this.height = (int) (size.y * pixelsInUnit);
        posX = (int) (position.x * pixelsInUnit);
        posY = (int) (position.y * pixelsInUnit);
        // Replaces any rectangle passed to setBounds.
        bounds = new Rectangle(position.x * pixelsInUnit, position.y * pixelsInUnit, width, height);
    }

    /**
     * Writes into the current position vector rather than replacing it, so a vector handed to
     * setPosition is changed too.
     */
    public void setCoordinates(int x, int y) {
        this.position.x = x;
        this.position.y = y;
    }
    
    public int getWidthInt() {
        return (int) width;
    }
    
    public void setWidthInt(int width) {
        this.width = width;
    }
    
    public int getHeightInt() {
        return (int) height;
    }

    public void setHeightInt(int height) {
        this.height = height;
    }

    public void pause() {
        if (!isPaused) {
            isPaused = true;
        }
    }

    public void resume() {
        if (isPaused) {
            isPaused = false;
        }
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

}
