package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;

/**
 * The extra drawing values of an extended actor: additive blending, shearing, a trail of earlier
 * positions, an attached actor and the effect scale.
 */
public class ExtendedActorValues {
    public final Actor owner;
    /** Draws additive when set. */
    public boolean blend;
    public final Shearing shearing = new Shearing();
    public final Trails trails = new Trails();
    public final Attachment attachment = new Attachment();
    public final Effect effect = new Effect();

    public ExtendedActorValues(Actor owner) {
        this.owner = owner;
    }

    public void setBlend(boolean blend) {
        this.blend = blend;
    }

    public void act(float delta) {
        trails.record(owner, delta);
    }

    /** Switches the batch to additive blending while blend is set; returns whether it did. */
    public boolean beginBlend(Batch batch) {
        if (blend) batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        return blend;
    }

    public void endBlend(Batch batch, boolean blended) {
        if (blended) batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    public static final class Shearing {
        public boolean shearing;

        public void setShearing(boolean shearing) {
            this.shearing = shearing;
        }
    }

    /**
     * Copies of the actor at its last positions, drawn in the trail colour behind it.
     */
    public static final class Trails {
        /** x, y, rotation and scale of each recorded position, oldest first. */
        public final FloatArray points = new FloatArray();
        public final Color color = new Color(Color.WHITE);
        public boolean draw;
        public int count;
        public float interval, timer;
        public boolean fade, shrink;
        /** The newest positions not drawn, so the copies do not cover the actor. */
        public int skip;

        public void setDraw(boolean draw) {
            this.draw = draw;
            points.clear();
            timer = 0f;
        }

        public void buildColor(Color start) {
            color.set(start);
        }

        public Color getColor() {
            return color;
        }

        /**
         * Keeps count positions, one each interval seconds; fade lowers the alpha and shrink the
         * size of the older copies.
         */
        public void add(int count, float interval, boolean fade, int skip, boolean shrink) {
            this.count = count;
            this.interval = interval;
            this.fade = fade;
            this.skip = skip;
            this.shrink = shrink;
            points.clear();
        }

        public void record(Actor owner, float delta) {
            if (count <= 0 || !draw) return;
            timer += delta;
            if (timer < interval) return;
            timer = 0f;
            points.addAll(owner.getX(), owner.getY(), owner.getRotation(), owner.getScaleX());
            if (points.size > count * 4) points.removeRange(0, 3);
        }
    }

    /** An actor attached to the owner; delete removes it. */
    public static final class Attachment {
        public Actor actor;

        public void delete() {
            if (actor != null) actor.remove();
            actor = null;
        }
    }

    /** The size of the actor's highlight effect relative to the actor. */
    public static final class Effect {
        public float scale;

        public void create(float scale) {
            this.scale = scale;
        }
    }
}
