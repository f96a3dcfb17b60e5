/*
 * Each frame, sets the viewport, clears the screen and acts and draws the main stage. It then
 * draws at most one notice on top: new award, award list or rewarded video, checked in that order.
 * Each notice first dims the whole screen with a black filled rectangle under blending, at alpha
 * 0.8 for a new award and 0.9 for the other two, and then acts and draws its own stage.
 */
package app.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;

import game.render.RenderState;

public class OverlayRenderer extends RenderState {
    /**
     * These three stages are not created here and must be assigned before update shows their
     * notice, or that frame throws NullPointerException.
     */
    public Stage newAwardStage;
    public Stage awardListStage;
    public Stage rewardedVideoStage;
    public final ShapeRenderer shapeRenderer = new ShapeRenderer();
    public final World world;
    public Color dimColor;
    public Color darkColor;

    public OverlayRenderer(World world) {
        this.world = world;

        dimColor = new Color();
        dimColor.set(0, 0, 0, .8f);
        darkColor = new Color();
        darkColor.set(0, 0, 0, .9f);
    }

    @Override
    public void update(final float dt) {
        final GL20 gl = Gdx.gl;
        // The inherited viewport's screen area is applied every frame before the clear.
        gl.glViewport(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
        final Graphics gfx = Gdx.graphics;
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Both stage and viewport come from RenderState.
        stage.act(gfx.getDeltaTime());

        stage.draw();

        if (world.model.hasNewAward) {
            // Blending is needed so the alpha darkens the game underneath instead of painting it
            // opaque black.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.rect(0f, 0f, gfx.getWidth(), gfx.getHeight(), dimColor, dimColor, dimColor, dimColor);
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            newAwardStage.act(gfx.getDeltaTime());

            newAwardStage.draw();
        }
        else if (world.model.showAwardList) {
            // dim overlay then draw bitmap over that
            drawOverlay();

            awardListStage.act(gfx.getDeltaTime());
            awardListStage.draw();
        }
        else if (world.model.showRewardedVideo) {
            drawOverlay();

            rewardedVideoStage.act(gfx.getDeltaTime());
            rewardedVideoStage.draw();
        }
    }

    /**
     * Same dimming as the new-award block in update, but with the darker 0.9-alpha color.
     */
    public final void drawOverlay() {
        // dim the game
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), darkColor, darkColor, darkColor, darkColor);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }
}
