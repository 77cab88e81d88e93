/*
 * Touching the menu headline plays the button sound and runs a 0.4 s squash-and-stretch wobble,
 * ignoring touches while a wobble is still running.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Touching the menu headline plays a sound and wobbles the headline.
 */
public final class HeadlineTouchListener extends ClickListener {
    public final ScreenMenu screenMenu;

    public HeadlineTouchListener(ScreenMenu screenMenu) {
        this.screenMenu = screenMenu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Actor headline = event.getListenerActor();
        // A wobble still running is not restarted.
        if (headline.hasActions()) return false;
        screenMenu.singleton.getSounds().playButtonSound();
        // Centring the origin makes the wobble scale around the middle, not the lower left corner.
        headline.setOrigin(headline.getWidth() / 2f, headline.getHeight() / 2f);
        // Four 0.1 s steps alternate squash and stretch with shrinking amplitude (1.1/0.9,
        // 0.95/1.05, 1.02/0.98) and end at scale 1.
        headline.addAction(Actions.sequence(Actions.scaleTo(1.1f, 0.9f, 0.1f), Actions.scaleTo(0.95f, 1.05f, 0.1f), Actions.scaleTo(1.02f, 0.98f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        return super.touchDown(event, x, y, pointer, button);
    }
}
