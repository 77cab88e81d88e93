package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.MessageGroup;
import de.belladex.hasi.MessageStageAbstract;

/**
 * The message box of the game, with an arrow that points the first-run hints at their button.
 */
public class MessageStage extends MessageStageAbstract {
	/** Points up at rotation 0; hidden until a caller shows it. */
	public final Image hintArrow;

	public MessageStage(Singleton singleton) {
		super(singleton);
		hintArrow = new Image(singleton.getAssets().getRegion("hint_arrow"));
		float width = ButtonsAbstract.buttonSize * 0.8f;
		hintArrow.setSize(width, width / hintArrow.getWidth() * hintArrow.getHeight());
		hintArrow.setOrigin(Align.center);
		hintArrow.setTouchable(Touchable.disabled);
		hintArrow.setVisible(false);
	}

	/** Stops and hides the arrow and puts its tip on the point, the arrow below it. */
	public void pointAt(float x, float y) {
		hintArrow.clearActions();
		hintArrow.setVisible(false);
		hintArrow.setPosition(x - hintArrow.getWidth() / 2f, y - hintArrow.getHeight());
	}

	/** The arrow goes with its message, also with one closed by a touch. */
	@Override
	public void hide(MessageGroup group) {
		if (group == current) {
			hintArrow.clearActions();
			hintArrow.setVisible(false);
		}
		super.hide(group);
	}

	/** The arrow goes with the messages. */
	@Override
	public void hideAll() {
		super.hideAll();
		hintArrow.clearActions();
		hintArrow.setVisible(false);
	}
}
