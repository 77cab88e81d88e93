/*
 * Builds one message panel: a tinted panel image behind an optional gold title, a wrapped text
 * label and a row of buttons. layoutMessage stacks these bottom-up and sets the group and panel
 * height to their total, so it runs again whenever a button or the text changes. act counts
 * openTime. Releasing a touch on the group calls closeOnTouch, which asks the singleton's message
 * box to hide it, but only when it is closeable, closeDelay has passed and it is still touchable.
 */
package de.belladex.hasi;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

/**
 * One message of the message box: a panel with an optional title, the text and a row of buttons.
 * Touches on it never reach the screen below.
 */
public class MessageGroup extends Group {
    public final SingletonAbstract singleton;
    public final Group buttonGroup = new Group();
    public final Image panel;
    public final ExtendedLabel titleLabel, label;
    /** Blocks the screen below while it is open. */
    public boolean modal;
    /** A touch closes it once it has been open for closeDelay seconds. */
    public boolean closeable;
    public float closeDelay, openTime;

    public MessageGroup(SingletonAbstract singleton, String text, String title, float width) {
        this.singleton = singleton;
        final Fonts fonts = singleton.getFonts();
        final float inner = width - 2 * SingletonAbstract.spacing;
        panel = new Image(singleton.getAssets().getRegion("white"));
        panel.setColor(DefinedColors.withAlpha(DefinedColors.Navy, 0.9f));
        addActor(panel);
        // A null or empty title gives no title label, and layoutMessage then leaves no room for
        // one; the title uses 1.2 times the standard scale.
        titleLabel = title == null || title.isEmpty() ? null : new ExtendedLabel(title, fonts.getMenuTextStyle(), inner, 1.2f * fonts.getScale());
        if (titleLabel != null) {
            titleLabel.setColor(DefinedColors.Gold);
            addActor(titleLabel);
        }
        label = new ExtendedLabel(text, fonts.getStandardTextStyle(), inner, fonts.getScale());
        addActor(label);
        // Without transform the button row draws without flushing the batch, but it cannot be
        // scaled or rotated on its own.
        buttonGroup.setTransform(false);
        addActor(buttonGroup);
        setWidth(width);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so touchUp comes back here and the touch does
                // not go on to actors below.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                closeOnTouch();
            }
        });
        layoutMessage();
    }

    public void addButton(ExtendedButton button) {
        buttonGroup.addActor(button);
        layoutMessage();
    }

    public void setText(String text) {
        label.setText(text);
        layoutMessage();
    }

    /** Stacks buttons, text and title from the bottom up and sizes the panel around them. */
    public void layoutMessage() {
        final float pad = SingletonAbstract.spacing, width = getWidth();
        float buttonsWidth = 0f, buttonsHeight = 0f;
        for (int i = 0; i < buttonGroup.getChildren().size; i++) {
            buttonsWidth += buttonGroup.getChildren().get(i).getWidth() + (i > 0 ? pad : 0f);
            buttonsHeight = Math.max(buttonsHeight, buttonGroup.getChildren().get(i).getHeight());
        }
        // The span given to distributeButtons includes one pad on each side, the same width as the
        // bounds set next.
        ButtonsAbstract.distributeButtons(0f, buttonsWidth + 2 * pad, 0f, buttonGroup.getChildren().toArray());
        // With width 300, pad 10 and two 80-wide buttons, buttonsWidth = 80 + 10 + 80 = 170, so
        // the row starts at (300 - 170) / 2 - 10 = 55, is 190 wide and the buttons sit centred.
        buttonGroup.setBounds((width - buttonsWidth) / 2f - pad, pad, buttonsWidth + 2 * pad, buttonsHeight);
        // With 40-high buttons the text starts at 10 + 40 + 10 = 60; with no buttons it starts at
        // one pad.
        float y = pad + (buttonsHeight > 0f ? buttonsHeight + pad : 0f);
        label.setPosition(pad, y);
        y += label.getHeight() + pad;
        if (titleLabel != null) {
            titleLabel.setPosition(pad, y);
            y += titleLabel.getHeight() + pad;
        }
        setHeight(y);
        panel.setBounds(0f, 0f, width, y);
        setOrigin(Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        openTime += delta;
    }

    public boolean canClose() {
        return closeable && openTime >= closeDelay;
    }

    public void closeOnTouch() {
        // hide disables touch on this group, so taps during its fade-out cannot hide it a second
        // time.
        if (canClose() && getTouchable() == Touchable.enabled) singleton.getMessageBox().hide(this);
    }
}
