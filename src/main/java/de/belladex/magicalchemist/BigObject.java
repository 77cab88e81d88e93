package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.ExtendedGroup;
import de.belladex.hasi.SingletonAbstract;

/**
 * The new highest form as a big object: it appears in the middle of the stage at height y and
 * flies to a target object, where it ends at the target's size and vanishes.
 */
public abstract class BigObject {
	public final ScreenGameInterface screen;
	public final float y;
	/** The groups of the flight; the last one is the start actor. */
	public final Array<ExtendedGroup> objects = new Array<>();

	public BigObject(ScreenGameInterface screen, float y) {
		this.screen = screen;
		this.y = y;
		createForms();
	}

	/** One group holding the highest form, centred at the middle of the stage at y. */
	public void createForms() {
		float size = SingletonAbstract.tileSize;
		AlchemistObject object = new AlchemistObject(AlchemistObject.Choices.BIGOBJECT, Singleton.getInstance().getPlayfieldData().getMaxform(), size);
		object.setPosition((size - object.size) / 2f, (size - object.size) / 2f);
		ExtendedGroup group = new ExtendedGroup();
		group.setBounds((SingletonAbstract.stageWidth - size) / 2f, y - size / 2f, size, size);
		group.setOrigin(Align.center);
		group.setTouchable(Touchable.disabled);
		group.addActor(object);
		objects.add(group);
	}

	/** Flies the start actor over a curve to the target. */
	public void fly(AlchemistObject target) {
		ExtendedGroup actor = objects.peek();
		Vector2 end = target.localToStageCoordinates(new Vector2(target.getWidth() / 2f, target.getHeight() / 2f)).sub(actor.getWidth() / 2f, actor.getHeight() / 2f);
		Vector2 start = new Vector2((SingletonAbstract.stageWidth - actor.getWidth()) / 2f, SingletonAbstract.stageHeight / 2f);
		Vector2[] controlPoints = {start, new Vector2(end.x, start.y), end};
		flyToTarget((AlchemistObject) actor.getChild(0), actor, controlPoints, target.getWidth() * target.getScaleX() / actor.getWidth());
	}

	/** Adds the actor to the stage and flies it along the control points, ending at endScale. */
	public abstract void flyToTarget(AlchemistObject startObject, ExtendedGroup actor, Vector2[] controlPoints, float endScale);
}
