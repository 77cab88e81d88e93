/*
 * Adds a sun, its turning nova and a glow behind the normal game field, and keeps their size and
 * brightness in step with the highest form reached. That form is read from the current playfield
 * data. It is applied instantly when the screen opens and after an undo, and through
 * ActorActionRunnable one second after a complete fusion.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedImage;
import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.SingletonAbstract;
import de.belladex.magicalchemist.styles.StylesUnderTheSeaFrogs;

/**
 * The game screen of this version: a sun behind the preview grows with the highest form, the
 * frogs hop, and in SCENE_TUTORIAL the tutorial runs on top.
 */
public class ScreenGameUnderTheSea extends ScreenGame {
	public final ExtendedImage sun, nova;
	public final Image glow;

	public ScreenGameUnderTheSea(GameAbstract game, SceneType type) {
		super(game, type);
		glow = new Image(singleton.getAssets().getRegion("emitter_light"));
		nova = new ExtendedImage(singleton.getAssets().getRegion("headline_nova"));
		sun = new ExtendedImage(singleton.getAssets().getRegion("headline_sun"));
		// All three share one square of two button sizes. With button size b, y is stageHeight −
		// 1.5b, so the centre lies 0.5b under the stage top and part of the square sits above it.
		float size = ButtonsAbstract.buttonSize * 2f;
		for (Actor actor : new Actor[]{sun, nova, glow}) {
			actor.setBounds((SingletonAbstract.stageWidth - size) / 2f, SingletonAbstract.stageHeight - (ButtonsAbstract.buttonSize + size) / 2f, size, size);
			actor.setOrigin(Align.center);
			// Inserting each at index 0 puts them under the field and sidebar, with the glow
			// lowest and the sun above the nova.
			playfield.addActorAt(0, actor);
		}
		// The nova turns clockwise, one full turn every 40 s, for as long as the screen lives.
		nova.addAction(Actions.forever(Actions.rotateBy(-360f, 40f)));
		// The data is already loaded by the super constructor, so a continued game shows its sun
		// at full size at once.
		sizeSun(true, sun, nova, glow);
		if (type == SceneType.SCENE_TUTORIAL) stage.addActor(new LayerTutorial(this));
		// Frogs croak only when the current style is the frog style; they get the objects layer.
		if (singleton.getAssets().getStyle() instanceof StylesUnderTheSeaFrogs)
			((StylesUnderTheSeaFrogs) singleton.getAssets().getStyle()).startFrogsCroak(objectsLayer);
	}

	@Override
	public LayerObjects createObjectsLayer() {
		return new LayerObjectsUnderTheSea(this);
	}

	@Override
	public BigObject createBigObject(float y) {
		return new BigObjectUnderTheSea(this, y);
	}

	@Override
	public void showFusionSpecial(boolean completely, float x, float y, int typeIndex, int retort, int combofactor, float screenShake) {
		super.showFusionSpecial(completely, x, y, typeIndex, retort, combofactor, screenShake);
		// The one-second delay runs on actionTimer, after the effects of the base and the big
		// object have started.
		if (completely) actionTimer.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new ActorActionRunnable(sun, nova, glow, 0))));
	}

	@Override
	public void undo() {
		super.undo();
		// An undo can lower the highest form, so the sun snaps back without growing.
		sizeSun(true, sun, nova, glow);
	}

	/**
	 * Sizes sun, nova and glow to the highest form: from 0.3 at form 1 to 1 at form 12, the glow
	 * brighter with it; growing over 2 s unless instantly.
	 */
	public static void sizeSun(boolean instantly, ExtendedImage sun, ExtendedImage nova, Image glow) {
		// Example: form 6 gives level 5/11 ≈ 0.455 and sun scale ≈ 0.618. The nova then gets scale
		// ≈ 0.80 and alpha ≈ 0.62, the glow scale ≈ 0.99 and alpha ≈ 0.43. The level is not
		// clamped, so a form above 12 scales past 1.
		float level = (Singleton.getInstance().getPlayfieldData().getMaxform() - 1) / 11f, scale = 0.3f + 0.7f * level, duration = instantly ? 0 : 2f;
		sun.addAction(Actions.scaleTo(scale, scale, duration));
		nova.addAction(Actions.parallel(Actions.scaleTo(scale * 1.3f, scale * 1.3f, duration), Actions.alpha(0.3f + 0.7f * level, duration)));
		glow.addAction(Actions.parallel(Actions.scaleTo(scale * 1.6f, scale * 1.6f, duration), Actions.alpha(0.2f + 0.5f * level, duration)));
	}
}
