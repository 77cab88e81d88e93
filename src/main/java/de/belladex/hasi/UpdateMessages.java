package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectIntMap;

/**
 * Remembers which news the player has seen: the update of this version, the newest style and the
 * newest background. A first start counts everything as seen.
 */
public class UpdateMessages {
    public enum Mode {UPDATE, NEWSTYLE, NEWBACKGROUND}

    /** Raised with a version that brings news worth the badge in the menu. */
    public static final int UPDATE_VERSION = 1;

    /** The value seen per mode; -1 until the first check of a fresh start. */
    public final ObjectIntMap<Mode> seen = new ObjectIntMap<Mode>(3);

    public final int currentValue(Mode mode) {
        if (mode == Mode.UPDATE) return UPDATE_VERSION;
        final PurchasesAbstract purchases = ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton().getPurchases();
        return mode == Mode.NEWSTYLE ? purchases.getPurchasesStyleSize() : purchases.getPurchasesBackgroundSize();
    }

    /**
     * True when the player has already seen the news of the mode. With markSeen the news counts as
     * seen from now on.
     */
    public boolean checkStatus(Mode mode, boolean markSeen) {
        final int current = currentValue(mode);
        int value = seen.get(mode, -1);
        if (value == -1) {
            value = current;
            seen.put(mode, value);
        }
        final boolean status = value >= current;
        if (markSeen) seen.put(mode, current);
        return status;
    }

    public void load(Preferences preferences) {
        for (Mode mode : Mode.values()) seen.put(mode, preferences.getInteger("seen_" + mode, -1));
    }

    public void save(Preferences preferences) {
        for (Mode mode : Mode.values()) preferences.putInteger("seen_" + mode, seen.get(mode, -1));
    }
}
