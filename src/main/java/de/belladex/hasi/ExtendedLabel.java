package de.belladex.hasi;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A group around a wrapping, centred label, sized to the text. The group's colour is the text
 * colour; its alpha fades the text.
 */
public class ExtendedLabel extends Group {
    public final Label label;
    public final TextEffects textEffects = new TextEffects();

    public ExtendedLabel(String text, Label.LabelStyle style, float width, float fontScale) {
        label = new Label(text, style);
        label.setWrap(true);
        label.setAlignment(Align.center);
        label.setFontScale(fontScale);
        label.setWidth(width);
        addActor(label);
        fitHeight();
        setColor(style.fontColor == null ? getColor() : style.fontColor);
    }

    /**
     * A label in a box of w x h: one line as high as the box, made smaller until the text fits.
     */
    public static ExtendedLabel fitSize(String text, Label.LabelStyle style, float w, float h, boolean wrap) {
        final ExtendedLabel label = new ExtendedLabel(text, style, w, h / style.font.getLineHeight());
        label.label.setWrap(wrap);
        label.setHeight(h);
        label.fitFontSizeIfBigger(true, true);
        label.fitHeight();
        return label;
    }

    public Label getLabel() {
        return label;
    }

    public float getFontScale() {
        return label.getFontScaleX();
    }

    public void setText(String text) {
        label.setText(text);
        fitHeight();
    }

    public void setAlignment(int alignment) {
        label.setAlignment(alignment);
    }

    /** Takes the height of the text. */
    public void fitHeight() {
        label.setHeight(label.getPrefHeight());
        setSize(label.getWidth(), label.getHeight());
        setOrigin(Align.center);
    }

    /** Takes the width of the longest line, so the group is no wider than its text. */
    public void shrinkToLabelSize() {
        label.layout();
        label.setWidth((float) Math.ceil(label.getGlyphLayout().width) + 1f);
        fitHeight();
    }

    /**
     * Makes the text smaller until it fits the current width (checkWidth) and height (checkHeight).
     */
    public void fitFontSizeIfBigger(boolean checkWidth, boolean checkHeight) {
        float fontScale = getFontScale();
        while (fontScale > 0.05f) {
            label.layout();
            final boolean wide = checkWidth && label.getGlyphLayout().width > getWidth();
            final boolean high = checkHeight && label.getPrefHeight() > getHeight();
            if (!wide && !high) break;
            fontScale *= 0.95f;
            label.setFontScale(fontScale);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        textEffects.update(this, delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        label.getColor().set(getColor()).a = 1f;
        super.draw(batch, parentAlpha);
    }

    /** Effects on the text of the label. */
    public static final class TextEffects {
        public final LetterEffect letterEffect = new LetterEffect();

        public void update(ExtendedLabel owner, float delta) {
            letterEffect.update(owner.label, delta);
        }
    }

    /** Writes the text letter by letter. */
    public static final class LetterEffect {
        public String text;
        public float time, startDelay, letterDelay, maxDuration;
        public boolean running;

        /**
         * Starts after startDelay with letterDelay seconds per letter, but takes no longer than
         * maxDuration for the whole text.
         */
        public void create(float startDelay, float letterDelay, float maxDuration) {
            this.startDelay = startDelay;
            this.letterDelay = letterDelay;
            this.maxDuration = maxDuration;
            time = 0f;
            text = null;
            running = true;
        }

        public void update(Label label, float delta) {
            if (!running) return;
            if (text == null) text = label.getText().toString();
            time += delta;
            final float perLetter = maxDuration > 0f ? Math.min(letterDelay, maxDuration / Math.max(1, text.length())) : letterDelay;
            final int letters = perLetter <= 0f ? text.length() : (int) Math.max(0f, (time - startDelay) / perLetter);
            if (letters >= text.length()) {
                label.setText(text);
                running = false;
            } else if (letters != label.getText().length) {
                label.setText(text.substring(0, letters));
            }
        }
    }
}
