package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.Emitter;
import de.belladex.hasi.SingletonAbstract;

/**
 * The bubble bursts of the fusions, one emitter per burst running at a time; finished ones are
 * used again.
 */
public class LayerEmitter extends Group {
	public final Array<Emitter> emitters = new Array<>();
	/** The last started emitter. */
	public Emitter emitter;

	public LayerEmitter() {
		setTouchable(Touchable.disabled);
	}

	/** A burst at x, y; the higher the form, the wider it spreads. */
	public void activateFusionEmitter(int form, float x, float y) {
		emitter = null;
		for (Emitter free : emitters) if (free.isComplete()) emitter = free;
		if (emitter == null) {
			emitters.add(emitter = new Emitter("firework_bubbles"));
			addActor(emitter);
		}
		emitter.setSize(SingletonAbstract.tileSize * form / 12f, SingletonAbstract.tileSize * form / 12f);
		emitter.setPosition(x, y);
		emitter.start();
	}

	public void moveEmitter(float x, float y) {
		if (emitter != null) emitter.setPosition(x, y);
	}
}
