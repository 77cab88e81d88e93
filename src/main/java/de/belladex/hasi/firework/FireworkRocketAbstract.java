package de.belladex.hasi.firework;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.Emitter;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.GameAbstract;
import de.belladex.magicalchemist.FireworkSoundSource;

/**
 * A rocket of a firework: its head flies from the start to the end point and there it explodes,
 * which the kind of rocket decides (explode), mostly by bursting its particle effect.
 */
public abstract class FireworkRocketAbstract extends Group {
    /** Seconds of the flight. */
    public static final float FLIGHT_TIME = 1.2f;

    /** The explosion, from particles/name.p. */
    public final Emitter emitter;
    /** The flying head. */
    public final ExtendedImage rocket;
    public FireworkSoundSource explosionSound, secondSound;
    public float objectSize;

    public FireworkRocketAbstract(String particleName) {
        setTouchable(Touchable.disabled);
        rocket = new ExtendedImage(((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getAssets().getRegion("emitter_light"));
        rocket.setVisible(false);
        emitter = new Emitter(particleName);
        addActor(rocket);
        addActor(emitter);
    }

    public void setSounds(FireworkSoundSource explosionSound, FireworkSoundSource secondSound) {
        this.explosionSound = explosionSound;
        this.secondSound = secondSound;
    }

    /** Starts the flight after delay seconds; the head is a quarter of the object size. */
    public void launch(float delay, float startX, float startY, float endX, float endY, float objectSize) {
        this.objectSize = objectSize;
        final float size = objectSize / 4f;
        rocket.clearActions();
        rocket.setVisible(false);
        rocket.setBounds(startX - size / 2f, startY - size / 2f, size, size);
        rocket.addAction(Actions.sequence(Actions.delay(delay), Actions.show(),
                Actions.moveTo(endX - size / 2f, endY - size / 2f, FLIGHT_TIME, Interpolation.pow2Out),
                Actions.hide(), Actions.run(this::explode)));
    }

    /** Starts the particle effect where the head is and plays the explosion sound. */
    public void burst() {
        emitter.setPosition(rocket.getX() + rocket.getWidth() / 2f, rocket.getY() + rocket.getHeight() / 2f);
        emitter.start();
        if (explosionSound != null) explosionSound.play();
    }

    /** Called when the head has reached the end point. */
    public abstract void explode();
}
