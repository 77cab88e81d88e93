package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The settings kept between starts, in the preferences "magicalchemist". The game's own Prefs
 * extends load and save with its values.
 */
public abstract class PrefsAbstract {
    public enum StyleOptions {STYLE, BACKGROUND}

    public static String playerName = "";
    public static boolean lockPortrait;
    public static int gamesStarted;
    /** Screen transitions started and not yet finished; not stored. */
    public static int pendingTransitions;
    public static float soundVolume = 1f;
    /** The chosen object style and background, by index. */
    public static final ObjectMap<StyleOptions, Integer> styleOptions = new ObjectMap<StyleOptions, Integer>(2);

    public final UpdateMessages updateMessages = new UpdateMessages();
    public final Preferences preferences;

    public PrefsAbstract() {
        preferences = Gdx.app.getPreferences("magicalchemist");
        styleOptions.put(StyleOptions.STYLE, 0);
        styleOptions.put(StyleOptions.BACKGROUND, 0);
    }

    public void load() {
        final Preferences p = preferences;
        playerName = p.getString("playerName", "");
        lockPortrait = p.getBoolean("lockPortrait", false);
        gamesStarted = p.getInteger("gamesStarted", 0);
        soundVolume = p.getFloat("soundVolume", 1f);
        for (StyleOptions option : StyleOptions.values()) {
            styleOptions.put(option, p.getInteger("style_" + option, 0));
        }
        updateMessages.load(p);
    }

    public void save() {
        final Preferences p = preferences;
        p.putString("playerName", playerName);
        p.putBoolean("lockPortrait", lockPortrait);
        p.putInteger("gamesStarted", gamesStarted);
        p.putFloat("soundVolume", soundVolume);
        // a style or background being tried is not stored
        for (StyleOptions option : StyleOptions.values()) {
            if (!SingletonAbstract.isTestPhase) p.putInteger("style_" + option, styleOptions.get(option, 0));
        }
        updateMessages.save(p);
        p.flush();
    }
}
