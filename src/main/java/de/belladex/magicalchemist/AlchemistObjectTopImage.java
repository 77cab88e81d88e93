package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.ExtendedActorValues;
import de.belladex.hasi.ExtendedImage;

/**
 * A layer the style draws over its object. Its position is the object's position (it moves
 * along), drawn shifted by positionShift from the object's lower left corner.
 */
public class AlchemistObjectTopImage extends ExtendedImage {
	public final AlchemistObject parentObject;
	public final Vector2 positionShift = new Vector2();
	public final ExtendedActorValues renderer = values;

	public AlchemistObjectTopImage(AlchemistObject parentObject) {
		super(Singleton.getInstance().getAssets().getRegion("white"));
		this.parentObject = parentObject;
		setVisible(false);
	}

	public void init(TextureRegion region) {
		init(region, true);
	}

	/**
	 * Shows the region centred on the object: scaled like the object's own image when sized,
	 * else covering the whole object.
	 */
	public void init(TextureRegion region, boolean sized) {
		setRegion(region);
		float factor = parentObject.size / parentObject.getDrawable().getMinWidth();
		if (sized) setSize(region.getRegionWidth() * factor, region.getRegionHeight() * factor);
		else setSize(parentObject.size, parentObject.size);
		setOrigin(Align.center);
		setScale(1);
		setRotation(0);
		setColor(Color.WHITE);
		positionShift.set((parentObject.size - getWidth()) / 2f, (parentObject.size - getHeight()) / 2f);
		initPosition();
		setVisible(true);
	}

	public void init(Animation<AtlasRegion> animation) {
		init(animation.getKeyFrame(0));
		setAnim(animation);
	}

	public void initPosition() {
		new MultiTaskRunnable(this, 7).run();
	}

	/** An action that puts the image back on its object. */
	public Action resetPosition() {
		return Actions.run(new MultiTaskRunnable(this, 7));
	}

	public void setScaleFactor(float scale) {
		setScale(scale);
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float x = getX(), y = getY();
		setPosition(x + positionShift.x, y + positionShift.y);
		super.draw(batch, parentAlpha);
		setPosition(x, y);
	}
}
