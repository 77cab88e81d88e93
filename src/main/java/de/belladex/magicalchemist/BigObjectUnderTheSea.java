/*
 * Gives the big object an under-the-sea flight to its target. flyToTarget deletes the start
 * object's attachment and adds the actor to the stage transparent, with its trail undrawn. One
 * action chain then fades the actor in, grows it and starts its trail, tinting it towards
 * aquamarine. The actor flies to the first control point, moves into the emitter layer and follows
 * a Bézier curve through the control points. Finally it shrinks, fades and removes itself.
 * createForms adds a trail to the last form actor.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.DefinedColors;
import de.belladex.hasi.ExtendedActorValues;
import de.belladex.hasi.ExtendedGroup;
import de.belladex.hasi.extendedactions.ExtendedActions;

class BigObjectUnderTheSea extends BigObject {
	public BigObjectUnderTheSea(ScreenGameInterface screen, float y) {
		super(screen, y);
	}

	@Override
	public void flyToTarget(final AlchemistObject startObject, final ExtendedGroup actor, final Vector2[] controlPoints, final float endScale) {
		// One full turn in a random direction, applied during the approach to the first control
		// point.
		float rotationAmount = MathUtils.randomSign() * 360;
		startObject.objectValues.attachment.delete();
		final ExtendedActorValues emitterValues = actor.values;
		emitterValues.trails.setDraw(false);
		actor.setColor(DefinedColors.TransparentWhite);
		final ScreenGameInterface gamescreen = screen;
		gamescreen.getStage().addActor(actor);
		emitterValues.trails.buildColor(DefinedColors.TransparentWhite);
		final Color fadeColor = new Color(DefinedColors.Aquamarine);
		// Timeline: the actor waits 1.2 s, then turns white at once. The middle parallel block
		// lasts as long as its longest branch: 2.67 s to controlPoints[0] plus 1.33 s along the
		// curve, 4 s in all. During that block the actor grows to 3× over 1 s, and its trail
		// starts at 0.4 s and tints over about 0.67 s. A final 1 s block scales to endScale and
		// clears the trail colour, with alpha fading to 0 between 0.6 and 0.8 s. The curve starts
		// at controlPoints[0], so the straight move ends exactly where the curve begins.
		actor.addAction(Actions.sequence(
				Actions.delay(0.6f * 2),
				Actions.color(DefinedColors.White),
				Actions.parallel(
						Actions.scaleTo(3f, 3f, 0.5f * 2, Interpolation.pow2),
						Actions.sequence(Actions.delay(0.4f),
								ExtendedActions.actionStartTrail(),
								ExtendedActions.color(emitterValues.trails.getColor(), fadeColor, 0.5f * 2 / 1.5f, Interpolation.linear)
						),
						Actions.sequence(
								Actions.parallel(
										Actions.rotateBy(rotationAmount, 2.6666665f, Interpolation.slowFast),
										Actions.moveTo(controlPoints[0].x, controlPoints[0].y, 2.6666665f, Interpolation.pow2)
								),
								ExtendedActions.actionInsertActorBefore(gamescreen.getLayerEmitter()),
								Actions.parallel(
										ExtendedActions.actionMoveAlong(new Bezier<Vector2>(controlPoints), 1.3333334f, Interpolation.fade),
										Actions.scaleTo(endScale * 1.3f, endScale * 1.3f, 1.3333334f, Interpolation.fade)
								)
						)
				),
				Actions.parallel(
						Actions.scaleTo(endScale, endScale, 0.6f * 2 / 1.2f, Interpolation.pow2),
						ExtendedActions.color(emitterValues.trails.getColor(), DefinedColors.TransparentWhite, 0.6f * 2 / 1.2f, Interpolation.linear),
						Actions.sequence(Actions.delay(0.6f), Actions.alpha(0, 0.2f))
				),
				Actions.removeActor()
		));
	}

	@Override
	public void createForms() {
		super.createForms();
		Array forms = objects;
		// The last entry that super.createForms leaves in objects is taken as the start actor and
		// must be an ExtendedGroup.
		ExtendedGroup startActor = (ExtendedGroup) forms.get(forms.size - 1);
		startActor.values.trails.add(5, 0.05f, true, 0, true);
	}
}
