package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.firework.FireworkRocketAbstract;

/**
 * A rocket that whistles (its second sound) on launch and bursts into gold that then sinks like
 * rain: the burst's emitter (rainActor) moves down (rainAction, MultiTaskRunnable 0).
 */
public class FireworkRocketGoldRainUnderTheSea extends FireworkRocketAbstract {
	public Actor rainActor;
	public Action rainAction;

	public FireworkRocketGoldRainUnderTheSea() {
		super("firework_goldrain_underthesea");
		rainActor = emitter;
	}

	@Override
	public void launch(float delay, float startX, float startY, float endX, float endY, float objectSize) {
		super.launch(delay, startX, startY, endX, endY, objectSize);
		if (secondSound != null) addAction(Actions.delay(delay, Actions.run(secondSound::play)));
	}

	@Override
	public void explode() {
		burst();
		rainActor.clearActions();
		rainAction = Actions.moveBy(0, -3 * objectSize, 3f, Interpolation.pow2In);
		addAction(Actions.delay(0.3f, Actions.run(new MultiTaskRunnable(this, 0))));
	}
}
