package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.SingletonAbstract;

/**
 * The next form to reach, dark, right of the preview; after form 12 is reached it shows form 12.
 */
public class LayerInfo extends Group {
	public final ScreenGameBase screen;
	public final AlchemistObject infoObject;

	public LayerInfo(ScreenGameBase screen) {
		this.screen = screen;
		setTouchable(Touchable.disabled);
		float size = ButtonsAbstract.buttonSize * 0.6f;
		infoObject = new AlchemistObject(AlchemistObject.Choices.INFO, 1, size);
		// centred between the preview's right edge and the zoom button (TopBar)
		float left = SingletonAbstract.stageWidth / 2f + ButtonsAbstract.buttonSize * 0.8f, right = SingletonAbstract.stageWidth - 2f * ButtonsAbstract.buttonSize;
		infoObject.setPosition((left + right - infoObject.size) / 2f,
				SingletonAbstract.stageHeight - (ButtonsAbstract.buttonSize + infoObject.size) / 2f);
		addActor(infoObject);
	}

	public void refresh() {
		int max = screen.singleton.getPlayfieldData().getMaxform();
		infoObject.form = Math.min(12, max + 1);
		infoObject.changeTexture();
		infoObject.setColor(infoObject.form > max ? Color.DARK_GRAY : Color.WHITE);
	}

	public void refreshDelayed(float delay) {
		addAction(Actions.sequence(Actions.delay(delay), Actions.run(this::refresh)));
	}

	/** A new highest form shows the next one; a fusion into the highest form makes the next one pulse. */
	public void highlightInfoObject(int form, AlchemistObject object, boolean newHighest) {
		if (newHighest) refresh();
		else if (form + 1 == infoObject.form)
			infoObject.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.15f), Actions.scaleTo(infoObject.originScale.x, infoObject.originScale.y, 0.15f)));
	}
}
