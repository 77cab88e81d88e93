/*
 * Adds a short scene2d scale animation to the button's inner label when run. Mode 0 pulses it to
 * 110% and back over 0.4 s, and any other mode grows it to 120% while fading it out.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import de.belladex.hasi.ExtendedButtonLabel;

public final class ButtonPulseRunnable implements Runnable {
    public final int mode;
    public final ExtendedButtonLabel label;
    @Override
    public void run() {
        Action action;
        switch(mode) {
            case 0:
                label.buttonLabel.addAction(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.2f),Actions.scaleTo(1.0f,1.0f,0.2f)));
                break;
            default:
                action = Actions.scaleTo(1.2f,1.2f,0.2f);
                Action action1 = Actions.fadeOut(0.2f);
                // parallel runs scale and fade together, so after 0.2 s the label is invisible at
                // 1.2 scale and nothing here restores it.
                label.buttonLabel.addAction(Actions.parallel(action,action1));
        }
    }

    public ButtonPulseRunnable(ExtendedButtonLabel label, int mode) {
        this.mode = mode;
        this.label = label;
    }
}
