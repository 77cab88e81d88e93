package de.belladex.hasi.extendedactions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import de.belladex.hasi.ExtendedGroup;
import de.belladex.hasi.ExtendedImage;

/**
 * Actions beyond libGDX's Actions for the extended actors.
 */
public final class ExtendedActions {

    /** Brings the actor in front of its siblings. */
    public static Action actionToFront() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                target.toFront();
                return true;
            }
        };
    }

    /** Switches the transform of a group on or off. */
    public static Action actionSetTransform(final boolean transform) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (target instanceof Group) ((Group) target).setTransform(transform);
                return true;
            }
        };
    }

    /** Starts drawing the trail of an extended group from its current position. */
    public static Action actionStartTrail() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (target instanceof ExtendedGroup) ((ExtendedGroup) target).values.trails.setDraw(true);
                return true;
            }
        };
    }

    /** Sets the play mode of an extended image's animation, from its start with restart. */
    public static Action actionSetPlaymode(final Animation.PlayMode playMode, final boolean restart) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (target instanceof ExtendedImage) ((ExtendedImage) target).setPlayMode(playMode, restart);
                return true;
            }
        };
    }

    /** Tweens the given colour object (not the actor's) to the end colour. */
    public static Action color(Color color, Color end, float duration, Interpolation interpolation) {
        final ColorAction action = Actions.color(end, duration, interpolation);
        action.setColor(color);
        return action;
    }

    /** Moves the actor into the parent of the other actor, just below it, keeping its place on the stage. */
    public static Action actionInsertActorBefore(final Actor before) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                final Group parent = before.getParent();
                if (parent == null || target.getParent() == null) return true;
                final Vector2 position = target.getParent().localToStageCoordinates(new Vector2(target.getX(), target.getY()));
                parent.stageToLocalCoordinates(position);
                parent.addActorBefore(before, target);
                target.setPosition(position.x, position.y);
                return true;
            }
        };
    }

    /** Moves the actor's position along the curve. */
    public static Action actionMoveAlong(final Bezier<Vector2> path, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            final Vector2 point = new Vector2();

            @Override
            protected void update(float percent) {
                path.valueAt(point, percent);
                target.setPosition(point.x, point.y);
            }
        };
    }
}
