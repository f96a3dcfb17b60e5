/*
 * Renders a WorldHUD with two stages: world objects on a stage using the base renderer's fitted
 * viewport and camera, HUD objects on a second stage with its own fixed camera. resize rebuilds
 * both stages after the base class has recomputed sizes and scale, and render draws the HUD stage
 * after the world stage so it lands on top.
 */
package com.zenrora.libgdxextension.renderer;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.objects.GameObject;
import com.zenrora.libgdxextension.objects.WorldHUD;
import com.zenrora.libgdxextension.screen.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

/**
 * Definitive class for rendering a world instance plus HUD.
 * Use it if you have any screen space elements (like HUD) and pass it only a world without a camera (the camera will be added automatically). 
 * 
 */
public class BaseRendererHUD<T extends AbstractGame> extends Renderer {
    protected final WorldHUD<T> world;
    protected Camera hudCamera;
    protected Stage hudStage;

    public BaseRendererHUD(WorldHUD<T> world) {
        this.world = world;
    }

    public BaseRendererHUD(WorldHUD<T> world, int frustumWidth, int frustumHeight) {
        super(frustumWidth, frustumHeight);
        this.world = world;
    }

    @Override
    public void resize(int screenwidth, int screenheight) {
        super.resize(screenwidth, screenheight);
        // The stages of the last resize own their batches, so they are disposed first.
        if (stage != null) {
            // Both stages are made together in resize, so a non-null stage means hudStage exists
            // as well.
            stage.dispose();
            hudStage.dispose();
        }
        stage = new Stage(viewport);
        // Scaling.none keeps HUD coordinates in game pixels, BaseScreen.width by
        // BaseScreen.height.
        hudStage = new Stage(new ScalingViewport(Scaling.none, BaseScreen.width, BaseScreen.height));
        hudCamera = new OrthographicCamera(BaseScreen.width, BaseScreen.height);
        // Centring the camera puts the origin at the bottom-left corner, so a HUD object at (0,0)
        // sits in that corner whatever the world camera shows.
        hudCamera.position.set(BaseScreen.width * 0.5f, BaseScreen.height * 0.5f, 0);
        hudCamera.update();
        hudStage.getViewport().setCamera(hudCamera);
        // Objects are sized with the vertical pixels per unit before being added, so their bounds
        // match the new viewport.
        world.resize(ppuY);
        for (GameObject obj : world.getGameObjects()) {
            stage.addActor(obj);
        }

        for (GameObject obj : world.getHudObjects()) {
            hudStage.addActor(obj);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glViewport((int) viewport.getScreenX(), (int) viewport.getScreenY(), (int) viewport.getScreenWidth(), (int) viewport.getScreenHeight());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        hudStage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        hudStage.draw();
    }

    @Override
    public void dispose() {
        super.dispose();
        // hudStage is null if resize never ran.
        if (hudStage != null) {
            hudStage.dispose();
        }
    }
}
