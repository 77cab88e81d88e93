package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The background group of a game screen. The game screen forwards its events; a background reacts
 * only to those it overrides.
 */
public abstract class GameBackgroundAbstract extends Group {
	public final Singleton singleton = Singleton.getInstance();

	/** Called before the stage is drawn, outside the stage's batch. */
	public void renderShader(Batch batch, float delta) {
	}

	public void touchDown(Vector3 screenTouch) {
	}

	public void touchDragged(Vector3 screenTouch) {
	}

	public void playfieldToBlack(boolean completely, boolean initial) {
	}

	public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
	}

	public void showHeadlineEmitter(int type) {
	}

	public void gameOver() {
	}

	public void initGame() {
	}
}
