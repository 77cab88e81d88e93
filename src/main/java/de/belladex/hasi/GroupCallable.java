package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.concurrent.Callable;

/**
 * Closes the country layer of a <class>{@link LayerCountryMenu}</class>
 * or a <class>{@link MessageGroup}</class>.
 *
 */
public final class GroupCallable implements Callable<Boolean> {
    /**
     * Show the chosen country and close the country layer
     */
    public static final int COUNTRY_MENU = 0x00;
    /**
     * Close the message; also used for every other kind
     */
    public static final int CLOSE_MESSAGE = 0x01;
    /**
     * The Group related to the call.
     */
    public final Group group;
    /**
     * The kind of call
     */
    public final int kind;

    /**
     * @param group The group
     * @param kind The task
     */
    public GroupCallable(
            final Group group,
            final int kind) {
        // 0 needs a LayerCountryMenu, any other value a MessageGroup.
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final Boolean call() {
        final Group layer = this.group;
        switch (this.kind) {
        case COUNTRY_MENU:
            final LayerCountryMenu menu = (LayerCountryMenu) layer;
            final SingletonAbstract singleton = menu.singleton;
            final String optionCountry = singleton.getCountryManager().getOptionCountry();
            final ObjectMap countryNames = CountryManager.countryNames;
            // The name is null when the option country has no entry in countryNames.
            final String countryName = countryNames.containsKey(optionCountry)
                    ? (String) countryNames.get(optionCountry) : null;
            menu.countryLabel.setText(countryName);
            // The label is updated before the country layer is hidden.
            menu.setCoutryLayerVisible(false);
            return Boolean.FALSE;

        case CLOSE_MESSAGE:
        // Any unknown kind also closes a message, with its buttons hidden first.
        default:
            MessageGroup group = (MessageGroup) layer;
            group.buttonGroup.setVisible(false);
            group.singleton.getMessageBox().hide(group);
            return Boolean.FALSE;
        }
    }
}
