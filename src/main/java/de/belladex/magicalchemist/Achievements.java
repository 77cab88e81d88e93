package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Counts how often the player did something, in its own preferences file.
 */
public class Achievements {
	public enum REQUIREMENTLOCAL {CONTINUE, GOHOME, ZOOM, UNDO}

	public Preferences preferences;

	public void add(String key) {
		if (preferences == null) preferences = Gdx.app.getPreferences("achievements");
		preferences.putInteger(key, preferences.getInteger(key, 0) + 1);
		preferences.flush();
	}

	public void add(REQUIREMENTLOCAL requirement) {
		add(requirement.name());
	}
}
