package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * On the gravity button: a long press while a saved game exists turns the button into new game
 * (MultiTaskRunnable 5); the next tap starts it. Releasing earlier keeps gravity continue.
 */
public final class CreditsButtonListener extends InputListener {
    public final ScreenMenu screenMenu;
    public Action longPress;

    public CreditsButtonListener(ScreenMenu screenMenu) {
        this.screenMenu = screenMenu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!screenMenu.hasGravitySave || pointer != 0) return false;
        screenMenu.gravityNewGamePending = true;
        longPress = Actions.sequence(Actions.delay(0.8f), Actions.run(new MultiTaskRunnable(this, 5)),
                // Ends the press without a click, so the switched button waits for the next tap.
                Actions.run(() -> screenMenu.stage.cancelTouchFocusExcept(this, screenMenu.gravityNewGameButton)));
        event.getListenerActor().addAction(longPress);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Still pending means the press was too short: gravity continue stays.
        if (screenMenu.gravityNewGamePending) {
            event.getListenerActor().removeAction(longPress);
            screenMenu.gravityNewGamePending = false;
        }
    }
}
