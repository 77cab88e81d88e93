package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The text styles of the game, all on libGDX's own font. A label's font scale is absolute, so the
 * font stays unscaled and scale is the label font scale of a standard line, two layout units high.
 */
public class Fonts {
    public BitmapFont stdFont;
    public float scale = 1f;
    public Label.LabelStyle standardTextStyle, menuTextStyle, clearTextStyle;

    public void loadStdFont() {
        if (stdFont == null) stdFont = new BitmapFont();
        stdFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        scale = SingletonAbstract.lineHeight / stdFont.getLineHeight();
    }

    public float getScale() {
        if (stdFont == null) loadStdFont();
        return scale;
    }

    /** Builds the styles on the font. */
    public void setStdFont() {
        if (stdFont == null) loadStdFont();
        standardTextStyle = new Label.LabelStyle(stdFont, Color.WHITE);
        menuTextStyle = new Label.LabelStyle(stdFont, Color.WHITE);
        clearTextStyle = new Label.LabelStyle(stdFont, Color.WHITE);
    }

    public Label.LabelStyle getStandardTextStyle() {
        if (standardTextStyle == null) setStdFont();
        return standardTextStyle;
    }

    public Label.LabelStyle getMenuTextStyle() {
        if (menuTextStyle == null) setStdFont();
        return menuTextStyle;
    }

    public Label.LabelStyle getClearTextStyle() {
        if (clearTextStyle == null) setStdFont();
        return clearTextStyle;
    }
}
