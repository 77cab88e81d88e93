package de.belladex.hasi;

import com.badlogic.gdx.math.Rectangle;

/**
 * A scrolling text shown by the platform above the game, e.g. the highscore lists.
 */
public interface NativeTextView {
    void init();

    void setBounds(Rectangle bounds);

    void setText(String text);

    void showText(String text);

    void resetFontsize();

    void setFontsize(float fontSize);

    void fadeOut();

    void show();

    void hide();

    /** The text with the player's own entries highlighted, for platforms that show HTML. */
    String toHTML(String text);
}
