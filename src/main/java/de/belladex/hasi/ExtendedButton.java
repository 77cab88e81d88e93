package de.belladex.hasi;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.concurrent.Callable;

/**
 * A button as a group: a click runs its second call. It plays no sound itself; the calls do.
 */
public class ExtendedButton extends Group {
    /** Run on a click. */
    public Callable secondCall;
    /** Shown while checked, when the button has one. */
    public Actor checkMark;
    public ExtendedLabel label;
    public ExtendedImage image;
    public boolean checked;
    /** The widest the button gets; 0 means its width. */
    public float maxWidth;

    public ExtendedButton() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClick();
            }
        });
    }

    public void setSecondCall(Callable secondCall) {
        this.secondCall = secondCall;
    }

    public void onClick() {
        if (secondCall == null) return;
        try {
            secondCall.call();
        } catch (Exception e) {
            SingletonAbstract.errorMessage("button call: " + e);
        }
    }

    /**
     * Shows the check mark (popping in) or hides it; a button without one shows its image gold
     * while checked.
     */
    public void changeChecked(boolean checked) {
        this.checked = checked;
        if (checkMark != null) {
            checkMark.clearActions();
            checkMark.setVisible(checked);
            if (checked) {
                checkMark.setOrigin(Align.center);
                checkMark.setScale(0f);
                checkMark.addAction(Actions.scaleTo(1f, 1f, 0.2f));
            }
        } else if (image != null) {
            image.setColor(checked ? DefinedColors.Gold : Color.WHITE);
        }
    }

    public float getMaxWidth() {
        return Math.max(maxWidth, getWidth());
    }
}
