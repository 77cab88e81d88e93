package de.belladex.hasi.firework;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 * Rockets launched one after another from the start point; each flies to a random point between
 * border and border + endX, in the upper half below endY.
 */
public class Firework extends Group {
    /** Seconds between two rockets. */
    public static final float ROCKET_INTERVAL = 0.6f;

    public final float startX, startY, border, objectSize, endX, endY;
    public final Array<FireworkRocketAbstract> rockets;

    public Firework(float startX, float startY, float border, float objectSize, float endX, float endY, Array<FireworkRocketAbstract> rockets) {
        this.startX = startX;
        this.startY = startY;
        this.border = border;
        this.objectSize = objectSize;
        this.endX = endX;
        this.endY = endY;
        this.rockets = rockets;
        setTouchable(Touchable.disabled);
        for (FireworkRocketAbstract rocket : rockets) addActor(rocket);
    }

    /** Launches the rockets after delay seconds; with repeat the firework goes on until removed. */
    public void start(float delay, final boolean repeat) {
        for (int i = 0; i < rockets.size; i++) {
            rockets.get(i).launch(delay + i * ROCKET_INTERVAL, startX, startY,
                    MathUtils.random(border, border + endX), MathUtils.random(endY / 2f, endY), objectSize);
        }
        if (repeat) {
            addAction(Actions.sequence(Actions.delay(delay + rockets.size * ROCKET_INTERVAL + FireworkRocketAbstract.FLIGHT_TIME + 2f),
                    Actions.run(() -> start(0f, true))));
        }
    }
}
