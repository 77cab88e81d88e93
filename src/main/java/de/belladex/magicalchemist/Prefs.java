package de.belladex.magicalchemist;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectMap;

import de.belladex.hasi.PrefsAbstract;

/**
 * The settings of the game kept with those of the engine: zoom, points list, difficulty and which
 * first-run hints were given.
 */
public class Prefs extends PrefsAbstract {
	public enum HintsEntries {TUTORIAL, ROTATION, NEWGAME, CREDITS, STYLES, OPTIONS, ADS}

	public static boolean zoomed;
	public static Sidebar.PointsListStatus pointsListStatus = Sidebar.PointsListStatus.IMAGES_AND_POINTS;
	/** Every entry is present; hintsShown turns true once its hint is answered. */
	public final ObjectMap<HintsEntries, Boolean> hints = new ObjectMap<>(), hintsShown = new ObjectMap<>();
	public Difficulty.LEVEL difficulty = Difficulty.LEVEL.NORMAL;

	public Prefs() {
		for (HintsEntries entry : HintsEntries.values()) {
			hints.put(entry, false);
			hintsShown.put(entry, false);
		}
	}

	@Override
	public void load() {
		super.load();
		final Preferences p = preferences;
		zoomed = p.getBoolean("zoomed", false);
		pointsListStatus = Sidebar.PointsListStatus.valueOf(p.getString("pointsListStatus", Sidebar.PointsListStatus.IMAGES_AND_POINTS.name()));
		difficulty = Difficulty.LEVEL.valueOf(p.getString("difficulty", Difficulty.LEVEL.NORMAL.name()));
		for (HintsEntries entry : HintsEntries.values()) {
			hints.put(entry, p.getBoolean("hint_" + entry, false));
			hintsShown.put(entry, p.getBoolean("hintShown_" + entry, false));
		}
	}

	@Override
	public void save() {
		final Preferences p = preferences;
		p.putBoolean("zoomed", zoomed);
		p.putString("pointsListStatus", pointsListStatus.name());
		p.putString("difficulty", difficulty.name());
		for (HintsEntries entry : HintsEntries.values()) {
			p.putBoolean("hint_" + entry, hints.get(entry));
			p.putBoolean("hintShown_" + entry, hintsShown.get(entry));
		}
		// the base writes its own values and flushes
		super.save();
	}
}
