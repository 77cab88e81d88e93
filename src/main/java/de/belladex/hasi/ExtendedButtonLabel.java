package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;

/**
 * A button of one line of text in the menu font, as wide as its text; a text wider than maxWidth
 * is made smaller.
 */
public class ExtendedButtonLabel extends ExtendedButton {
    public final ExtendedLabel buttonLabel;
    /** Run on a click before the second call, e.g. a pulse of the label. */
    public Runnable animationCall;

    public ExtendedButtonLabel(String text, float fontScale, float maxWidth) {
        final SingletonAbstract singleton = ((GameAbstract) Gdx.app.getApplicationListener()).getSingleton();
        buttonLabel = new ExtendedLabel(text, singleton.getFonts().getMenuTextStyle(), maxWidth, fontScale);
        buttonLabel.label.setWrap(false);
        buttonLabel.fitFontSizeIfBigger(true, false);
        buttonLabel.shrinkToLabelSize();
        label = buttonLabel;
        this.maxWidth = maxWidth;
        setSize(buttonLabel.getWidth(), buttonLabel.getHeight());
        setOrigin(Align.center);
        addActor(buttonLabel);
    }

    public void setAnimationCall(Runnable animationCall) {
        this.animationCall = animationCall;
    }

    @Override
    public void onClick() {
        if (animationCall != null) animationCall.run();
        super.onClick();
    }
}
