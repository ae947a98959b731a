/*
 * Draws one looping Spine animation with libGDX. create builds the camera, batch and renderers,
 * then loads the skeleton and starts track 0. render advances the animation by the frame delta,
 * poses the skeleton and draws it through the camera's projection. pause clears the track and
 * resume restarts it from the beginning. dispose frees the GPU resources and then nulls libGDX's
 * global handles, so it must be the last call.
 */
package com.mitario.wsplanet.spine;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

public class CardSubjectsAdapter extends ApplicationAdapter {
    PolygonSpriteBatch batch;
    OrthographicCamera camera;
    SkeletonRenderer renderer;
    SkeletonRendererDebug debugRenderer;
    TextureAtlas atlas;
    SkeletonBinary json;
    Skeleton skeleton;
    AnimationState state;

    public CardSubjectsAdapter() {
        super();
    }


    @Override
    public void create() {

        camera = new OrthographicCamera();
        batch = new PolygonSpriteBatch();

        renderer = new SkeletonRenderer();
        renderer.setPremultipliedAlpha(true); // PMA results in correct blending without outlines.
        debugRenderer = new SkeletonRendererDebug();
        debugRenderer.setBoundingBoxes(false);
        debugRenderer.setRegionAttachments(false);

        createSpine();
    }

    private void createSpine() {
        // One asset base name gives both the .atlas and .skel paths under spines/, so the two
        // files must share it.
        String name = "书本he";
        atlas = new TextureAtlas(Gdx.files.internal("spines/"+name+".atlas"));
        json = new SkeletonBinary(atlas);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal("spines/"+name+".skel"));

        skeleton = new Skeleton(skeletonData); // Skeleton holds skeleton state (bone positions, slot attachments, etc).
        // The skeleton is sized from screen height alone. A 1080-pixel screen and a skeleton 1000
        // units tall give v = 1.08 and a scale of about 0.702 on both axes.
        float v = Gdx.graphics.getHeight() / skeletonData.getHeight();
        skeleton.setScale(v*0.65f, v*0.65f);
        // Both coordinates are based on screen height. At 1080 pixels the skeleton sits at x =
        // 108, y = 972.
        skeleton.setPosition(Gdx.graphics.getHeight() * 0.1f, Gdx.graphics.getHeight() * 0.9f);
        AnimationStateData stateData = new AnimationStateData(skeletonData); // Defines mixing between animations.
        state = new AnimationState(stateData); // Holds the animation state for a skeleton (current animation, time, etc).
        state.setTimeScale(1);

        // Loops the animation named "animation" on track 0. The skeleton data must contain an
        // animation with that exact name.
        state.setAnimation(0, "animation", true);
    }

    @Override
    public void render() {

        // Guards the update so a null state is skipped without throwing.
        if (state != null) {
            state.update(Gdx.graphics.getDeltaTime()); // Update the animation time.
        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0, 0, 0, 0);

        if (state != null) {
            state.apply(skeleton); // Poses skeleton using current animations. This sets the bones' local SRT.
            skeleton.updateWorldTransform(); // Uses the bones' local SRT to compute their world SRT.
        }

        camera.update();
        // The sprite batch and the debug shape renderer share the camera's combined matrix, so
        // both draw in the same coordinates.
        batch.getProjectionMatrix().set(camera.combined);
        debugRenderer.getShapeRenderer().setProjectionMatrix(camera.combined);


        batch.begin();
        if (skeleton != null) {
            renderer.draw(batch, skeleton); // Draw the skeleton images.
        }


        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Resets the viewport from the current Gdx.graphics size, not from width and height. This
        // keeps one world unit equal to one pixel, which the placement in createSpine depends on.
        camera.setToOrtho(false); // Update camera with new size.
    }

    @Override
    public void resume() {
        if(state!=null){
            // Setting the animation again starts it from time zero, so motion does not pick up
            // where pause left it.
            state.setAnimation(0, "animation", true);
        }
    }

    @Override
    public void pause() {
        if(state!=null){
            // Empties track 0; the next apply then leaves the bones without an active animation.
            state.clearTrack(0);
        }
    }

    @Override
    public void dispose() {

        batch.dispose();
        debugRenderer.getShapeRenderer().dispose();

        if(atlas !=null){
            atlas.dispose();
        }

        // After these assignments any later libGDX call reaching Gdx.app, input, audio, files,
        // graphics or net finds null.
        Gdx.app = null;
        Gdx.input = null;
        Gdx.audio = null;
        Gdx.files = null;
        Gdx.graphics = null;
        Gdx.net = null;

    }

}
