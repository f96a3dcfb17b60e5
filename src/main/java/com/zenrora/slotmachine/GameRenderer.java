/*
 * Draws the game: first the main stage with the wheels and machine, then, if the machine asks for
 * one, a dark translucent full-screen rectangle with one overlay stage on top of it. The overlays
 * are the achievement message, the award list and the rewarded video notice, checked in that
 * order, so at most one is drawn per frame. resize rebuilds all four stages on the inherited
 * viewport and refills them through initialize, which also passes the new scale to the World. Each
 * stage is acted and drawn with the frame's delta time, so overlay actors animate only while their
 * overlay is visible.
 */
package com.zenrora.slotmachine;

import com.zenrora.libgdxextension.renderer.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameRenderer extends Renderer {

    protected final World world;

    protected Stage achievement;
    protected Stage awardList;

    protected Stage chartboostNotice;

    /**
     * Used only for the overlay backdrop and released in dispose.
     */
    private final ShapeRenderer shapeRenderer = new ShapeRenderer();

    /**
     * Alpha 0.8 backdrop behind the achievement overlay; the second colour, at 0.9, sits behind
     * the award list and the notice.
     */
    protected Color transitionColor;
    protected Color transitionColor2;

    public GameRenderer(World world) {
        this.world = world;

        transitionColor = new Color();
        transitionColor.set(0f, 0f, 0f, 0.8f);

        transitionColor2 = new Color();
        transitionColor2.set(0f, 0f, 0f, 0.9f);
    }

    /**
     * All stages are recreated on every resize, and the actors are added again in initialize. The
     * old stages own their batches, so they are disposed first.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        if (stage != null) {
            stage.dispose();
        }
        // All three overlays are disposed with the main stage, so none of the old stages stays
        // alive after a resize.
        disposeOverlays();

        // All four stages share the one viewport, so their actors line up on screen.
        stage = new Stage(viewport);
        achievement = new Stage(viewport);
        awardList = new Stage(viewport);
        chartboostNotice = new Stage(viewport);

        initialize();
    }

    /**
     * The overlay stages are null until the first resize.
     */
    private void disposeOverlays() {
        // The three overlays are always created together, so checking one of them is enough.
        if (achievement != null) {
            achievement.dispose();
            awardList.dispose();
            chartboostNotice.dispose();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        disposeOverlays();
        shapeRenderer.dispose();
    }

    private void initialize() {
        // Passes the vertical pixels per unit to the World, truncated to an int, before the actors
        // are placed on the stages.
        world.resize((int) ppuY);

        // Actors draw in the order they are added, so the white background comes first, the wheels
        // next, and the machine frame and text on top.
        stage.addActor(world.getMachine().getWhite());

        stage.addActor(world.getMachine().getWheel1());
        stage.addActor(world.getMachine().getWheel2());
        stage.addActor(world.getMachine().getWheel3());
        stage.addActor(world.getMachine());
        stage.addActor(world.getMachine().getBankBalance());
        stage.addActor(world.getMachine().getBet());
        stage.addActor(world.getMachine().getWinnings());


        achievement.addActor(world.getMachine().getOK());
        achievement.addActor(world.getMachine().getText());

        awardList.addActor(world.getMachine().getOkList());
        awardList.addActor(world.getMachine().getAwardList());

        chartboostNotice.addActor(world.getMachine().getOKRewardedVideo());
        chartboostNotice.addActor(world.getMachine().getRewardedVideoText());
        chartboostNotice.addActor(world.getMachine().getCloseButtonRewardedVideo());
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glViewport(viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
        // Clears only the colour buffer, since nothing here uses depth.
        Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // The else-if chain means that when several flags are set, only the first match is drawn:
        // achievement, then award list, then notice.
        if (world.getMachine().isShowAchievement()) {
            drawRectangle();

            achievement.act(Gdx.graphics.getDeltaTime());
            achievement.draw();
        } else if (world.getMachine().isShowAwardList()) {
            drawRectangle2();

            awardList.act(Gdx.graphics.getDeltaTime());
            awardList.draw();
        } else if (world.getMachine().isShowRewardedVideoNotice()) {
            drawRectangle2();

            chartboostNotice.act(Gdx.graphics.getDeltaTime());
            chartboostNotice.draw();
        }
    }


    private void drawRectangle() {
        // Blending must be on for the alpha 0.8 fill to darken the stage instead of covering it;
        // it is turned off again so later drawing starts from the default state.
        Gdx.gl.glEnable(GL20.GL_BLEND);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Covers the whole window with one colour at all four corners.
        shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), transitionColor, transitionColor,
                transitionColor, transitionColor);
        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    private void drawRectangle2() {
        Gdx.gl.glEnable(GL20.GL_BLEND);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Same fill as drawRectangle, with the darker 0.9 alpha colour.
        shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), transitionColor2, transitionColor2,
                transitionColor2, transitionColor2);
        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);
    }
}
