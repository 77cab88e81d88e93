package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The playfield of this version: a new pair is heard when it has arrived in the field.
 */
public class LayerObjectsUnderTheSea extends LayerObjects {
	public LayerObjectsUnderTheSea(ScreenGame screenGame) {
		super(screenGame);
	}

	@Override
	public void newPair() {
		super.newPair();
		addAction(Actions.sequence(Actions.delay(0.25f), Actions.run(new MultiTaskRunnable(this, 1))));
	}
}
