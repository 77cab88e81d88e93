package de.belladex.hasi;

/**
 * Base of the object styles of a game.
 */
public abstract class DataAbstractStyles {
    /** The atlas region of the background's preview in the styles screen. */
    public String getBackgroundPreviewFilename(int index) {
        return "background_preview" + index;
    }
}
