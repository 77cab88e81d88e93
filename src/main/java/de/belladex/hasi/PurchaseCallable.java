package de.belladex.hasi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.concurrent.Callable;

/**
 * Button actions of <class>{@link ButtonsAbstract}</class>.
 *
 * {@link #PURCHASE_CALL} opens the purchase screen.
 * {@link #SHARE_CALL} shares a screenshot.
 *
 */
public final class PurchaseCallable implements Callable<Boolean> {
    /**
     * Open the purchase screen
     */
    public static final int PURCHASE_CALL = 0x00;
    /**
     * Share a screenshot; also used for every other kind
     */
    public static final int SHARE_CALL = 0x01;
    /**
     * The Buttons parent class
     */
    public final ButtonsAbstract buttons;
    /**
     * The call type.
     */
    public final int kind;

    /**
     * @param buttons The buttons
     * @param kind The call type
     */
    public PurchaseCallable(
            final ButtonsAbstract buttons,
            final int kind) {
        // 0 opens the purchase screen; any other value shares.
        this.kind = kind;
        this.buttons = buttons;
    }

    @Override
    public final Boolean call() {
        switch (this.kind) {

        case PURCHASE_CALL:

            // The click sound plays before the screen change starts.
            this.buttons.singleton.getSounds().playButtonSound();
            ((GameAbstract) Gdx.app.getApplicationListener()).showNewScreenWithTransition(ScreenAbstract.SceneType.SCENE_PURCHASE);

            // Purchase returns true, share returns false.
            return true;

        case SHARE_CALL:
        default:
            final ButtonsAbstract holder = this.buttons;
            final SingletonAbstract singleton = holder.singleton;
            // The wait message comes first and the screen is paused.
            singleton.getMessageBox().showInfoNoTouch("please_wait");
            final GameAbstract game = (GameAbstract) Gdx.app.getApplicationListener();
            game.screen.setPause(true);

            // Timed on the message box: the screenshot is shared one second after the wait message
            // appears. The screen resumes and the messages hide one second after that.
            singleton.getMessageBox().addAction(Actions.sequence(
                    Actions.delay(1), Actions.run(new ShareRunnable(holder, ShareRunnable.TAKING_SCREENSHOT)),
                    Actions.delay(1), Actions.run(new ShareRunnable(holder, ShareRunnable.HIDE_WAIT_MESSAGE))
                    ));

        return false;
        }
    }
}
