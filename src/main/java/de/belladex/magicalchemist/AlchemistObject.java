package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.ExtendedActorValues;
import de.belladex.hasi.ExtendedImage;

/**
 * One object of a form, drawn by the current object style (or style). On the field form follows
 * fusionForm, the form of its cell (0 = empty); a preview object draws form and keeps in
 * fusionForm the form it hands to the falling pair.
 */
public class AlchemistObject extends ExtendedImage {
	public enum Choices {GAME, NEWOBJECT, STYLESCREEN, BIGOBJECT, PREVIEW, INFO, SIDEBAR, PHYSICS}

	public final Singleton singleton = Singleton.getInstance();
	public final Choices choice;
	/** The style that draws it; null is the current style. */
	public DataAbstractLocalStyles style;
	public int form, fusionForm, lastFusionForm, type, previousType;
	/** The side length, after the style's correction. */
	public float size;
	/** 0 draws still images without top image animations (the lists). */
	public int animLevel;
	/** The field layer of a GAME, NEWOBJECT or PREVIEW object. */
	public LayerObjects layer;
	public final GridPoint2 gridPos = new GridPoint2();
	/** Its place in its parent: the field cell or the preview place. */
	public final Vector2 fieldPosition = new Vector2();
	public final Vector2 originScale = new Vector2(1, 1);
	public final Vector2 posShift = new Vector2();
	public final Vector2 tempVector = new Vector2(), lastPosition = new Vector2();
	public final ExtendedActorValues objectValues = values, renderer = values;
	public final AlchemistObjectTopImage topImage = new AlchemistObjectTopImage(this);

	public AlchemistObject(Choices choice, int form, float size) {
		super(Singleton.getInstance().getAssets().getRegion("white"));
		this.choice = choice;
		this.size = size;
		animLevel = choice == Choices.SIDEBAR || choice == Choices.INFO ? 0 : 1;
		getStyle().getAlchemistObjectData(this);
		setSize(this.size, this.size);
		this.form = fusionForm = form;
		changeTexture();
	}

	public DataAbstractLocalStyles getStyle() {
		return style != null ? style : singleton.getAssets().getStyle();
	}

	/** Draws form (the cell's form on the field) through the style, with its top image and actions. */
	public void changeTexture() {
		if (choice == Choices.GAME) form = fusionForm;
		DataAbstractLocalStyles style = getStyle();
		clearActions();
		topImage.clearActions();
		topImage.setVisible(false);
		animation = null;
		originScale.set(1, 1);
		posShift.setZero();
		setRotation(0);
		setOrigin(Align.center);
		previousType = type;
		type = form;
		if (form > 0) {
			style.AlchemistObjectSetTexture(animLevel > 0, this, 100 * style.groupIndex + form);
			style.AlchemistObjectAddTopImage(animLevel > 0, this);
			style.setTopImageShift(this);
		}
		setScale(originScale.x, originScale.y);
	}

	/** Takes the form of preview object i; the preview then keeps its new form for the next pair. */
	public void setFromPreview(int i) {
		AlchemistObject preview = layer.previewObjectsUp[i];
		form = fusionForm = preview.fusionForm;
		preview.fusionForm = preview.form;
		if (i == 0) layer.newPair();
	}

	public void initPreviewObjectsPosition(Vector2 position) {
		fieldPosition.set(position);
		setScreenPosition();
	}

	public void setScreenPosition() {
		setPosition(fieldPosition.x, fieldPosition.y);
	}

	/** Shows form f at its place, or hides it for 0. */
	public void show(int f) {
		form = fusionForm = f;
		changeTexture();
		setAlpha(1);
		setScreenPosition();
		setVisible(f > 0);
	}

	public void fadeIn(float delay, float duration) {
		addAction(Actions.sequence(Actions.delay(delay), Actions.fadeIn(duration)));
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	/** The scale the object rests at. */
	public void setScaleFactor(float x, float y) {
		originScale.set(x, y);
		setScale(x, y);
	}

	/** An offset of the drawn object from its place. */
	public void setPosShift(float x, float y) {
		posShift.set(x, y);
	}

	public void addPosShift(float x, float y) {
		posShift.add(x, y);
	}

	@Override
	protected void positionChanged() {
		// The top image moves along; it is null while the super constructor runs.
		if (topImage == null) return;
		topImage.moveBy(getX() - lastPosition.x, getY() - lastPosition.y);
		lastPosition.set(getX(), getY());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		topImage.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float x = getX(), y = getY();
		boolean shifted = !posShift.isZero();
		if (shifted) setPosition(x + posShift.x, y + posShift.y);
		super.draw(batch, parentAlpha);
		if (topImage.isVisible()) topImage.draw(batch, parentAlpha * getColor().a);
		if (shifted) setPosition(x, y);
	}
}
