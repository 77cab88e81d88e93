/*
 * An Image whose region is either set directly or driven by an Animation. While animationRunning
 * is set, act adds each delta to stateTime and copies the key frame for that time into the one
 * TextureRegionDrawable made in the constructor, so every region change alters that drawable in
 * place. values acts every frame and wraps draw in a matching begin and end blend call.
 */
package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image whose region can be swapped or animated, with the extended drawing values.
 */
public class ExtendedImage extends Image {
    public final ExtendedActorValues values = new ExtendedActorValues(this);
    public final TextureRegionDrawable regionDrawable;
    /** The frames shown while running; null for a still image. */
    public Animation animation;
    public float stateTime;
    public boolean animationRunning;

    public ExtendedImage(TextureRegion region) {
        super(new TextureRegionDrawable(region));
        // The cast holds because super was just given a TextureRegionDrawable.
        regionDrawable = (TextureRegionDrawable) getDrawable();
    }

    /** Shows the region as a still image. */
    public void setRegion(TextureRegion region) {
        animation = null;
        regionDrawable.setRegion(region);
    }

    public void setColor(Color color, float alpha) {
        setColor(color.r, color.g, color.b, alpha);
    }

    /** Plays the animation from its first frame. */
    public void setAnim(Animation animation) {
        this.animation = animation;
        restartAnimation();
    }

    public void restartAnimation() {
        stateTime = 0f;
        // Without an animation a restart leaves it stopped, so stateTime does not keep counting.
        animationRunning = animation != null;
        showFrame();
    }

    /** Keeps the current frame. */
    public void stopAnimation() {
        animationRunning = false;
    }

    public void setPlayMode(Animation.PlayMode playMode, boolean restart) {
        if (animation == null) return;
        animation.setPlayMode(playMode);
        // Without restart, play goes on from the current stateTime under the new mode.
        if (restart) restartAnimation();
        else animationRunning = true;
    }

    public void showFrame() {
        // With 0.1 s frames and stateTime 0.25, getKeyFrame picks frame index 2 (the third).
        if (animation != null) regionDrawable.setRegion((TextureRegion) animation.getKeyFrame(stateTime));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (animationRunning) {
            stateTime += delta;
            showFrame();
        }
        values.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        final boolean blended = values.beginBlend(batch);
        super.draw(batch, parentAlpha);
        values.endBlend(batch, blended);
    }
}
