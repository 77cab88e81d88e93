package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.PurchasesAbstract;

/**
 * The data of a normal game: the forms of the field cells followed by the two forms of the falling
 * pair and the two of the preview, the score and the highest form fused so far. It is saved in
 * its own preferences so that a game can be continued.
 */
public class PlayfieldData {
	public static final int UNDOS = 3, UNDOS_BOUGHT = 10, UNDO_STEPS = 10;

	/** Cells (index y * fieldSize.x + x), then pair 0, pair 1, preview 0, preview 1; null before reset or load. */
	public int[] forms;
	public int highestFusion = 1;
	public int score;
	public final Undo undo = new Undo();
	public final UndoSystem undoSystem = new UndoSystem();

	/** Snapshots of the data taken before each drop. */
	public class Undo {
		public final Array<int[]> steps = new Array<>();
		public int undosLeft = UNDOS;

		public boolean dataAvailable() {
			return steps.size > 0;
		}

		/** Stores forms, score and highest form; the oldest snapshot goes beyond UNDO_STEPS. */
		public void store() {
			int[] step = new int[forms.length + 2];
			System.arraycopy(forms, 0, step, 0, forms.length);
			step[forms.length] = score;
			step[forms.length + 1] = highestFusion;
			steps.add(step);
			if (steps.size > UNDO_STEPS) steps.removeIndex(0);
		}

		/** Takes the last snapshot back into the data. */
		public void restore() {
			int[] step = steps.pop();
			forms = new int[step.length - 2];
			System.arraycopy(step, 0, forms, 0, forms.length);
			score = step[forms.length];
			highestFusion = step[forms.length + 1];
		}
	}

	/** A new game: empty field, a random pair and preview, no score, the undos of a game. */
	public void reset() {
		int cells = Difficulty.getCurrentData().fieldSize.x * Difficulty.getCurrentData().fieldSize.y;
		highestFusion = 1;
		score = 0;
		forms = new int[cells + 4];
		for (int i = cells; i < forms.length; i++) forms[i] = getRandomForm();
		undo.steps.clear();
		undo.undosLeft = Singleton.getInstance().getPurchases().getPurchase(PurchasesAbstract.PurchaseOptions.UNDO) ? UNDOS_BOUGHT : UNDOS;
		undoSystem.resetCounter();
	}

	/**
	 * Forms 1 up to highest - 3 (at most 4) come new; in KIDS nothing below highest - 5, which that
	 * level clears from the field.
	 */
	public int getRandomForm() {
		int max = MathUtils.clamp(highestFusion - 3, 1, 4);
		int min = Singleton.getInstance().getPrefs().difficulty == Difficulty.LEVEL.KIDS ? MathUtils.clamp(highestFusion - 5, 1, max) : 1;
		return MathUtils.random(min, max);
	}

	public int getMaxform() {
		return Math.max(1, highestFusion);
	}

	public void setFusion(int form) {
		highestFusion = Math.max(highestFusion, form);
	}

	/** Points of count objects fusing into form. */
	public static int getPoints(int form, int count) {
		return form * count * 10;
	}

	public int addScore(int form, int count) {
		int points = getPoints(form, count);
		score += points;
		return points;
	}

	public Preferences getSave() {
		return Gdx.app.getPreferences("game_std");
	}

	public boolean hasSave() {
		return getSave().contains("forms");
	}

	public void save() {
		StringBuilder text = new StringBuilder();
		for (int form : forms) text.append(form).append(',');
		getSave().putString("forms", text.toString()).putInteger("score", score).putInteger("highest", highestFusion)
				.putInteger("undos", undo.undosLeft).flush();
	}

	/** Reads the saved game; false when there is none or it does not fit the field. */
	public boolean load() {
		Preferences save = getSave();
		String[] text = save.getString("forms", "").split(",");
		if (!hasSave() || !fits(text.length)) return false;
		forms = new int[text.length];
		for (int i = 0; i < forms.length; i++) forms[i] = Integer.parseInt(text[i]);
		score = save.getInteger("score");
		highestFusion = save.getInteger("highest", 1);
		undo.steps.clear();
		undo.undosLeft = save.getInteger("undos", UNDOS);
		undoSystem.resetCounter();
		return true;
	}

	/** Whether that many saved forms fit: the cells, the pair and the preview. */
	public boolean fits(int count) {
		return count == Difficulty.getCurrentData().fieldSize.x * Difficulty.getCurrentData().fieldSize.y + 4;
	}

	public void deleteSave() {
		getSave().clear();
		getSave().flush();
	}
}
