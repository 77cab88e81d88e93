package de.belladex.magicalchemist;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import de.belladex.hasi.ButtonsAbstract;
import de.belladex.hasi.ExtendedLabel;
import de.belladex.hasi.SingletonAbstract;

/**
 * The score in the top bar between the home button and the preview; the points of a fusion fly
 * there in the colour of their form.
 */
public class LayerScore extends Group {
	public final Label.LabelStyle style = Singleton.getInstance().getFonts().getStandardTextStyle();
	public final float fontScale = ButtonsAbstract.buttonSize / 2.5f / style.font.getLineHeight();
	public final ExtendedLabel scoreLabel;
	public int score;

	public LayerScore() {
		setTouchable(Touchable.disabled);
		float size = ButtonsAbstract.buttonSize;
		scoreLabel = new ExtendedLabel("0", style, SingletonAbstract.stageWidth / 2f - size * 2.2f, fontScale);
		scoreLabel.setPosition(size * 1.1f, SingletonAbstract.stageHeight - (size + scoreLabel.getHeight()) / 2f);
		addActor(scoreLabel);
	}

	public void setScore(int score) {
		this.score = score;
		new ScoreUpdateRunnable(this, 0).run();
	}

	public void scoreLabelAnim() {
		scoreLabel.clearActions();
		scoreLabel.setScale(1);
		scoreLabel.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.1f), Actions.scaleTo(1, 1, 0.2f)));
	}

	/** Adds the points; they fly from x, y to the score, which then shows the new sum and pops. */
	public void showFusionScore(int form, int points, float x, float y) {
		score += points;
		ExtendedLabel label = new ExtendedLabel("+" + points, style, ButtonsAbstract.buttonSize * 2f, fontScale);
		label.setColor(AssetsUnderTheSea.palette[form]);
		label.setPosition(x - label.getWidth() / 2f, y - label.getHeight() / 2f);
		addActor(label);
		label.addAction(Actions.sequence(Actions.moveBy(0, ButtonsAbstract.buttonSize / 2f, 0.3f),
				Actions.moveTo(scoreLabel.getX() + (scoreLabel.getWidth() - label.getWidth()) / 2f, scoreLabel.getY(), 0.5f, Interpolation.pow2In),
				Actions.run(new ScoreUpdateRunnable(this, 0)), Actions.run(new ScoreUpdateRunnable(this, 1)), Actions.removeActor()));
	}
}
