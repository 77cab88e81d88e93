package de.belladex.magicalchemist.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import de.belladex.magicalchemist.PlayfieldData;

/**
 * The data of a gravity game. forms holds the next form to drop, then form, x, y and angle of each
 * object on the plate (places in 1/UNIT m, angles in 1/UNIT rad), so the undo snapshots and the
 * save of the normal game serve it unchanged.
 */
public class PlayfieldDataGravity extends PlayfieldData {
	public static final float UNIT = 1000f;

	@Override
	public Preferences getSave() {
		return Gdx.app.getPreferences("game_gravity");
	}

	/** A new game: an empty plate and a next form, no score; the saved game is deleted. */
	@Override
	public void reset() {
		highestFusion = 1;
		score = 0;
		forms = new int[]{getRandomForm()};
		undo.steps.clear();
		deleteSave();
	}

	/** The next form, then four numbers per object. */
	@Override
	public boolean fits(int count) {
		return count % 4 == 1;
	}
}
