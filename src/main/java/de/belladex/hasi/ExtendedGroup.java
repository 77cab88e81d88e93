/*
 * Draws a group with optional additive blending and a trail. act lets the values record positions;
 * draw switches blending on, draws the trail copies beneath, then the group itself, and restores
 * blending. Each copy is drawn by moving, rotating and scaling the group to a recorded point, then
 * putting it back.
 */
package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.FloatArray;

/**
 * A group with the extended drawing values; its trail is drawn as fading copies of the group.
 */
public class ExtendedGroup extends Group {
    public final ExtendedActorValues values = new ExtendedActorValues(this);
    public final Color tempColor = new Color();

    @Override
    public void act(float delta) {
        super.act(delta);
        values.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        final boolean blended = values.beginBlend(batch);
        final ExtendedActorValues.Trails trails = values.trails;
        if (trails.draw) drawTrail(batch, parentAlpha, trails);
        super.draw(batch, parentAlpha);
        values.endBlend(batch, blended);
    }

    public void drawTrail(Batch batch, float parentAlpha, ExtendedActorValues.Trails trails) {
        final FloatArray p = trails.points;
        // The newest skip points are left out: 5 recorded with skip 1 gives 4 copies.
        final int n = p.size / 4 - trails.skip;
        if (n <= 0) return;
        final float x = getX(), y = getY(), rotation = getRotation(), scaleX = getScaleX(), scaleY = getScaleY();
        tempColor.set(getColor());
        for (int i = 0; i < n; i++) {
            // older copies are fainter and smaller
            final float part = (i + 1f) / (n + 1f);
            final float size = p.get(i * 4 + 3) * (trails.shrink ? part : 1f);
            setPosition(p.get(i * 4), p.get(i * 4 + 1));
            setRotation(p.get(i * 4 + 2));
            // Both axes take the recorded scaleX.
            setScale(size);
            getColor().set(trails.color).a *= trails.fade ? part : 1f;
            super.draw(batch, parentAlpha);
        }
        // The true transform and colour must be back before super.draw paints the group itself.
        setPosition(x, y);
        setRotation(rotation);
        setScale(scaleX, scaleY);
        getColor().set(tempColor);
    }
}
