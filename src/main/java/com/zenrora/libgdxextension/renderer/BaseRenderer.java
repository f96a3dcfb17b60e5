package com.zenrora.libgdxextension.renderer;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.objects.World;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Definitive class for rendering a world instance.
 * Use it if you do not have any screen space elements (like HUD) and pass it only a world without a camera (the camera will be added automatically). 
 * 
 */
public class BaseRenderer<T extends AbstractGame> extends Renderer {

    protected final World<T> world;

    public BaseRenderer(World<T> world) {
        this.world = world;
    }

    public BaseRenderer(World<T> world, int frustumWidth, int frustumHeight) {
        super(frustumWidth, frustumHeight);
        this.world = world;
    }

    /**
     * super.resize must run first because it builds the viewport and computes ppuY used below.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // A fresh stage is built on every resize, so actors are re-added each time. The old one is
        // disposed first, since it owns its batch.
        if (stage != null) {
            stage.dispose();
        }
        stage = new Stage(viewport);
        // ppuY is used as the pixels-per-unit scale for both axes.
        world.resize(ppuY);
        for (GameObject obj : world.getGameObjects()) {
            stage.addActor(obj);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glViewport((int) viewport.getScreenX(), (int) viewport.getScreenY(), (int) viewport.getScreenWidth(), (int) viewport.getScreenHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        // glClear is not limited by glViewport, so the whole framebuffer, letterbox bars included,
        // is cleared to white.
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actors by the graphics delta, not by the delta passed to render.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

}
