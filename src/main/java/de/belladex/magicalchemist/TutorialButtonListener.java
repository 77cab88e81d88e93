package de.belladex.magicalchemist;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * On the continue button: a long press while a saved game exists turns the button into new game
 * (MultiTaskRunnable 4); the next tap starts it. Releasing earlier keeps continue.
 */
public final class TutorialButtonListener extends InputListener {
    public final ScreenMenu screenMenu;
    public Action longPress;

    public TutorialButtonListener(ScreenMenu screenMenu) {
        this.screenMenu = screenMenu;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (!screenMenu.hasSave || pointer != 0) return false;
        screenMenu.newGamePending = true;
        longPress = Actions.sequence(Actions.delay(0.8f), Actions.run(new MultiTaskRunnable(this, 4)),
                // Ends the press without a click, so the switched button waits for the next tap.
                Actions.run(() -> screenMenu.stage.cancelTouchFocusExcept(this, screenMenu.newGameButton)));
        event.getListenerActor().addAction(longPress);
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Still pending means the press was too short: continue stays.
        if (screenMenu.newGamePending) {
            event.getListenerActor().removeAction(longPress);
            screenMenu.newGamePending = false;
        }
    }
}
