/*
 * Task 0 writes the layer's current score into its label and lets fitFontSizeIfBigger adjust the
 * font; any other id starts the label animation.
 */
package de.belladex.magicalchemist;

public final class ScoreUpdateRunnable implements Runnable{
	public final LayerScore score;
	public final int taskId;
	
	public ScoreUpdateRunnable(LayerScore score, int taskId) {
		this.taskId = taskId;
		this.score = score;
	}

	@Override
	public final void run() {
		final LayerScore instance = score;
		switch (taskId) {
		case 0:
			instance.scoreLabel.setText(String.valueOf(instance.score));
			instance.scoreLabel.fitFontSizeIfBigger(true, true);
			break;
		default:
			instance.scoreLabelAnim();
			break;
		}
	}
}
