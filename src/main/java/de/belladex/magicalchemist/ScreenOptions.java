/*
 * Builds the options screen from the background, the header and two rows of choice buttons, sound
 * and difficulty, which initLayer places below the header. Each row starts at the index taken from
 * the current preferences, and its callback writes the chosen index back into the preferences and
 * saves them at once.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import de.belladex.hasi.GameAbstract;
import de.belladex.hasi.PrefsAbstract;
import de.belladex.hasi.ScreenOptionsAbstract;

/**
 * The options of this version: sound on or off and the difficulty, before the engine's common rows.
 */
class ScreenOptions extends ScreenOptionsAbstract {

    public ScreenOptions(GameAbstract gameAbstract) {
        super(gameAbstract);
        final Singleton singleton = Singleton.getInstance();
        Actor header = singleton.getHelper().createHeader();
        stage.addActor(singleton.getHelper().createBackground());
        stage.addActor(header);
        Array<Actor> rows = new Array<>(8);
        rows.add(createRow(singleton.getLocalString("options_sound"), createButtonList(new String[]{"button_sound_off", "button_sound_on"},
                PrefsAbstract.soundVolume > 0f ? 1 : 0, index -> {
                    // The index is 0 for off and 1 for on, so the volume becomes 0 or 1; the row
                    // shows on for any volume above 0.
                    PrefsAbstract.soundVolume = index;
                    singleton.getSounds().playMusic();
                    singleton.getPrefs().save();
                })));
        rows.add(createRow(singleton.getLocalString("options_difficulty"), createButtonList(new String[]{"button_kids", "button_easy", "button_normal"},
                singleton.getPrefs().difficulty.ordinal(), index -> {
                    // The index is used as an ordinal both ways, so the button order must match
                    // the order of Difficulty.LEVEL.
                    singleton.getPrefs().difficulty = Difficulty.LEVEL.values()[index];
                    singleton.getPrefs().save();
                })));
        initLayer(header.getY(), rows);
    }
}
