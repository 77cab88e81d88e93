package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * What the top bar and the big object need of a game screen, normal or gravity.
 */
public interface ScreenGameInterface {
	LayerEmitter getLayerEmitter();

	Stage getStage();

	boolean isTouchable();

	void setScreenTouchable(boolean touchable);

	void undo();

	void zoomPlayfield(boolean instantly);
}
